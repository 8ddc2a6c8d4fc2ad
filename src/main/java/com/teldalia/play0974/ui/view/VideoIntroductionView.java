/*
 * Displays a video group's title and description, a horizontal row of episode chips and like,
 * collect, download and share buttons, and passes each user action to an OnItemClickListeners
 * host. setData stores the group and its episode list, picks the starting episode and gives the
 * list to the adapter; binding the selected chip then calls initPlayData so the host can start
 * that episode. selectedPosition and playedPosition are shared by setData, updateDrama, chip taps
 * and the adapter, so each new selection is reported once. The listener must be set before
 * setData, because binding the selected chip and every button click call it. isLikes runs
 * alongside, fetching the like and collect state and updating the two icons when the reply
 * arrives.
 */
package com.teldalia.play0974.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.teldalia.play0974.R;
import com.teldalia.play0974.lanuage.MultiLanguage;
import com.teldalia.play0974.ui.base.App;
import com.teldalia.play0974.ui.base.BaseEntity;
import com.teldalia.play0974.ui.base.BaseView;
import com.teldalia.play0974.ui.bean.DramaBean;
import com.teldalia.play0974.ui.bean.IntroductionBean;
import com.teldalia.play0974.ui.bean.LikesBean;
import com.teldalia.play0974.ui.bean.VideoGroupBean;
import com.teldalia.play0974.ui.network.Callback;
import com.teldalia.play0974.ui.network.OkGoBuilder;
import com.teldalia.play0974.ui.utils.SPUtils;
import com.lzy.okgo.model.HttpParams;

import java.util.ArrayList;
import java.util.List;

public class VideoIntroductionView extends BaseView {

    private RecyclerView recycleRecommend;
    private List<DramaBean> dramaBeans;
    private Context context;
    private List<VideoGroupBean> videoGroupVos;
    private RecyclerView recycleDrama;
    private TextView tvIntroduction;
    private ExpandableTextView tvIntroductionInfo;
    private LinearLayout llLike, llCollect, llDownload, llShare;
    private LinearLayout llDrama;
    private OnItemClickListeners clickListener;
    private BaseQuickAdapter<DramaBean, BaseViewHolder> dramaAdapter;
    /**
     * Zero-based adapter index of the highlighted episode, compared against each row's layout
     * position in convert.
     */
    private int selectedPosition = 0;
    /**
     * The episode last reported through initPlayData, or -1 when the selection is to be reported
     * at its next bind.
     */
    private int playedPosition = -1;
    private IntroductionBean videoInfoBean;
    private ImageView imgLikes, imgCollect;

    /**
     * contentView runs before initView, which looks up every child view in contentView.
     */
    public VideoIntroductionView(Context context) {
        super(context);
        this.context = context;
        contentView(R.layout.view_introduction);
        initView();
    }

    private void initView() {
        dramaBeans = new ArrayList<>();
        tvIntroduction = contentView.findViewById(R.id.tv_introduction);
        tvIntroductionInfo = contentView.findViewById(R.id.tv_introduction_info);
        llLike = contentView.findViewById(R.id.ll_thumbs_up);
        llCollect = contentView.findViewById(R.id.ll_collect);
        llDownload = contentView.findViewById(R.id.ll_download);
        llShare = contentView.findViewById(R.id.ll_share);
        llDrama = contentView.findViewById(R.id.ll_drama);
        recycleDrama = contentView.findViewById(R.id.recycle_drama);
        recycleRecommend = contentView.findViewById(R.id.recycle_recommend);

        imgLikes = contentView.findViewById(R.id.img_likes);
        imgCollect = contentView.findViewById(R.id.img_collect);
        llLike.setOnClickListener(this);
        llCollect.setOnClickListener(this);
        llDownload.setOnClickListener(this);
        llShare.setOnClickListener(this);
        setDramaAdapter();
    }

