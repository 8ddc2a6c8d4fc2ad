/*
 * Holds the views of R.layout.ac_main: the root LinearLayout, a TabLayout and a ViewPager. inflate
 * builds the tree and hands it to bind, which looks up both children and throws as soon as one is
 * absent, so a returned binding never has a null field.
 */
package com.teldalia.play0974.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.teldalia.play0974.R;
import com.google.android.material.tabs.TabLayout;

public final class AcMainBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TabLayout tabLayout;
    public final ViewPager viewPager;

    private AcMainBinding(LinearLayout rootView, TabLayout tabLayout, ViewPager viewPager) {
        this.rootView = rootView;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static AcMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing attachToParent as true needs a non-null parent, because addView is then called on
     * it.
     */
    public static AcMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.ac_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AcMainBinding bind(View rootView) {
        // Lookups run in order and i follows them, so the exception names the first id not found:
        // with the TabLayout missing it reports R.id.tab_layout and never looks for the ViewPager.
        int i = R.id.tab_layout;
        TabLayout tabLayout = rootView.findViewById(R.id.tab_layout);
        if (tabLayout != null) {
            i = R.id.view_pager;
            ViewPager viewPager = rootView.findViewById(R.id.view_pager);
            if (viewPager != null) {
                return new AcMainBinding((LinearLayout) rootView, tabLayout, viewPager);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
