/*
 * Shows the user's play history as a pull-to-refresh, paged list and reopens a chosen entry at its
 * saved position. initView connects the refresh layout to this activity, builds the adapter
 * through setAdapter and loads the first page with getRecord; load-more and refresh both go back
 * through getRecord. The page counter and recordDataList are shared state: each successful reply
 * appends to the list and advances the page, refresh resets both, and a failed request resets the
 * page and rebuilds the adapter. Tapping a row passes the video id, episode and position to
 * PlayRecordActivity.
 */
package com.teldalia.play0974.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.teldalia.play0974.R;
import com.teldalia.play0974.lanuage.MultiLanguage;
import com.teldalia.play0974.ui.base.App;
import com.teldalia.play0974.ui.base.BaseActivity;
import com.teldalia.play0974.ui.bean.RecordBean;
import com.teldalia.play0974.ui.bean.RecordData;
import com.teldalia.play0974.ui.bean.UserEntity;
import com.teldalia.play0974.ui.network.Callback;
import com.teldalia.play0974.ui.network.OkGoBuilder;
import com.teldalia.play0974.ui.utils.DeviceIdUtil;
import com.teldalia.play0974.ui.utils.L;
import com.teldalia.play0974.ui.view.CornerImageView;
import com.lzy.okgo.model.HttpParams;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yc.video.tool.PlayerUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Acts as its own refresh and load-more listener, so both gestures land in onRefresh and
 * onLoadMore below.
 */
