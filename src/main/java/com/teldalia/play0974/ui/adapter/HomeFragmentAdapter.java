/*
 * Feeds a tab pager from a list of video categories: setList replaces the list and refreshes the
 * pager, getItem builds one MVFragment per category with its id and name as arguments, and
 * getPageTitle picks each category's display name by the saved app language.
 */
package com.teldalia.play0974.ui.adapter;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.teldalia.play0974.lanuage.MultiLanguage;
import com.teldalia.play0974.ui.bean.VideoTypeBean;
import com.teldalia.play0974.ui.fragment.MVFragment;

import java.util.ArrayList;
import java.util.List;

public class HomeFragmentAdapter extends FragmentPagerAdapter {

    List<VideoTypeBean> videoTypeBeans;
    private Context context;

    public HomeFragmentAdapter(@NonNull FragmentManager fm, int behavior, Context context) {
        super(fm, behavior);
        this.context = context;
        videoTypeBeans = new ArrayList<>();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        String name = videoTypeBeans.get(position).getName();
        Fragment fragment;
        Bundle bundle;
        // Every name falls to the default branch, so each page is an MVFragment; switching on the
        // String dereferences it, so a null name throws NullPointerException.
        switch (name) {
            default:
                fragment = new MVFragment();
                bundle = new Bundle();
                bundle.putString("id", videoTypeBeans.get(position).getId());
                bundle.putString("name", name);
                fragment.setArguments(bundle);
                break;
        }

        return fragment;
    }

    @Override
    public int getCount() {
        return videoTypeBeans.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        String title = videoTypeBeans.get(position).getName();
        // When the saved locale is "bo", the title comes from getNameZ instead; a null from either
        // getter becomes an empty title.
        if (MultiLanguage.getPrefAppLocaleLanguage(context).equals("bo")) {
            title = videoTypeBeans.get(position).getNameZ();
        }
        return title == null ? "" : title;
    }

    public void setList(List<VideoTypeBean> list) {
        // The caller's items are copied into the adapter's own list, so later edits to the passed
        // list don't reach the pager until setList runs again.
        videoTypeBeans.clear();
        videoTypeBeans.addAll(list);
        notifyDataSetChanged();
    }
}
