/*
 * Binds R.layout.ac_play_record: a ConstraintLayout root with a RecyclerView and a
 * SmartRefreshLayout. inflate delegates to bind, which checks both children in order and either
 * builds the binding or throws with the missing id.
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

public final class AcPlayRecordBinding implements ViewBinding {
    public final RecyclerView recycleUser;
    private final ConstraintLayout rootView;
    public final SmartRefreshLayout srlMoreItem;

    private AcPlayRecordBinding(ConstraintLayout rootView, RecyclerView recycleUser, SmartRefreshLayout srlMoreItem) {
        this.rootView = rootView;
        this.recycleUser = recycleUser;
        this.srlMoreItem = srlMoreItem;
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static AcPlayRecordBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A true attachToParent calls addView on parent, so parent must then be non-null; otherwise it
     * only supplies layout params.
     */
    public static AcPlayRecordBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.ac_play_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AcPlayRecordBinding bind(View rootView) {
        // i tracks the id being searched; if R.id.recycle_user is found but R.id.srl_more_item is
        // not, i already holds the second id when the exception is thrown.
        int i = R.id.recycle_user;
        RecyclerView recycleUser = rootView.findViewById(R.id.recycle_user);
        if (recycleUser != null) {
            // The same R.id.srl_more_item is looked up in AcMoreBinding; each binding searches
            // only its own tree, so the two do not collide.
            i = R.id.srl_more_item;
            SmartRefreshLayout srlMoreItem = rootView.findViewById(R.id.srl_more_item);
            if (srlMoreItem != null) {
                return new AcPlayRecordBinding((ConstraintLayout) rootView, recycleUser, srlMoreItem);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
