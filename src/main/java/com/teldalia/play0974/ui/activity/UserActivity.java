/*
 * Shows the "mine" screen: a UserView header with profile and menu entries above a list of up to
 * five recent play records. On every onResume, a logged-in user is first refreshed through doWork
 * and then the records load. A guest's records load straight away, keyed by device id. Each
 * getRecord result rebuilds the adapter and header through setAdapter, so the list always shows
 * the latest fetch. Header taps arrive through the UserView.OnClickListeners callback; only the
 * back button is bound directly.
 */
package com.teldalia.play0974.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.teldalia.play0974.ui.base.BaseEntity;
import com.teldalia.play0974.ui.bean.LoginBean;
import com.teldalia.play0974.ui.bean.RecordBean;
import com.teldalia.play0974.ui.bean.RecordData;
import com.teldalia.play0974.ui.bean.UserEntity;
import com.teldalia.play0974.ui.bean.UserInfo;
import com.teldalia.play0974.ui.network.Callback;
import com.teldalia.play0974.ui.network.OkGoBuilder;
import com.teldalia.play0974.ui.utils.DeviceIdUtil;
import com.teldalia.play0974.ui.utils.L;
import com.teldalia.play0974.ui.utils.SPUtils;
import com.teldalia.play0974.ui.view.CornerImageView;
import com.teldalia.play0974.ui.view.UserView;
import com.lzy.okgo.model.HttpParams;
import com.yc.video.tool.PlayerUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class UserActivity extends BaseActivity implements UserView.OnClickListeners {


    @BindView(R.id.recycle_user)
    RecyclerView recycleUser;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Recreated by setAdapter on every record load. Its rows bind RecordData, and the UserView
     * sits above them as a header.
     */
    private BaseQuickAdapter<RecordData, BaseViewHolder> adapter;
    private List<UserEntity> list;
    private List<RecordData> recordDataList;

    @Override
    public View getLayoutView() {
        return null;
    }


    @Override
    public int getLayoutId() {
        return R.layout.ac_user;
    }

    /**
     * Runs on every return to this screen, so profile and history refresh after visits to
     * settings, playback or login.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Logged-in users get a fresh user record first; doWork then calls getRecord and initView
        // whether or not that refresh worked.
        if (isLogin()) {
            doWork();
        } else {
            initView();
            getRecord();
        }

    }

    @Override
    public void initView() {
        tvTitle.setText(getString(R.string.mine));
    }

    /**
     * Builds a fresh UserView header, wires its clicks to this activity and attaches a new
     * adapter, replacing any earlier one.
     */
    private void setAdapter() {
        UserView view = new UserView(this);
        view.setOnClickListeners(this);
        recordDataList = new ArrayList<>();
        list = new ArrayList<>();
        UserEntity entity = new UserEntity();
        entity.setItemType(0);
        list.add(entity);
        adapter = new BaseQuickAdapter<RecordData, BaseViewHolder>(R.layout.item_record) {
            @Override
            protected void convert(@NonNull BaseViewHolder viewHolder, RecordData data) {
                // Sets the base row text; the branches below overwrite name and type with the
                // fields for the current language.
                viewHolder.setText(R.id.tv_video_type, data.getVideoType())
                        .setText(R.id.tv_video_name, data.getVideoName())
                        .setText(R.id.tv_time, PlayerUtils.formatTime(data.getCurrentPosition().intValue()) + "/" + PlayerUtils.formatTime(data.getDuration().intValue()));
                // Rows for TV series append the episode number through the drama_num format
                // string.
                if (data.getVideoType().equals("电视剧")) {
                    String dramaNum = String.format(getString(R.string.drama_num), data.getDramaNum() + "");
                    // Under the "bo" app locale, the Z-suffixed name and type fields are shown
                    // instead.
                    if (MultiLanguage.getPrefAppLocaleLanguage(UserActivity.this).equals("bo")) {
                        viewHolder.setText(R.id.tv_video_name, data.getVideoNameZ() + " " + dramaNum).setText(R.id.tv_video_type, data.getVideoTypeZ());
                    } else {
                        viewHolder.setText(R.id.tv_video_name, data.getVideoName() + " " + dramaNum).setText(R.id.tv_video_type, data.getVideoType());
                    }

                } else {
                    if (MultiLanguage.getPrefAppLocaleLanguage(UserActivity.this).equals("bo")) {
                        viewHolder.setText(R.id.tv_video_name, data.getVideoNameZ()).setText(R.id.tv_video_type, data.getVideoTypeZ());
                    } else {
                        viewHolder.setText(R.id.tv_video_name, data.getVideoName()).setText(R.id.tv_video_type, data.getVideoType());
                    }
                }

                SeekBar seekBar = viewHolder.getView(R.id.seekBar);
                // Scales the played fraction by the bar's max. For example, a position of 30000
                // out of 120000 on a max of 100 gives 25.
                seekBar.setProgress((int) (data.getCurrentPosition().intValue() * 1.0 / data.getDuration().intValue() * seekBar.getMax()));
                // 0 hides the badge, 1 shows "vip" and 2 shows the paid label. Any other value
                // leaves the badge as the recycled row had it.
                if (data.getIsCharge() == 0) {
                    viewHolder.getView(R.id.tv_vip).setVisibility(View.GONE);
                } else if (data.getIsCharge() == 1) {
                    viewHolder.getView(R.id.tv_vip).setVisibility(View.VISIBLE);
                    viewHolder.setText(R.id.tv_vip, "vip");
                } else if (data.getIsCharge() == 2) {
                    viewHolder.getView(R.id.tv_vip).setVisibility(View.VISIBLE);
                    viewHolder.setText(R.id.tv_vip, "付费");
                }
                SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
                Calendar cal = Calendar.getInstance();
                int timeZoneOffset = cal.getTimeZone().getRawOffset();
                // day numbers in local time, used to tell today and yesterday apart
                long day_current = (System.currentTimeMillis() + timeZoneOffset) / 86400000L;
                long day_update = (data.getUpdateTime().getTime() + timeZoneOffset) / 86400000L;
                // A day difference of 0 is labelled today and -1 yesterday, each with hour and
                // minute. Older entries fall through to the date formats below.
                if (day_update - day_current == 0) {
                    viewHolder.setText(R.id.tv_play_time, getString(R.string.today) + " " + sdf.format(data.getUpdateTime()));
                } else if (day_update - day_current == -1) {
                    viewHolder.setText(R.id.tv_play_time, getString(R.string.yesterday) + " " + sdf.format(data.getUpdateTime()));
                } else {
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy");
                    // Older entries from the current calendar year drop the year and show
                    // month-day and time. Entries from an earlier year show the full date.
                    if (simpleDateFormat.format(data.getUpdateTime()).equals(simpleDateFormat.format(new Date()))) {
                        viewHolder.setText(R.id.tv_play_time, new SimpleDateFormat("MM-dd HH:mm").format(data.getUpdateTime()));
                    } else {
                        viewHolder.setText(R.id.tv_play_time, new SimpleDateFormat("yyyy-MM-dd HH:mm").format(data.getUpdateTime()));
                    }
                }
                CornerImageView imageView = viewHolder.getView(R.id.img_cover);
                imageView.setType(1);
                imageView.setRoundRadius(20);
                RequestOptions options = new RequestOptions().centerCrop()
                        .placeholder(R.mipmap.placeholder)
                        .error(R.mipmap.placeholder)
                        .priority(Priority.HIGH);
                Glide.with(UserActivity.this).load(data.getCoverUrl()).apply(options).into(imageView);
                // Tapping a row reopens that video at its saved point.
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        inputActivity(data);
                    }
                });
            }
        };
        recycleUser.setItemAnimator(new DefaultItemAnimator());
        recycleUser.setLayoutManager(new LinearLayoutManager(App.getContext()));
        adapter.addHeaderView(view);
        recycleUser.setAdapter(adapter);
    }

    /**
     * Sends the video id, a yes/no banner flag (0 means no, any other value yes), the saved
     * position and the episode number to PlayRecordActivity.
     */
    private void inputActivity(RecordData data) {
        Bundle bundle = new Bundle();
        bundle.putString("id", data.getVideoId());
        if (data.getIsBanner().intValue() == 0) {
            bundle.putString("isBanner", "no");
        } else {
            bundle.putString("isBanner", "yes");
        }
        // The position is truncated to int before being stored as a long.
        bundle.putLong("currentPosition", data.getCurrentPosition().intValue());
        bundle.putInt("drama", data.getDramaNum());
        InputActivity(PlayRecordActivity.class, bundle);
    }


    /**
     * Same user lookup as after a profile edit. On code 0 the cached preference entries are
     * removed and App receives the new id and record; on any other code the old cache stays.
     */
    private void doWork() {
        HttpParams params = new HttpParams();
        params.put("id", App.getInstance().getLoginUserId(), false);
        OkGoBuilder.getInstance()
                .Builder(this, false)
                .url(getString(R.string.url) + "/user/getUserByIdForApp")
                .method(2)
                .params(params)
                .cls(LoginBean.class)
                .callback(new Callback<BaseEntity>() {
                    @Override
                    public void onSuccess(BaseEntity data, int index) {
                        // A result of any other type is ignored entirely, and in that case no
                        // record load follows.
                        if (data instanceof LoginBean) {
                            if (data.getCode() == 0) {
                                SPUtils.remove(UserActivity.this, "userId");
                                SPUtils.remove(UserActivity.this, "userInfo");
                                UserInfo userInfo = ((LoginBean) data).getData();
                                App.getInstance().setUserId(userInfo.getId());
                                App.getInstance().setUserInfo(userInfo);
                            }
                            getRecord();
                            initView();
                        }
                    }

                    @Override
                    public void onError(Throwable e, int index) {
                        getRecord();
                        initView();
                    }
                })
                .build();
    }

    /**
     * Requests page 1 with 5 items. Guests are identified by device id, so their history can still
     * be found.
     */
    private void getRecord() {
        HttpParams params = new HttpParams();
        params.put("page", 1, false);
        params.put("limit", 5, false);
        if (isLogin()) {
            params.put("userId", App.getInstance().getLoginUserId(), false);
        } else {
            params.put("userId", DeviceIdUtil.getDeviceId(App.getContext()), false);
        }
        OkGoBuilder.getInstance()
                .Builder(this, false)
                .url(getString(R.string.url) + "/record/playRecord")
                .method(1)
                .params(params)
                .cls(RecordBean.class)
                .callback(new Callback<BaseEntity>() {
                    @Override
                    public void onSuccess(BaseEntity data, int index) {
                        if (data instanceof RecordBean) {
                            // The adapter is rebuilt before the data goes in. The records are
                            // copied into a new list, so the adapter holds its own list rather
                            // than the response's.
                            setAdapter();
                            recordDataList = new ArrayList<>();
                            recordDataList.addAll(((RecordBean) data).getData().getList());
                            adapter.setList(recordDataList);
                        }

                    }

                    @Override
                    public void onError(Throwable e, int index) {
                        // On failure the header still appears, above an empty list.
                        setAdapter();
                        L.i("zc", e.getMessage());
                    }
                })
                .build();
    }


    @OnClick(R.id.ll_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * Handles taps from the UserView header. Settings, more records, about and VIP open for
     * everyone. Profile settings, favourites and likes need a login and otherwise show the login
     * popup.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_setting:
                InputActivity(SettingActivity.class, null);
                break;
            case R.id.imageView4:
                if (isLogin()) {
                    InputActivity(UserSettingActivity.class, null);
                } else {
                    showLoginPop();
                }
                break;
            // Tapping the name does something only for guests.
            case R.id.tv_user:
                if (!isLogin()) {
                    showLoginPop();
                }
                break;
            case R.id.rel_more:
                InputActivity(MorePlayRecordActivity.class, null);
                break;
            case R.id.ll_collect:
                if (isLogin()) {
                    Bundle bundle = new Bundle();
                    // The two list entries share LikesActivity and differ only in type: 1 here, 0
                    // for ll_likes.
                    bundle.putInt("type", 1);
                    InputActivity(LikesActivity.class, bundle);
                } else {
                    showLoginPop();
                }

                break;
            case R.id.ll_likes:
                if (isLogin()) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 0);
                    InputActivity(LikesActivity.class, bundle);
                } else {
                    showLoginPop();
                }

                break;
            case R.id.rel_about_us:
                InputActivity(AboutUsActivity.class, null);
                break;
            case R.id.relativeLayout:
                InputActivity(VipActivity.class, null);
                break;
        }
    }
}
