/*
 * Wraps the view tree of R.layout.ac_about_us: its root ConstraintLayout and the one child the
 * code requires, the TextView with id R.id.tv_version. Both inflate overloads end in bind, which
 * callers can also use on a tree they already have.
 */
package com.teldalia.play0974.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.teldalia.play0974.R;

public final class AcAboutUsBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final TextView tvVersion;

    private AcAboutUsBinding(ConstraintLayout rootView, TextView tvVersion) {
        this.rootView = rootView;
        this.tvVersion = tvVersion;
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static AcAboutUsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is only given to the inflater for layout params; a true attachToParent makes
     * addView run on it, so it must then be non-null.
     */
    public static AcAboutUsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.ac_about_us, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AcAboutUsBinding bind(View rootView) {
        TextView tvVersion = rootView.findViewById(R.id.tv_version);
        if (tvVersion != null) {
            return new AcAboutUsBinding((ConstraintLayout) rootView, tvVersion);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_version)));
    }
}
