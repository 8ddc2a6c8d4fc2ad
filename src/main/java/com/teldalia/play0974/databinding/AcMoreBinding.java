/*
 * Binds R.layout.ac_more: a ConstraintLayout root holding a RecyclerView and a SmartRefreshLayout,
 * kept as public final fields. Inflation and binding follow one path, inflate to bind to the
 * private constructor, so a returned binding always has both children non-null.
 */
package com.teldalia.play0974.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.teldalia.play0974.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class AcMoreBinding implements ViewBinding {
    public final RecyclerView recycleMoreItem;
    private final ConstraintLayout rootView;
    public final SmartRefreshLayout srlMoreItem;

    private AcMoreBinding(ConstraintLayout rootView, RecyclerView recycleMoreItem, SmartRefreshLayout srlMoreItem) {
        this.rootView = rootView;
        this.recycleMoreItem = recycleMoreItem;
        this.srlMoreItem = srlMoreItem;
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static AcMoreBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false, since addView is called on it
     * otherwise.
     */
    public static AcMoreBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.ac_more, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * i is set before each lookup, so the NullPointerException names whichever of the two ids was
     * not found first.
     */
    public static AcMoreBinding bind(View rootView) {
        int i = R.id.recycle_more_item;
        RecyclerView recycleMoreItem = rootView.findViewById(R.id.recycle_more_item);
        if (recycleMoreItem != null) {
            i = R.id.srl_more_item;
            SmartRefreshLayout srlMoreItem = rootView.findViewById(R.id.srl_more_item);
            if (srlMoreItem != null) {
                // The cast throws ClassCastException when the root is not a ConstraintLayout.
                return new AcMoreBinding((ConstraintLayout) rootView, recycleMoreItem, srlMoreItem);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
