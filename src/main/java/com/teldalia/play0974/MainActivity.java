/*
 * Sets up the app's main screen as four pages under a tab bar. The root view is inflated once and
 * reused. initView gives the pager its adapter, ties the tab bar to it, and then gives each
 * generated tab an icon and a title. The icons and titles arrays are read by tab position, so
 * their order must match the adapter's pages.
 */
package com.teldalia.play0974;

import android.view.View;

import androidx.fragment.app.FragmentPagerAdapter;

import com.teldalia.play0974.databinding.AcMainBinding;
import com.teldalia.play0974.databinding.ItemMainMenuBinding;
import com.teldalia.play0974.ui.adapter.MainFragmentAdapter;
import com.teldalia.play0974.ui.base.BaseActivity;

/**
 * Launcher: the home, language, share and mine pages of MainFragmentAdapter under a tab bar whose
 * tabs are item_main_menu views.
 */
public class MainActivity extends BaseActivity {
    private AcMainBinding binding;
    /**
     * Read by tab position together with titles, so a fifth page from the adapter would run past
     * the end of both arrays and throw.
     */
    private final int[] icons = {R.drawable.tab_home, R.drawable.tab_language, R.drawable.tab_share, R.drawable.tab_mine};
    private final int[] titles = {R.string.home, R.string.language, R.string.share, R.string.mine};

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public View getLayoutView() {
        // BaseActivity asks twice, so the binding is inflated once and kept.
        if (binding == null) {
            binding = AcMainBinding.inflate(getLayoutInflater());
        }
        return binding.getRoot();
    }

    @Override
    public void initView() {
        // Only the shown page is resumed, so a page's first load (e.g. the share page's login
        // popup) waits until its tab is chosen.
        binding.viewPager.setAdapter(new MainFragmentAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT));
        // This call creates the tabs from the adapter's pages, so custom views can only be
        // attached after it.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        // The tab passes its selected state to its custom view, whose state lists show it.
        for (int i = 0; i < binding.tabLayout.getTabCount(); i++) {
            ItemMainMenuBinding item = ItemMainMenuBinding.inflate(getLayoutInflater());
            item.imgTab.setImageResource(icons[i]);
            item.txtTab.setText(titles[i]);
            binding.tabLayout.getTabAt(i).setCustomView(item.getRoot());
        }
    }
}
