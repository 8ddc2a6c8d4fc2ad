/*
 * A screen that loads one video's details by id and shows them in a header above a grid of related
 * groups; tapping a cell or returning from another screen loads again. The header's callbacks come
 * back here: initPlayData sets up the shared player and plays one episode, then moves on to the
 * next ones, while the like, collect and share callbacks update the header's icons or open a share
 * popup. setData must run before initData, because the first load reads id and isBanner. The
 * player must be set before the header calls initPlayData.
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

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a video's introduction as a header above a two-column grid of related groups. The host
 * hands over the shared player and the starting state through setData; doWork then loads
 * everything by id.
 */
public class PlayRecordFragment extends BaseFragment implements VideoIntroductionView.OnItemClickListeners {

    @BindView(R.id.recycle_introduction)
    RecyclerView recycleIntroduction;
    /**
     * Episode value handed to the header on the first successful load. After that load it is 1.
     */
    private int drama;

    private VideoIntroductionView videoIntroductionView;
    private BaseQuickAdapter<VideoGroupBean, BaseViewHolder> adapter;
    /**
     * Replaced as a whole by the list in each successful response; it starts empty in initView.
     */
    private List<VideoGroupBean> introductionBeans;

    private VideoPlayer mVideoPlayer;

    /**
     * Offset the player skips to when initVideoPlayer first runs. It is reset to 0 once the
     * builder has taken it, so only the first episode started resumes.
     */
    private long currentPosition;
    /**
     * "yes" selects the banner endpoint for loading; any other value uses the video endpoint. Its
     * empty default keeps the equals calls from failing before setData runs.
     */
    private String isBanner = "";
    /**
     * Id sent with every load. A tap on a grid cell overwrites it, so later reloads, including
     * those after an activity result, fetch the tapped group.
     */
    private String id = "";

    /**
     * Stores references only. The player belongs to the host and is configured later in
     * initVideoPlayer.
     */
    public void setData(VideoPlayer mVideoPlayer, String id, String isBanner, long currentPosition, int drama) {
        this.mVideoPlayer = mVideoPlayer;
        this.id = id;
        this.isBanner = isBanner;
        this.currentPosition = currentPosition;
        this.drama = drama;
    }


