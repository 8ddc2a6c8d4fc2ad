/*
 * Binds the views of R.layout.ac_language: a LinearLayout root and two rows, each made of a
 * RelativeLayout, an ImageView and a TextView, all found by their R.id entries. Both inflate
 * overloads inflate the layout and pass the result to bind, which is also the entry point for an
 * already inflated tree. Every field is set once in the private constructor, so a returned binding
 * always has all six children non-null.
 */
package com.teldalia.play0974.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.teldalia.play0974.R;

public final class AcLanguageBinding implements ViewBinding {
    public final ImageView ivSimplifiedChinese;
    public final ImageView ivTraditionalChinese;
    public final RelativeLayout rlSimplifiedChinese;
    public final RelativeLayout rlTraditionalChinese;
    private final LinearLayout rootView;
    public final TextView tvSimplifiedChinese;
    public final TextView tvTraditionalChinese;

    private AcLanguageBinding(LinearLayout rootView, ImageView ivSimplifiedChinese, ImageView ivTraditionalChinese, RelativeLayout rlSimplifiedChinese, RelativeLayout rlTraditionalChinese, TextView tvSimplifiedChinese, TextView tvTraditionalChinese) {
        this.rootView = rootView;
        this.ivSimplifiedChinese = ivSimplifiedChinese;
        this.ivTraditionalChinese = ivTraditionalChinese;
        this.rlSimplifiedChinese = rlSimplifiedChinese;
        this.rlTraditionalChinese = rlTraditionalChinese;
        this.tvSimplifiedChinese = tvSimplifiedChinese;
        this.tvTraditionalChinese = tvTraditionalChinese;
    }

    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static AcLanguageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation uses attachToRoot false, so the parent only supplies layout params; the view is
     * attached by hand afterwards when attachToParent is true, which throws if parent is null.
     */
    public static AcLanguageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.ac_language, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AcLanguageBinding bind(View rootView) {
        // i always holds the id currently being looked up, so when a lookup returns null the
        // exception below names that id; for example, if both ImageViews are found but
        // R.id.rl_simplified_chinese is not, i has just been set to it and the message carries its
        // resource name.
        int i = R.id.iv_simplified_chinese;
        ImageView ivSimplifiedChinese = rootView.findViewById(R.id.iv_simplified_chinese);
        if (ivSimplifiedChinese != null) {
            i = R.id.iv_traditional_chinese;
            ImageView ivTraditionalChinese = rootView.findViewById(R.id.iv_traditional_chinese);
            if (ivTraditionalChinese != null) {
                i = R.id.rl_simplified_chinese;
                RelativeLayout rlSimplifiedChinese = rootView.findViewById(R.id.rl_simplified_chinese);
                if (rlSimplifiedChinese != null) {
                    i = R.id.rl_traditional_chinese;
                    RelativeLayout rlTraditionalChinese = rootView.findViewById(R.id.rl_traditional_chinese);
                    if (rlTraditionalChinese != null) {
                        i = R.id.tv_simplified_chinese;
                        TextView tvSimplifiedChinese = rootView.findViewById(R.id.tv_simplified_chinese);
                        if (tvSimplifiedChinese != null) {
                            i = R.id.tv_traditional_chinese;
                            TextView tvTraditionalChinese = rootView.findViewById(R.id.tv_traditional_chinese);
                            if (tvTraditionalChinese != null) {
                                // Reached only when all six lookups succeeded; the cast throws
                                // ClassCastException if the root passed in is not a LinearLayout.
                                return new AcLanguageBinding((LinearLayout) rootView, ivSimplifiedChinese, ivTraditionalChinese, rlSimplifiedChinese, rlTraditionalChinese, tvSimplifiedChinese, tvTraditionalChinese);
                            }
                        }
                    }
                }
            }
        }
        // Every failed null check falls through to here, and getResourceName turns the int id into
        // its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
