/*
 * Plays the video whose id arrives in the launching Intent, with two tabs under the player: an
 * introduction page and a comment page. VideoPlayFragment receives the player view, the id and the
 * isBanner extra, while VideoCommentFragment receives only the id. Each page is wrapped in a
 * FragmentBean, and the list's order sets the tab order. Resume, pause, destroy and back presses
 * are passed on to the player so that playback follows the screen's lifecycle.
 */
package com.teldalia.play0974.ui.activity;

import android.view.View;

import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.teldalia.play0974.R;
import com.teldalia.play0974.ui.adapter.SectionsPagerAdapter;
import com.teldalia.play0974.ui.base.BaseActivity;
import com.teldalia.play0974.ui.bean.FragmentBean;
import com.teldalia.play0974.ui.fragment.VideoCommentFragment;
import com.teldalia.play0974.ui.fragment.VideoPlayFragment;
import com.google.android.material.tabs.TabLayout;
import com.yc.kernel.impl.ijk.IjkVideoPlayer;
import com.yc.video.player.VideoPlayer;

import java.util.ArrayList;
import java.util.List;

/**
 * Description : 视频播放
 */
public class VideoPlayerActivity extends BaseActivity {


    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.mVideoPlayer)
    VideoPlayer<IjkVideoPlayer> mVideoPlayer;


    private String id;
    private SectionsPagerAdapter sectionsPagerAdapter;
    /**
     * Page list passed to SectionsPagerAdapter; index 0 is the introduction and index 1 the
     * comments.
     */
    private List<FragmentBean> fragmentBeans = new ArrayList<>();
    private String isBanner;


    @Override
    public int getLayoutId() {
        return R.layout.ac_video_play;
    }

    @Override
    public View getLayoutView() {
        return null;
    }

    @Override
    public void initView() {
        // getStringExtra returns null for a missing extra, and both values are passed to the
        // fragments as they are.
        id = getIntent().getStringExtra("id");
        isBanner = getIntent().getStringExtra("isBanner");
        tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.introduction)));
        tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.comment)));

        VideoPlayFragment videoPlayFragment = new VideoPlayFragment();//简介
        // The introduction fragment is given the activity's own player view along with the id and
        // isBanner.
        videoPlayFragment.setData(mVideoPlayer, id,isBanner);
        FragmentBean introductionBean = new FragmentBean();
        introductionBean.setFragment(videoPlayFragment);
        introductionBean.setId("");
        introductionBean.setName(getString(R.string.introduction));
        introductionBean.setNameZ(getString(R.string.introduction));
        fragmentBeans.add(introductionBean);

        //评论
        VideoCommentFragment videoCommentFragment = new VideoCommentFragment();
        videoCommentFragment.setData(id);
        FragmentBean commentBean = new FragmentBean();
        commentBean.setFragment(videoCommentFragment);
        commentBean.setId("");
        commentBean.setName(getString(R.string.comment));
        commentBean.setNameZ(getString(R.string.comment));
        fragmentBeans.add(commentBean);

        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page reaches the resumed
        // state; the other page stops at started.
        sectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, fragmentBeans);
        viewpager.setAdapter(sectionsPagerAdapter);
        tabLayout.setupWithViewPager(viewpager);
        // The limit equals the page count, 2, so neither fragment is destroyed while its tab is
        // off screen.
        viewpager.setOffscreenPageLimit(fragmentBeans.size());
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mVideoPlayer != null) mVideoPlayer.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mVideoPlayer != null) mVideoPlayer.pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mVideoPlayer != null) mVideoPlayer.release();
    }

    @Override
    public void onBackPressed() {
        // The player sees the back press first; the activity handles it only when the player
        // returns false or is null.
        if (mVideoPlayer == null || !mVideoPlayer.onBackPressed()) {
            super.onBackPressed();
        }
    }
}
