/*
 * initView reads the id, isBanner, currentPosition and drama extras and hands them, with the
 * inherited player, to the first page. It gives the same id to the comment page and puts both
 * pages behind the inherited tab bar through a SectionsPagerAdapter.
 */
package com.teldalia.play0974.ui.activity;

import androidx.fragment.app.FragmentStatePagerAdapter;

import com.teldalia.play0974.R;
import com.teldalia.play0974.ui.adapter.SectionsPagerAdapter;
import com.teldalia.play0974.ui.base.BaseFragment;
import com.teldalia.play0974.ui.bean.FragmentBean;
import com.teldalia.play0974.ui.fragment.PlayRecordFragment;
import com.teldalia.play0974.ui.fragment.VideoCommentFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Description : 播放记录续播
 * VideoPlayerActivity's screen (its layout, views, player lifecycle and back handling), with
 * PlayRecordFragment, which resumes the recorded episode at the recorded position, as the
 * introduction page.
 */
public class PlayRecordActivity extends VideoPlayerActivity {

    @Override
    public void initView() {
        String id = getIntent().getStringExtra("id");
        PlayRecordFragment playRecordFragment = new PlayRecordFragment();
        // A missing currentPosition starts at 0 and a missing drama at episode 1.
        playRecordFragment.setData(mVideoPlayer, id, getIntent().getStringExtra("isBanner"),
                getIntent().getLongExtra("currentPosition", 0), getIntent().getIntExtra("drama", 1));
        VideoCommentFragment videoCommentFragment = new VideoCommentFragment();
        videoCommentFragment.setData(id);

        List<FragmentBean> fragmentBeans = new ArrayList<>();
        // Tab titles follow list order: introduction first, comment second.
        fragmentBeans.add(page(playRecordFragment, getString(R.string.introduction)));
        fragmentBeans.add(page(videoCommentFragment, getString(R.string.comment)));
        viewpager.setAdapter(new SectionsPagerAdapter(getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, fragmentBeans));
        tabLayout.setupWithViewPager(viewpager);
        // Both pages stay in memory, so the introduction page driving the player is kept.
        viewpager.setOffscreenPageLimit(fragmentBeans.size());
    }

    private FragmentBean page(BaseFragment fragment, String name) {
        FragmentBean fragmentBean = new FragmentBean();
        fragmentBean.setFragment(fragment);
        fragmentBean.setName(name);
        // getString already gives the title in the current language, so the name and its Z variant
        // carry the same text.
        fragmentBean.setNameZ(name);
        return fragmentBean;
    }
}