    private void setDramaAdapter() {
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayout.HORIZONTAL);
        recycleDrama.setLayoutManager(manager);
        // convert decides the VIP badge: when isCharge is 0 no chip shows it; for the type name
        // "电视剧" only indices above 2 show it, so a charged five-episode series badges indices 3
        // and 4; any other charged type badges every chip. It reads videoInfoBean, so rows can
        // only bind after setData.
        dramaAdapter = new BaseQuickAdapter<DramaBean, BaseViewHolder>(R.layout.item_drama_child) {
            @Override
            protected void convert(BaseViewHolder helper, DramaBean item) {
                // The same layout position is compared with selectedPosition and captured by the
                // tap listener below.
                int position = helper.getLayoutPosition();

                if (videoInfoBean.getIsCharge() == 0) {
                    helper.getView(R.id.ll_vip).setVisibility(View.GONE);
                } else {
                    if (videoInfoBean.getVideoTypeName().equals("电视剧")) {
                        if (position > 2) {
                            helper.getView(R.id.ll_vip).setVisibility(View.VISIBLE);
                            helper.setText(R.id.tv_vip, "vip");
                        } else {
                            helper.getView(R.id.ll_vip).setVisibility(View.GONE);
                        }
                    } else {
                        helper.getView(R.id.ll_vip).setVisibility(View.VISIBLE);
                        helper.setText(R.id.tv_vip, "vip");
                    }
                }

                helper.setText(R.id.tv_drama_s, (item.getDramaNum()) + "");
                RelativeLayout dramaItem = helper.getView(R.id.ll_drama);
                TextView tvDramaNum = helper.getView(R.id.tv_drama_s);
                // Binding the selected row reports it through initPlayData once after setData,
                // updateDrama or a tap, which start playback of the selected episode; a later
                // rebind of the row, as after a scroll, does not.
                if (selectedPosition == position) {
                    tvDramaNum.setTextColor(Color.parseColor("#F44336"));
                    dramaItem.setBackground(context.getDrawable(R.drawable.shape_corner_pressed));

                    if (playedPosition != position) {
                        playedPosition = position;
                        clickListener.initPlayData(dramaBeans, videoInfoBean, position);
                    }

                } else {
                    dramaItem.setBackground(context.getDrawable(R.drawable.shape_corner_normal));
                    tvDramaNum.setTextColor(Color.parseColor("#3E3E3E"));
                }

                // A tap stores the tapped index, clears playedPosition so the next bind of that
                // row reports it, and rebinds every row to move the highlight.
                dramaItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectedPosition = position;
                        playedPosition = -1;
                        notifyDataSetChanged();
                    }
                });
            }
        };
        recycleDrama.setAdapter(dramaAdapter);
    }

    /**
     * position is either 100, meaning resume from the saved record, or a one-based episode number,
     * so 3 selects index 2. A null or empty list leaves the selection and the adapter's rows
     * unchanged.
     */
    public void setData(IntroductionBean videoInfoBean, List<DramaBean> dramaBeans, int position) {
        this.dramaBeans = dramaBeans;
        this.videoInfoBean = videoInfoBean;
        if (MultiLanguage.getPrefAppLocaleLanguage(context).equals("bo")) {
            tvIntroduction.setText(videoInfoBean.getVideoGroupNameZ());
            tvIntroductionInfo.setText(videoInfoBean.getVideoGroupDescribeZ());
        } else {
            tvIntroduction.setText(videoInfoBean.getVideoGroupName());
            tvIntroductionInfo.setText(videoInfoBean.getVideoGroupDescribe());
        }

        isLikes(videoInfoBean.getId());

        if (dramaBeans != null && dramaBeans.size() > 0) {
            selectedPosition = 0;
            if (position == 100) {
                //历史播放
                String record = (String) SPUtils.getBeanFromSp(getContext(), "record", videoInfoBean.getId());
                if (record != null && !record.isEmpty()) {
                    selectedPosition = Integer.parseInt(record);
                } else {
                    selectedPosition = 0;
                }
            } else {
                //正常播放
                selectedPosition = position - 1;
            }

            // Scrolling first brings the selected chip into view so it binds and reports the
            // episode.
            recycleDrama.scrollToPosition(selectedPosition);
            // Cleared so that the bind triggered by setList reports the selection even when the
            // index equals the last one reported.
            playedPosition = -1;
            dramaAdapter.setList(dramaBeans);
        }
    }

    /**
     * Sends the login user id and group id to the "/likes/isLikes" path and parses the reply as
     * LikesBean. For code 0 the like icon shows pressed only when isLikes equals "已点赞", and the
     * collect icon only when isCollection equals "已收藏". Any other reply or an error leaves both
     * icons as they were.
     */
    private void isLikes(String videoGroupId) {
        HttpParams params = new HttpParams();
        params.put("userId", App.getInstance().getLoginUserId(), false);
        params.put("videoGroupId", videoGroupId, false);
        OkGoBuilder.getInstance().Builder(getContext(), false).url(context.getString(R.string.url) + "/likes/isLikes").method(1).params(params).cls(LikesBean.class).callback(new Callback<BaseEntity>() {
            @Override
            public void onSuccess(BaseEntity baseEntity, int requestId) {
                if (baseEntity instanceof LikesBean) {
                    if (baseEntity.getCode() == 0) {
                        LikesBean bean = (LikesBean) baseEntity;
                        if (bean.getData().getIsLikes().equals("已点赞")) {
                            contentView.findViewById(R.id.img_likes).setBackgroundResource(R.mipmap.likes_pressed);
                        } else {
                            contentView.findViewById(R.id.img_likes).setBackgroundResource(R.mipmap.likes_normal);
                        }
                        if (bean.getData().getIsCollection().equals("已收藏")) {
                            contentView.findViewById(R.id.img_collect).setBackgroundResource(R.mipmap.collect_pressed);
                        } else {
                            contentView.findViewById(R.id.img_collect).setBackgroundResource(R.mipmap.collect_normal);
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable e, int requestId) {

            }
        }).build();
    }

    /**
     * Each button passes the current group id, or the whole bean for share, to the listener; like
     * and collect also pass their icon so the host can change it. All of them read videoInfoBean,
     * so setData must come first.
     */
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.ll_thumbs_up:
                //点赞
                clickListener.onThumbsUp(videoInfoBean.getId(), imgLikes);
                break;
            case R.id.ll_collect:
                clickListener.onCollect(videoInfoBean.getId(), imgCollect);
                break;
            case R.id.ll_download:
                clickListener.onDownload(videoInfoBean.getId());
                break;
            case R.id.ll_share:
                clickListener.onShare(videoInfoBean);
                break;
            default:
        }
    }

    /**
     * playedPosition is left unchanged here, so initPlayData fires on the rebind only when the new
     * index differs from the one last reported.
     */
    public void updateDrama(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        dramaAdapter.notifyDataSetChanged();
    }


    public void setOnItemClickListeners(OnItemClickListeners clickListener) {
        this.clickListener = clickListener;
    }

    public interface OnItemClickListeners {

        void initPlayData(List<DramaBean> dramaBeans, IntroductionBean videoInfoBean, int selectedPosition);

        void onThumbsUp(String videoGroupId, ImageView isLikes);

        void onCollect(String videoGroupId, ImageView isCollect);

        void onDownload(String videoGroupId);

        void onShare(IntroductionBean videoInfoBean);
    }
}