    @Override
    protected View getContentView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fg_video;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        // Each initView builds a new header with this fragment as its listener, so header events
        // reach initPlayData, onThumbsUp, onCollect, onShare and onDownload.
        videoIntroductionView = new VideoIntroductionView(getContext());
        videoIntroductionView.setOnItemClickListeners(this);
        introductionBeans = new ArrayList<>();
        setAdapter();
    }

    private void setAdapter() {
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        recycleIntroduction.setLayoutManager(layoutManager);
        adapter = new BaseQuickAdapter<VideoGroupBean, BaseViewHolder>(R.layout.item_rec) {
            @Override
            protected void convert(BaseViewHolder helper, VideoGroupBean item) {
                CornerImageView img = helper.getView(R.id.img_url);
                img.setType(1);
                img.setRoundRadius(20);
                RequestOptions options = new RequestOptions()
                        .centerCrop()
                        .placeholder(R.mipmap.placeholder)
                        .error(R.mipmap.placeholder)
                        .priority(Priority.HIGH);
                Glide.with(getContext())
                        .load(item.getCoverUrl())
                        .apply(options)
                        .into(img);

                // Both branches set the visibility because item views are reused: a tag left
                // visible for one paid item would otherwise show on the next item bound to that
                // view. Only the value 1 shows it.
                if (item.getIsCharge() == 1) {
                    helper.getView(R.id.tv_vip).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.tv_vip).setVisibility(View.GONE);
                }

                // Under the "bo" locale the title comes from getVideoGroupNameZ, otherwise from
                // getVideoGroupName. onShare makes the same choice.
                if (MultiLanguage.getPrefAppLocaleLanguage(getContext()).equals("bo")) {
                    helper.setText(R.id.tv_title, item.getVideoGroupNameZ());
                } else {
                    helper.setText(R.id.tv_title, item.getVideoGroupName());
                }

                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // isBanner is not changed here, so the tapped group is fetched from the
                        // same endpoint family as the first one.
                        id = item.getId();
                        doWork();
                    }
                });

            }
        };

        // The header goes in before the adapter is attached, so the grid's first layout already
        // includes it.
        adapter.addHeaderView(videoIntroductionView);
        recycleIntroduction.setAdapter(adapter);
    }

    /**
     * First load. setData must already have run so that id and isBanner hold the values to fetch.
     */
    protected void initData() {
        super.initData();
        doWork();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * On a VideoBean response with code 0, it replaces the grid contents and refills the header.
     * Other response types, nonzero codes and errors leave the screen as it was.
     */
    private void doWork() {
        HttpParams params = new HttpParams();
        params.put("id", id, false);

        String url = "/video/getVideoByIdForApp";
        // Example: with isBanner "yes", the request goes to the base url string resource followed
        // by "/banner/getVideoByIdForApp".
        if (isBanner.equals("yes")) {
            url = "/banner/getVideoByIdForApp";
        }
        OkGoBuilder.getInstance().Builder(getContext(), false)
                .url(getString(R.string.url) + url)
                .method(1)
                .params(params)
                .cls(VideoBean.class)
                .callback(new Callback<BaseEntity>() {
                    @Override
                    public void onSuccess(BaseEntity entity, int sign) {
                        if (entity instanceof VideoBean) {
                            if (entity.getCode() == 0) {
                                introductionBeans = ((VideoBean) entity).getData().getVideoGroupVos();
                                // setList swaps in the new list, so the groups from an earlier id
                                // do not stay in the grid.
                                adapter.setList(introductionBeans);

                                // The drama passed in through setData is used on the first
                                // successful load only. Afterwards it is set to 1, so grid taps
                                // and returns from VipActivity pass 1.
                                videoIntroductionView.setData(((VideoBean) entity).getData().getVideoInfoBean(), ((VideoBean) entity).getData().getDramaBeans(), drama);
                                drama = 1;
                            }
                        }
                    }

                    // Failures are ignored. The last data loaded stays on screen.
                    @Override
                    public void onError(Throwable ex, int sign) {

                    }
                }).build();
    }


    /**
     * position must be a valid index into dramas, because dramas.get(position) is read before
     * anything is played.
     */
    private void initVideoPlayer(List<DramaBean> dramas, IntroductionBean introductionBean, int position) {
        boolean f;
        if (isLogin()) {
            // f is true only for a logged-in user whose isVip value is "0". A logged-out user
            // always gets false.
            f = App.getInstance().getUserInfo().getIsVip().equals("0");
        } else {
            f = false;
        }
        mVideoPlayer.setScreenScaleType(3);
        //准备播放器配置
        final BaseController controller = new BaseController(getActivity());
        controller.setAdaptCutout(true);
        controller.addDefaultControlComponent("");

        VipView vipView = new VipView(getContext(), f, isLogin(), introductionBean.getIsCharge(), introductionBean.getVideoTypeName(), position);
        vipView.setOnOpenVipListener(new VipView.OnOpenVipListener() {
            @Override
            public void openVip() {
                // Request code 1100. Whatever the result, onActivityResult reloads the current id.
                InputActivityForResult(VipActivity.class, null, 1100);
            }
        });

        controller.addControlComponent(vipView);

        Glide.with(this)
                .load(introductionBean.getCoverUrl())
                .into(controller.getThumb());

        mVideoPlayer.setController(controller);
        mVideoPlayer.setUrl(dramas.get(position).getNetworkPath());
        // The builder reads currentPosition before the reset on the next line, so only this start
        // uses the saved offset.
        VideoPlayerBuilder videoPlayerBuilder = VideoPlayerBuilder.newBuilder()
                .skipPositionWhenPlay((int) currentPosition)
                .build();
        // The resume position belongs to the episode of the record; another one starts from 0.
        currentPosition = 0;
        mVideoPlayer.setVideoBuilder(videoPlayerBuilder);
        mVideoPlayer.setUrl(dramas.get(position).getNetworkPath());

        // The player gets the episode number counted from 1, e.g. 3 for index 2.
        mVideoPlayer.setVideoInfo(introductionBean.getId(), isBanner, position + 1);
        mVideoPlayer.release();
        mVideoPlayer.start();
        // The value is the zero-based episode index as text, e.g. "0" for the first episode.
        SPUtils.saveBean2Sp(getContext(), "" + position, "record", introductionBean.getId());

        //切换集数时播放完成监听
        mVideoPlayer.clearOnStateChangeListeners();
        mVideoPlayer.addOnStateChangeListener(new SimpleStateListener() {
            //初始化集数时position为当前集数的位置
            private int mCurrentVideoPosition = position;

            @Override
            public void onPlayStateChanged(int playState) {
                // Example: with 3 episodes starting at index 1, the first state 5 moves the
                // counter to 2 and plays that episode. The next one moves it to 3, which is not
                // below 3, so the method returns and nothing more plays.
                if (playState == 5) {
                    //播放完成
                    int length = dramas.size();
                    if (length > 0) {
                        //当前集数播放完成时，切换下一集
                        mCurrentVideoPosition++;
                        //当前设置的集数已经是最后一集了
                        if (mCurrentVideoPosition >= length) {
                            return;
                        }
                        DramaBean dramaBean = dramas.get(mCurrentVideoPosition);

                        mVideoPlayer.setController(controller);
                        mVideoPlayer.setUrl(dramaBean.getNetworkPath());
                        mVideoPlayer.setVideoInfo(introductionBean.getId(), isBanner, mCurrentVideoPosition + 1);
                        mVideoPlayer.release();
                        mVideoPlayer.start();

                        // Saves the new index under the same key as the first start, and tells the
                        // header which index is now playing.
                        SPUtils.saveBean2Sp(getContext(), "" + mCurrentVideoPosition, "record", introductionBean.getId());
                        videoIntroductionView.updateDrama(mCurrentVideoPosition);

                    }
                }
            }
        });
    }

    @Override
    public void initPlayData(List<DramaBean> dramas, IntroductionBean introductionBean, int position) {
        initVideoPlayer(dramas, introductionBean, position);
    }

    /**
     * A logged-out user gets the login popup and no request. Otherwise the request goes to
     * "/likes" with type 0. onCollect uses the same endpoint with type 1.
     */
    @Override
    public void onThumbsUp(String videoGroupId, ImageView ivThumbs) {
        if (isLogin()) {
            HttpParams params = new HttpParams();
            params.put("userId", App.getInstance().getLoginUserId(), false);
            params.put("videoGroupId", videoGroupId, false);
            params.put("type", 0, false);

            OkGoBuilder.getInstance().Builder(getContext(), false)
                    .url(getString(R.string.url) + "/likes")
                    .method(2)
                    .params(params)
                    .cls(CollectBean.class)
                    .callback(new Callback<BaseEntity>() {
                        @Override
                        public void onSuccess(BaseEntity entity, int sign) {
                            if (entity instanceof CollectBean) {
                                if (entity.getCode() == 0) {
                                    // Only an exact match with this reply sets the pressed icon.
                                    // Any other data string counts as removed and resets the icon
                                    // to normal.
                                    if (((CollectBean) entity).getData().equals("已点赞！")) {
                                        //点赞成功
                                        showToast(getString(R.string.followed));
                                        ivThumbs.setBackgroundResource(R.mipmap.likes_pressed);
                                    } else {
                                        showToast(getString(R.string.cancel_follow));
                                        ivThumbs.setBackgroundResource(R.mipmap.likes_normal);
                                    }
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable ex, int sign) {

                        }
                    }).build();
        } else {
            showLoginPop();
        }
    }

    @Override
    public void onCollect(String videoGroupId, ImageView ivCollect) {
        if (isLogin()) {
            HttpParams params = new HttpParams();
            params.put("userId", App.getInstance().getLoginUserId(), false);
            params.put("videoGroupId", videoGroupId, false);
            params.put("type", 1, false);

            OkGoBuilder.getInstance().Builder(getContext(), false)
                    .url(getString(R.string.url) + "/likes")
                    .method(2)
                    .params(params)
                    .cls(CollectBean.class)
                    .callback(new Callback<BaseEntity>() {
                        @Override
                        public void onSuccess(BaseEntity entity, int sign) {
                            if (entity.getCode() == 0) {
                                if (((CollectBean) entity).getData().equals("已收藏！")) {
                                    //收藏成功
                                    showToast(getString(R.string.collected));
                                    ivCollect.setBackgroundResource(R.mipmap.collect_pressed);
                                } else {
                                    showToast(getString(R.string.cancle_collect));
                                    ivCollect.setBackgroundResource(R.mipmap.collect_normal);
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable ex, int sign) {

                        }
                    }).build();
        } else {
            showLoginPop();
        }
    }

    @Override
    public void onShare(IntroductionBean introductionBean) {
        // The group name, chosen by locale as in the grid titles, fills the format slot of
        // share_content.
        String title = getString(R.string.share_info);
        String content = getString(R.string.share_content);
        String shareContent;
        if (MultiLanguage.getPrefAppLocaleLanguage(getContext()).equals("bo")) {
            shareContent = String.format(content, introductionBean.getVideoGroupNameZ());
        } else {
            shareContent = String.format(content, introductionBean.getVideoGroupName());
        }

        String actionUrl;
        if (isBanner.equals("yes")) {//banner
            actionUrl = "https://download.example/appdownload/html/download.html?id=" + introductionBean.getId() + "&type=3";
        } else {
            actionUrl = "https://download.example/appdownload/html/download.html?id=" + introductionBean.getId() + "&type=1";
        }
        actionUrl = "https://download.example/appdownload/html/download.html";
        showSharePop(title, shareContent, actionUrl, introductionBean.getCoverUrl());
    }

    @Override
    public void onDownload(String id) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        doWork();

    }

}
