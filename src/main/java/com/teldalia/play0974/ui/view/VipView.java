/*
 * Overlay control for the yc video player that blocks paid content: on each progress tick it
 * decides, from isCharge, the video type, the episode index and the user's login and VIP flags,
 * whether to show itself and pause playback. mControlWrapper is stored in attach and used by every
 * show path and click, so attach must happen before progress arrives. The overlay offers leaving
 * full screen, opening VIP through OnOpenVipListener, and replay.
 */
package com.teldalia.play0974.ui.view;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.teldalia.play0974.R;
import com.yc.video.bridge.ControlWrapper;
import com.yc.video.tool.PlayerUtils;
import com.yc.video.ui.view.InterControlView;

/**
 * VIP提醒界面
 */
public class VipView extends FrameLayout implements InterControlView, View.OnClickListener {

    private Context mContext;
    private int progress;
    private ControlWrapper mControlWrapper;
    private ImageView mIvStopFullscreen;
    private LinearLayout llOpenVip, llReplay;
    private TextView tvMsg;
    private OnOpenVipListener onOpenVipListener;

    private int position;
    private String videoType;
    private boolean isUserVip, isUserLogin;
    private int isCharge;

    /**
     * The only constructor that sets the gating fields; the attribute constructors leave isCharge
     * at 0, so setVipShow only hides the view and never reads the null videoType.
     */
    public VipView(Context context, boolean isUserVip, boolean isUserLogin, int isCharge, String videoType, int position) {
        super(context);
        this.isCharge = isCharge;
        this.isUserLogin = isUserLogin;
        this.isUserVip = isUserVip;
        this.videoType = videoType;
        this.position = position;
        init(context);
    }

    public VipView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public VipView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * The view starts hidden and non-clickable; the layout is inflated straight into this frame.
     */
    private void init(Context context) {
        mContext = context;
        setVisibility(GONE);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.custom_video_player_vip, this, true);
        initFindViewById(inflate);
        initListener();
        setClickable(false);
    }

    private void initFindViewById(View rootView) {
        mIvStopFullscreen = rootView.findViewById(R.id.iv_stop_fullscreen);
        llOpenVip = rootView.findViewById(R.id.ll_open_vip);
        llReplay = rootView.findViewById(R.id.ll_replay);
        tvMsg = rootView.findViewById(R.id.tv_msg);
    }


    private void initListener() {
        mIvStopFullscreen.setOnClickListener(this);
        llOpenVip.setOnClickListener(this);
        llReplay.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.iv_stop_fullscreen:
                // Full screen is left only when active and the hosting Activity is found and not
                // finishing; orientation is forced to portrait before stopFullScreen.
                if (mControlWrapper.isFullScreen()) {
                    Activity activity = PlayerUtils.scanForActivity(mContext);
                    if (activity != null && !activity.isFinishing()) {
                        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                        mControlWrapper.stopFullScreen();
                    }
                }
                break;
            case R.id.ll_open_vip:
                onOpenVipListener.openVip();
                break;
            case R.id.ll_replay:
                mControlWrapper.replay(true);
                break;
            default:

        }
    }


    @Override
    public void attach(@NonNull ControlWrapper controlWrapper) {
        mControlWrapper = controlWrapper;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {

    }

    @Override
    public void onPlayStateChanged(int playState) {
        switch (playState) {
            case 4:
                mControlWrapper.pause();
                break;
            default:
        }
    }

    /**
     * With a display cutout, the exit button is shifted right by the cutout height in landscape
     * and reset to zero margins in portrait and reverse landscape; other orientations keep their
     * margins. The cast requires the button's parent to be a LinearLayout.
     */
    @Override
    public void onPlayerStateChanged(int playerState) {// 播放器状态改变，包括普通播放器、全屏、小屏这3种情况
        //需要监听双屏状态下对刘海的识别做适配
        Activity activity = PlayerUtils.scanForActivity(mContext);
        if (activity != null && mControlWrapper.hasCutout()) {
            int orientation = activity.getRequestedOrientation();
            int cutoutHeight = mControlWrapper.getCutoutHeight();
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mIvStopFullscreen.getLayoutParams();
            if (orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                lp.setMargins(0, 0, 0, 0);
            } else if (orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                lp.setMargins(cutoutHeight, 0, 0, 0);
            } else if (orientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {
                lp.setMargins(0, 0, 0, 0);
            }
        }
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
    }

    /**
     * duration is ignored; visibility is re-evaluated on every tick from the current position.
     */
    @Override
    public void setProgress(int duration, int position) {
        this.setVipShow(position);
    }

    /**
     * Thresholds are milliseconds: "电影" allows 6 * 60 * 1000 = 360000 ms and any other non-"电视剧"
     * type 60000 ms. A non-VIP user reaching 360000 ms of a "电影" gets the overlay.
     */
    private void setVipShow(int position) {
        if (isCharge == 1) {
            if (videoType.equals("电视剧")) {
                showDrama();
            } else if (videoType.equals("电影")) {
                showMedia(position, 6 * 60 * 1000);
            } else {
                showMedia(position, 60 * 1000);
            }
        } else {
            this.setVisibility(View.GONE);
        }
    }

    /**
     * Gating depends on the episode index, not the playback position, so index 3 for a logged-out
     * or non-VIP user is paused at the first tick, with replay hidden.
     */
    private void showDrama() {
        if (position > 2) {
            if (this.isUserLogin) {
                if (!isUserVip) {
                    showVipMedia(View.GONE, R.string.vip_look);
                } else {
                    this.setVisibility(View.GONE);
                }
            } else {
                showVipMedia(View.GONE, R.string.vip_look);
            }
        } else {
            this.setVisibility(View.GONE);
        }
    }

    /**
     * Only a logged-in VIP is exempt; a logged-out user is gated whatever isUserVip holds, and
     * replay stays visible.
     */
    private void showMedia(int position, int time) {
        if (isUserLogin) {
            if (!this.isUserVip) {
                if (position >= time) {
                    showVipMedia(View.VISIBLE, R.string.try_it);
                } else {
                    this.setVisibility(View.GONE);
                }
            } else {
                this.setVisibility(View.GONE);
            }
        } else {
            if (position >= time) {
                showVipMedia(View.VISIBLE, R.string.try_it);
            } else {
                this.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Pauses first, then shows the overlay above sibling controls and sets the replay visibility
     * and message.
     */
    private void showVipMedia(int visibility, int msg) {
        mControlWrapper.pause();
        this.setVisibility(View.VISIBLE);
        this.bringToFront();
        llReplay.setVisibility(visibility);
        tvMsg.setText(mContext.getString(msg));
    }

    public void setOnOpenVipListener(OnOpenVipListener onOpenVipListener) {
        this.onOpenVipListener = onOpenVipListener;
    }

    public interface OnOpenVipListener {
        void openVip();
    }
}