public class MorePlayRecordActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.recycle_user)
    RecyclerView recycleUser;
    private List<UserEntity> list;
    private BaseQuickAdapter<RecordData, BaseViewHolder> adapter;
    /**
     * Next page to request. getRecord sends the current value, and a successful reply increments
     * it, so after the first load it is 2.
     */
    private int page = 1;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.srl_more_item)
    SmartRefreshLayout srlMoreItem;
    /**
     * Rows shown by the adapter; getRecord appends each page here and hands the whole list to the
     * adapter, and onRefresh swaps in a new empty list.
     */
    private List<RecordData> recordDataList;

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    public void initView() {
        tvTitle.setText(getString(R.string.lately_play));
        srlMoreItem.setOnRefreshListener(this);
        srlMoreItem.setOnLoadMoreListener(this);
        // The adapter and list must exist before getRecord, because the reply callback writes into
        // recordDataList and adapter.
        setAdapter();
        getRecord(true);
    }

    /**
     * Creates an empty recordDataList and a new adapter and attaches it to the RecyclerView;
     * onError calls it again, which drops every loaded row.
     */
    private void setAdapter() {
        recordDataList = new ArrayList<>();
        list = new ArrayList<>();
        UserEntity userEntity = new UserEntity();
        userEntity.setItemType(0);
        list.add(userEntity);
        adapter = new BaseQuickAdapter<RecordData, BaseViewHolder>(R.layout.item_record) {
            @Override
            protected void convert(BaseViewHolder helper, RecordData item) {
                // Fills type and name with the plain values first, and the branches below
                // overwrite both; the time label is played position over duration, each formatted
                // by PlayerUtils from its intValue.
                helper.setText(R.id.tv_video_type, item.getVideoType())
                        .setText(R.id.tv_video_name, item.getVideoName())
                        .setText(R.id.tv_time, PlayerUtils.formatTime(item.getCurrentPosition().intValue()) + "/" + PlayerUtils.formatTime(item.getDuration().intValue()));
                // For entries whose type equals this literal, the episode number is added to the
                // name through the drama_num format string; in both branches app language "bo"
                // selects the Z variants of name and type.
                if (item.getVideoType().equals("电视剧")) {
                    String name = String.format(getString(R.string.drama_num), item.getDramaNum() + "");
                    if (MultiLanguage.getPrefAppLocaleLanguage(MorePlayRecordActivity.this).equals("bo")) {
                        helper.setText(R.id.tv_video_name, item.getVideoNameZ() + " " + name).setText(R.id.tv_video_type, item.getVideoTypeZ());
                    } else {
                        helper.setText(R.id.tv_video_name, item.getVideoName() + " " + name).setText(R.id.tv_video_type, item.getVideoType());
                    }
                } else {
                    if (MultiLanguage.getPrefAppLocaleLanguage(MorePlayRecordActivity.this).equals("bo")) {
                        helper.setText(R.id.tv_video_name, item.getVideoNameZ()).setText(R.id.tv_video_type, item.getVideoTypeZ());
                    } else {
                        helper.setText(R.id.tv_video_name, item.getVideoName()).setText(R.id.tv_video_type, item.getVideoType());
                    }
                }

                SeekBar seekBar = helper.getView(R.id.seekBar);
                // Progress is the played fraction scaled to the bar's maximum, and multiplying by
                // 1.0 makes the division floating point: 30000 of 120000 with max 100 gives 0.25 ×
                // 100 = 25, where integer division would give 0.
                seekBar.setProgress((int) ((item.getCurrentPosition().intValue() * 1.0) / item.getDuration().intValue() * seekBar.getMax()));
                // isCharge 0 hides the badge, 1 shows it with "vip", and 2 shows it with the other
                // label.
                if (item.getIsCharge() == 0) {
                    helper.getView(R.id.tv_vip).setVisibility(View.GONE);
                } else if (item.getIsCharge() == 1) {
                    helper.getView(R.id.tv_vip).setVisibility(View.VISIBLE);
                    helper.setText(R.id.tv_vip, "vip");
                } else if (item.getIsCharge() == 2) {
                    helper.getView(R.id.tv_vip).setVisibility(View.VISIBLE);
                    helper.setText(R.id.tv_vip, "付费");
                }
                SimpleDateFormat dt = new SimpleDateFormat("HH:mm");
                int zoneOffset = Calendar.getInstance().getTimeZone().getRawOffset();
                long timeNow = System.currentTimeMillis();
                // Adding the raw zone offset before dividing by the milliseconds in a day turns
                // both instants into local day numbers, so the difference counts calendar days,
                // not 24-hour spans: with an 8 h offset, an update at 23:00 yesterday and now at
                // 01:00 today differ by -1 though only two hours passed.
                long nday = (timeNow + zoneOffset) / (1000 * 3600 * 24) - 0;
                long nday2 = (item.getUpdateTime().getTime() + zoneOffset) / (1000 * 3600 * 24) - 0;
                //依据 nday2 - nday 判断是"今天""昨天"

                if (nday2 - nday == 0) {
                    helper.setText(R.id.tv_play_time, getString(R.string.today) + " " + dt.format(item.getUpdateTime()));
                } else if (nday2 - nday == -1) {
                    helper.setText(R.id.tv_play_time, getString(R.string.yesterday) + " " + dt.format(item.getUpdateTime()));
                } else {
                    // Older entries show month and day when their year matches the current year,
                    // judged by comparing formatted year strings, and the full date otherwise.
                    SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy");

                    if (yearFormat.format(item.getUpdateTime()).equals(yearFormat.format(new Date()))) {
                        helper.setText(R.id.tv_play_time, new SimpleDateFormat("MM-dd HH:mm").format(item.getUpdateTime()));
                    } else
                        helper.setText(R.id.tv_play_time, new SimpleDateFormat("yyyy-MM-dd HH:mm").format(item.getUpdateTime()));
                }

                // Covers are rounded by CornerImageView and loaded by Glide, with the placeholder
                // shown while loading and on error.
                CornerImageView imgCover = helper.getView(R.id.img_cover);
                imgCover.setType(1);
                imgCover.setRoundRadius(20);
                RequestOptions options = new RequestOptions()
                        .centerCrop()
                        .placeholder(R.mipmap.placeholder)
                        .error(R.mipmap.placeholder)
                        .priority(Priority.HIGH);

                Glide.with(MorePlayRecordActivity.this).load(item.getCoverUrl()).apply(options).into(imgCover);
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // isBanner is "no" only when getIsBanner is 0 and "yes" for any other
                        // value; the position is narrowed through intValue before being stored as
                        // a long.
                        Bundle bundle = new Bundle();
                        bundle.putString("id", item.getVideoId());
                        if (item.getIsBanner() == 0) {
                            bundle.putString("isBanner", "no");
                        } else {
                            bundle.putString("isBanner", "yes");
                        }
                        bundle.putLong("currentPosition", item.getCurrentPosition().intValue());
                        bundle.putInt("drama", item.getDramaNum());
                        InputActivity(PlayRecordActivity.class, bundle);
                    }
                });
            }
        };
        recycleUser.setItemAnimator(new DefaultItemAnimator());
        recycleUser.setLayoutManager(new LinearLayoutManager(App.getContext()));
        recycleUser.setAdapter(adapter);

    }

    /**
     * Requests one page of 8 records for the current page number, identifying the user by login id
     * when logged in and by device id otherwise; isLoading goes straight to the request builder
     * and is true only for the first load from initView.
     */
    private void getRecord(boolean isLoading) {
        HttpParams params = new HttpParams();
        params.put("page", page, false);
        params.put("limit", 8, false);
        if (isLogin()) {
            params.put("userId", App.getInstance().getLoginUserId(), false);
        } else {
            params.put("userId", DeviceIdUtil.getDeviceId(App.getContext()), false);
        }
        OkGoBuilder.getInstance().Builder(this, isLoading)
                .url(getString(R.string.url) + "/record/playRecord")
                .method(1)
                .params(params)
                .cls(RecordBean.class)
                .callback(new Callback<RecordBean>() {
                    @Override
                    public void onSuccess(RecordBean recordBean, int requestCode) {
                        // Both indicators stop whatever the reply code, so a non-zero code ends
                        // the spinner without changing page or rows.
                        srlMoreItem.finishRefresh();
                        srlMoreItem.finishLoadMore();
                        if (recordBean.getCode() == 0) {
                            // Only code 0 advances the page; when the reply reports no next page,
                            // load-more is switched off until onRefresh turns it on again.
                            page++;
                            if (!recordBean.getData().getHasNext()) {
                                srlMoreItem.setEnableLoadMore(false);
                            }
                            recordDataList.addAll(recordBean.getData().getList());
                            // The whole accumulated list goes to the adapter, not just the new
                            // page.
                            adapter.setList(recordDataList);
                        }
                    }

                    @Override
                    public void onError(Throwable e, int requestCode) {
                        srlMoreItem.finishRefresh();
                        srlMoreItem.finishLoadMore();
                        // A failure sets the page back to 1, and setAdapter replaces list and
                        // adapter with empty ones, so the screen clears and the next load starts
                        // from the first page.
                        page = 1;
                        setAdapter();
                        L.i("zc", e.getMessage());
                    }
                })
                .build();
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_play_record;
    }

    @Override
    public View getLayoutView() {
        return null;
    }

    @OnClick(R.id.ll_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Asks for the page the counter was left at by the last successful reply.
        getRecord(false);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resets paging and starts a new list, so the reply replaces the old rows instead of being
        // appended to them; load-more, which a last page turned off, is on again.
        page = 1;
        recordDataList = new ArrayList<>();
        srlMoreItem.setEnableLoadMore(true);
        getRecord(false);
    }
}
