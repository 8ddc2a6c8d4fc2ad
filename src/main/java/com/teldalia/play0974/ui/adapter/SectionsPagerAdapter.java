/*
 * Serves pager pages and titles straight from a list of FragmentBean entries held by reference, so
 * each page is the fragment instance stored in its bean rather than a new one; titles switch
 * between two name fields by the saved app language.
 */
package com.teldalia.play0974.ui.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.teldalia.play0974.lanuage.MultiLanguage;
import com.teldalia.play0974.ui.base.App;
import com.teldalia.play0974.ui.bean.FragmentBean;

import java.util.List;

/**
 * A [FragmentPagerAdapter] that returns a fragment corresponding to
 * one of the sections/tabs/pages.
 */
public class SectionsPagerAdapter extends FragmentPagerAdapter {

    List<FragmentBean> fragmentBeans;

    public SectionsPagerAdapter(@NonNull FragmentManager fm, int behavior, List<FragmentBean> fragmentBeans) {
        super(fm, behavior);
        this.fragmentBeans = fragmentBeans;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragmentBeans.get(position).getFragment();
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages, so the pager requests nothing until setData supplies a
        // list.
        return fragmentBeans == null ? 0 : fragmentBeans.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Language "bo" uses getNameZ and any other language uses getName; a null name is returned
        // as it is, with no empty-string fallback.
        if (MultiLanguage.getPrefAppLocaleLanguage(App.getAppContext()).equals("bo")) {
            return fragmentBeans.get(position).getNameZ();
        }
        return fragmentBeans.get(position).getName();
    }

    public void setData(List<FragmentBean> fragmentBeans) {
        // Keeps the caller's list itself, not a copy, then tells the pager to reload.
        this.fragmentBeans = fragmentBeans;
        notifyDataSetChanged();
    }
}
