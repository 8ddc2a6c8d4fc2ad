/*
 * Loads one video's details from one of two endpoints, chosen by isBanner, and fills a header view
 * and a two-column grid of related groups from the reply. The header reports user actions back
 * through the OnItemClickListeners methods. initPlayData sets up the player supplied from outside,
 * together with its auto-advance listener. The like, collect and share callbacks post to the
 * server or open a share popup. Until setData runs, id and isBanner stay empty and mVideoPlayer is
 * null, and doWork and initVideoPlayer both read them. Tapping a grid item, or returning from any
 * started activity, runs doWork again with the current id.
 */
package com.teldalia.play0974.ui.fragment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.teldalia.play0974.R;
import com.teldalia.play0974.lanuage.MultiLanguage;
import com.teldalia.play0974.ui.activity.VipActivity;
import com.teldalia.play0974.ui.base.App;
import com.teldalia.play0974.ui.base.BaseController;
import com.teldalia.play0974.ui.base.BaseEntity;
import com.teldalia.play0974.ui.base.BaseFragment;
import com.teldalia.play0974.ui.bean.CollectBean;
import com.teldalia.play0974.ui.bean.DramaBean;
import com.teldalia.play0974.ui.bean.IntroductionBean;
import com.teldalia.play0974.ui.bean.VideoBean;
import com.teldalia.play0974.ui.bean.VideoGroupBean;
import com.teldalia.play0974.ui.network.Callback;
import com.teldalia.play0974.ui.network.OkGoBuilder;
import com.teldalia.play0974.ui.utils.SPUtils;
import com.teldalia.play0974.ui.view.CornerImageView;
import com.teldalia.play0974.ui.view.VideoIntroductionView;
import com.teldalia.play0974.ui.view.VipView;
import com.lzy.okgo.model.HttpParams;
import com.yc.video.player.SimpleStateListener;
import com.yc.video.player.VideoPlayer;
import com.yc.video.player.VideoPlayerBuilder;
import com.yc.videosqllite.manager.LocationManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a video's introduction header above a two-column grid of related groups, and drives the
 * player handed in through setData when an episode is chosen.
 */
public class VideoPlayFragment extends BaseFragment implements VideoIntroductionView.OnItemClickListeners {

    /**
     * Player owned by the host. It is set only through setData and is driven by initVideoPlayer
     * and by the state listener that method installs.
     */
    private VideoPlayer mVideoPlayer;
    @BindView(R.id.recycle_introduction)
    RecyclerView recycleIntroduction;
    /**
     * Header above the grid rows. It raises this fragment's OnItemClickListeners callbacks.
     */
    private VideoIntroductionView videoIntroductionView;
    /**
     * Replaced as a whole by the reply's group list on each successful fetch.
     */
    private List<VideoGroupBean> introductionBeans;
    private BaseQuickAdapter<VideoGroupBean, BaseViewHolder> adapter;
    /**
     * Compared with "yes" in doWork to pick the banner endpoint. Any other value, including the
     * empty default, uses the video endpoint.
     */
    private String isBanner = "";
    /**
     * Id sent to the server. Tapping a related group overwrites it, so later reloads fetch that
     * group.
     */
    private String id = "";

    /**
     * Only stores the player and the request keys. It starts no loading itself.
     */
    public void setData(VideoPlayer mVideoPlayer, String id, String isBanner) {

        this.mVideoPlayer = mVideoPlayer;
        this.id = id;
        this.isBanner = isBanner;
    }


    @Override
    protected void initView(View v) {
        super.initView(v);
        // Built in code, not inflated. It must exist before setAdapter, which adds it as the
        // adapter header.
        videoIntroductionView = new VideoIntroductionView(getContext());
        videoIntroductionView.setOnItemClickListeners(this);
        introductionBeans = new ArrayList<>();
        setAdapter();
    }

