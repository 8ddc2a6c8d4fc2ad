/*
 * Supplies the four fixed pages of the main pager, creating a new fragment each time a position is
 * requested.
 */
package com.teldalia.play0974.ui.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.teldalia.play0974.ui.fragment.HomeFragment;
import com.teldalia.play0974.ui.fragment.LanguageFragment;
import com.teldalia.play0974.ui.fragment.MineFragment;
import com.teldalia.play0974.ui.fragment.ShareFragment;

public class MainFragmentAdapter extends FragmentPagerAdapter {
    public MainFragmentAdapter(@NonNull FragmentManager fm, int behavior) {
        super(fm, behavior);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        Fragment fragment;
        // Positions 1 to 3 give the language, share and mine pages; position 0 and any other value
        // fall to the default branch and get a HomeFragment.
        switch (position) {
            case 1:
                fragment = new LanguageFragment();
                break;
            case 2:
                fragment = new ShareFragment();
                break;
            case 3:
                fragment = new MineFragment();
                break;
            default:
                fragment = new HomeFragment();
                break;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        // Must match the cases above: with a count of 4 the pager requests only positions 0 to 3.
        return 4;
    }
}