    private void setAdapter() {
        GridLayoutManager mLayoutManager = new GridLayoutManager(getContext(), 2);
        recycleIntroduction.setLayoutManager(mLayoutManager);
        adapter = new BaseQuickAdapter<VideoGroupBean, BaseViewHolder>(R.layout.item_rec) {
            @Override
            protected void convert(BaseViewHolder holder, VideoGroupBean item) {

                CornerImageView imageView = holder.getView(R.id.img_url);
                imageView.setType(1);
                imageView.setRoundRadius(20);
                RequestOptions mRequestOptions = new RequestOptions()
                        .centerCrop()
                        .placeholder(R.mipmap.placeholder)
                        .error(R.mipmap.placeholder)
                        .priority(Priority.HIGH);
                Glide.with(getContext()).load(item.getCoverUrl()).apply(mRequestOptions).into(imageView);
                // A charge flag of 1 shows the VIP badge and any other value hides it. Both
                // branches set visibility because holders are recycled.
                if (item.getIsCharge() == 1) {
                    holder.getView(R.id.tv_vip).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.tv_vip).setVisibility(View.GONE);
                }
                // Under the "bo" app locale the title uses the Z name variant; otherwise it uses
                // the plain group name.
                if (MultiLanguage.getPrefAppLocaleLanguage(getContext()).equals("bo")) {
                    holder.setText(R.id.tv_title, item.getVideoGroupNameZ());
                } else {
                    holder.setText(R.id.tv_title, item.getVideoGroupName());
                }
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reuses this fragment for the tapped group. The shared id changes and the
                        // whole page reloads in place.
                        id = item.getId();
                        doWork();

                    }
                });
            }
        };
        // The header stays above the rows; setList later replaces only the rows.
        adapter.addHeaderView(videoIntroductionView);

        recycleIntroduction.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        super.initData();
        doWork();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void doWork() {
        HttpParams params = new HttpParams();
        params.put("id", id, false);
        String url = isBanner.equals("yes") ? "/banner/getVideoByIdForApp" : "/video/getVideoByIdForApp";
        OkGoBuilder.getInstance().Builder(getContext(), false)
                .url(getString(R.string.url) + url)
                .method(1)
                .params(params)
                .cls(VideoBean.class)
                .callback(new Callback<BaseEntity>() {
                    @Override
                    public void onSuccess(BaseEntity baseEntity, int state) {
                        // Only a VideoBean with code 0 updates the page. Other codes and errors
                        // leave the earlier content unchanged.
                        if (baseEntity instanceof VideoBean && baseEntity.getCode() == 0) {
                            introductionBeans = ((VideoBean) baseEntity).getData().getVideoGroupVos();
                            adapter.setList(introductionBeans);
                            videoIntroductionView.setData(((VideoBean) baseEntity).getData().getVideoInfoBean(),
                                    ((VideoBean) baseEntity).getData().getDramaBeans(), 100);
                        }
                    }

                    @Override
                    public void onError(Throwable e, int code) {

                    }
                })
                .build();
    }

    /**
     * Plays episode i of dramaBeans, resuming at the position saved for its URL, under a
     * controller that carries a VipView overlay. It expects setData to have supplied the player,
     * and i to be a valid index, because dramaBeans.get(i) is read without a check.
     */
    private void initVideoPlayer(List<DramaBean> dramaBeans, IntroductionBean videoInfoBean, int i) {

        boolean isVip;
        // Logged-out users are never treated as VIP. Otherwise the flag comes from the stored user
        // info.
        if (!isLogin()) {
            isVip = false;
        } else {
            isVip = App.getInstance().getUserInfo().getIsVip().equals("0");
        }

        mVideoPlayer.setScreenScaleType(3);
        BaseController controller = new BaseController(getActivity());
        controller.setAdaptCutout(true);
        controller.addDefaultControlComponent("");
        // The overlay gets the VIP and login state, the charge flag, the type name and the episode
        // index. Its open-VIP action starts VipActivity with request code 1100, and
        // onActivityResult then reloads the page.
        VipView vipView = new VipView(getContext(), isVip, isLogin(), videoInfoBean.getIsCharge(), videoInfoBean.getVideoTypeName(), i);
        vipView.setOnOpenVipListener(new VipView.OnOpenVipListener() {
            @Override
            public void openVip() {
                InputActivityForResult(VipActivity.class, null, 1100);
            }
        });
        controller.addControlComponent(vipView);

        Glide.with(this).load(videoInfoBean.getCoverUrl()).into(controller.getThumb());
        mVideoPlayer.setController(controller); //设置控制器
        mVideoPlayer.setUrl(dramaBeans.get(i).getNetworkPath());
        //获取指定Url的播放位置
        int position = (int) LocationManager.getInstance().get(dramaBeans.get(i).getNetworkPath());
        VideoPlayerBuilder videoPlayerBuilder = VideoPlayerBuilder.newBuilder()
                .setEnableAudioFocus(true)
                .skipPositionWhenPlay(position)
                .build();
        mVideoPlayer.setVideoBuilder(videoPlayerBuilder);
        mVideoPlayer.setUrl(dramaBeans.get(i).getNetworkPath());
        mVideoPlayer.setVideoInfo(videoInfoBean.getId(), isBanner, i + 1);
        // Calling release and then start restarts the player with the new URL and builder, rather
        // than carrying on the earlier stream.
        mVideoPlayer.release();
        mVideoPlayer.start();
        // Records the episode index as a string, along with "record" and the video id, through
        // SPUtils. The listener below does the same for each episode it advances to.
        SPUtils.saveBean2Sp(getContext(), "" + i, "record", videoInfoBean.getId());

        // Auto-advance. The counter lives in this listener and starts at the episode that was
        // opened, so episode i+1 follows i. The listener of an episode opened before is dropped.
        mVideoPlayer.clearOnStateChangeListeners();
        mVideoPlayer.addOnStateChangeListener(new SimpleStateListener() {
            private int mCurrentVideoPosition = i;

            @Override
            public void onPlayStateChanged(int playState) {
                // Advances only on state 5 with a non-empty list. For example, with three episodes
                // opened at i = 1, the first state 5 plays index 2; the next raises the counter to
                // 3 and stops.
                if (playState == 5 && dramaBeans.size() > 0) {

                    mCurrentVideoPosition++;
                    if (mCurrentVideoPosition >= dramaBeans.size()) {
                        //播放完了所有视频
                        return;
                    }

                    DramaBean dramaBean = dramaBeans.get(mCurrentVideoPosition);

                    // Reattaches the same controller and VipView that were built when the first
                    // episode was opened.
                    mVideoPlayer.setController(controller); //设置控制器

                    //获取指定Url的播放位置
                    int position = (int) LocationManager.getInstance().get(dramaBean.getNetworkPath());
                    // This builder sets only the resume position; the first start also enabled
                    // audio focus.
                    VideoPlayerBuilder videoPlayerBuilder = VideoPlayerBuilder.newBuilder()
                            .skipPositionWhenPlay(position)
                            .build();
                    mVideoPlayer.setVideoBuilder(videoPlayerBuilder);
                    mVideoPlayer.setUrl(dramaBean.getNetworkPath());
                    mVideoPlayer.setVideoInfo(videoInfoBean.getId(), isBanner, mCurrentVideoPosition + 1);
                    mVideoPlayer.release();
                    mVideoPlayer.start();
                    SPUtils.saveBean2Sp(getContext(), "" + mCurrentVideoPosition, "record", videoInfoBean.getId());
                    // Keeps the header's selected episode in step with the episode that
                    // auto-advance started.
                    videoIntroductionView.updateDrama(mCurrentVideoPosition);
                }
            }


        });
    }

    @Override
    public void initPlayData(List<DramaBean> dramaBeans, IntroductionBean videoInfoBean, int i) {
        initVideoPlayer(dramaBeans, videoInfoBean, i);
    }

    @Override
    public void onDownload(String path) {

    }

    @Override
    public void onThumbsUp(String id, ImageView thumbs) {
        // Likes need a login. Without one the login popup shows and no request is sent.
        if (isLogin()) {
            doLikes(id, 0, thumbs);
        } else {
            showLoginPop();
        }

    }

    @Override
    public void onCollect(String id, ImageView collect) {
        if (isLogin()) {
            // Type 1 marks a collect request; onThumbsUp sends type 0 for a like.
            doLikes(id, 1, collect);
        } else {
            showLoginPop();
        }
    }

    /**
     * Posts the user id, group id and type to /likes. The icon follows the reply text: the exact
     * collected or liked message sets the pressed icon and its toast, and any other successful
     * text sets the normal icon.
     */
    private void doLikes(String id, int type, ImageView imageView) {
        HttpParams params = new HttpParams();
        params.put("userId", App.getInstance().getLoginUserId(), false);
        params.put("videoGroupId", id, false);
        params.put("type", type, false);
        OkGoBuilder.getInstance().Builder(getContext(), false)
                .url(getString(R.string.url) + "/likes")
                .method(2)
                .params(params)
                .cls(CollectBean.class)
                .callback(new Callback<BaseEntity>() {
                    @Override
                    public void onSuccess(BaseEntity baseEntity, int state) {
                        // Only code 0 changes the icon; errors leave it as it was.
                        if (baseEntity.getCode() == 0) {
                            if (type == 1) {
                                if (((CollectBean) baseEntity).getData().equals("已收藏！")) {
                                    showToast(getString(R.string.collected));
                                    imageView.setBackgroundResource(R.mipmap.collect_pressed);
                                } else {
                                    showToast(getString(R.string.cancle_collect));
                                    imageView.setBackgroundResource(R.mipmap.collect_normal);
                                }
                            } else {
                                if (((CollectBean) baseEntity).getData().equals("已点赞！")) {
                                    showToast(getString(R.string.followed));
                                    imageView.setBackgroundResource(R.mipmap.likes_pressed);
                                } else {
                                    showToast(getString(R.string.cancel_follow));
                                    imageView.setBackgroundResource(R.mipmap.likes_normal);
                                }

                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e, int state) {

                    }
                })
                .build();
    }

    @Override
    public void onShare(IntroductionBean introductionBean) {
        String title = getString(R.string.share_info);
        String content;
        String con = getString(R.string.share_content);
        // Fills the share_content format with the group name, using the Z variant under the "bo"
        // locale, as the grid titles do.
        if (MultiLanguage.getPrefAppLocaleLanguage(getContext()).equals("bo")) {
            content = String.format(con, introductionBean.getVideoGroupNameZ());
        } else {
            content = String.format(con, introductionBean.getVideoGroupName());
        }
        // A fixed download page is shared as the link, paired with the group's cover image.
        String url = "https://app.example/appdownload/html/download.html";
        String cover = introductionBean.getCoverUrl();
        showSharePop(title, content, url, cover);

    }

    @Override
    protected View getContentView(LayoutInflater inflater, ViewGroup container) {
        // Returns null; the layout is named by getContentViewId as fg_video.
        return null;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fg_video;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Reloads after any activity result, whatever the request or result code, including a
        // return from VipActivity started with 1100.
        super.onActivityResult(requestCode, resultCode, data);
        doWork();
    }

}
