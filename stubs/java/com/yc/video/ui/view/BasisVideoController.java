// Stand-in for the yc video player (com.yc.video.ui.view): the layer over a VideoPlayer. It shows the
// cover (getThumb; this stand-in draws no video frames, so the cover stays as the picture), holds the
// control views, tells them the play states and, every second while playing, the progress; a tap on
// it shows or hides the controls. The default controls are a bar with play/pause, title and time,
// and full screen.
package com.yc.video.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.DisplayCutout;
import android.view.Gravity;
import android.view.View;
import android.view.WindowInsets;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yc.video.bridge.ControlWrapper;
import com.yc.video.player.VideoPlayer;
import com.yc.video.player.VideoViewManager;
import com.yc.video.tool.PlayerUtils;

import java.util.ArrayList;
import java.util.List;

public class BasisVideoController extends FrameLayout {

    private final List<InterControlView> components = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ImageView thumb;
    private ControlWrapper controlWrapper;
    private boolean adaptCutout;
    private boolean showing = true;
    private final Runnable progressTick = new Runnable() {
        @Override
        public void run() {
            setProgress((int) controlWrapper.getDuration(), (int) controlWrapper.getCurrentPosition());
            // A control view may have paused the player on this progress.
            if (controlWrapper != null && controlWrapper.isPlaying()) {
                handler.postDelayed(this, 1000);
            }
        }
    };

    public BasisVideoController(Context context) {
        this(context, null);
    }

    public BasisVideoController(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BasisVideoController(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        adaptCutout = VideoViewManager.getConfig().adaptCutout;
        thumb = new ImageView(context);
        thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(thumb, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // The controls stay as they are until the next tap in this stub; the library's controller
        // also hides them by itself after a few seconds.
        setOnClickListener(v -> {
            showing = !showing;
            for (InterControlView component : components) {
                component.onVisibilityChanged(showing, null);
            }
        });
    }

    public ImageView getThumb() {
        return thumb;
    }

    public void setAdaptCutout(boolean adaptCutout) {
        this.adaptCutout = adaptCutout;
    }

    /** Whether the controls keep clear of a display cutout: asked for, and the screen has one. */
    public boolean hasCutout() {
        return adaptCutout && getCutoutHeight() > 0;
    }

    public int getCutoutHeight() {
        WindowInsets insets = getRootWindowInsets();
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P || insets == null || insets.getDisplayCutout() == null) {
            return 0;
        }
        DisplayCutout cutout = insets.getDisplayCutout();
        return Math.max(cutout.getSafeInsetTop(), cutout.getSafeInsetLeft());
    }

    public void addDefaultControlComponent(String title) {
        addControlComponent(new ControlBar(getContext(), title));
    }

    public void addControlComponent(InterControlView... views) {
        for (InterControlView view : views) {
            components.add(view);
            addView(view.getView());
            if (controlWrapper != null) {
                view.attach(controlWrapper);
            }
        }
    }

    /** Called by VideoPlayer.setController; null when another controller takes this one's place. */
    public void setMediaPlayer(VideoPlayer<?> player) {
        handler.removeCallbacks(progressTick);
        controlWrapper = player == null ? null : new ControlWrapper(player, this);
        for (InterControlView component : components) {
            if (controlWrapper != null) {
                component.attach(controlWrapper);
            }
        }
    }

    /** Called by VideoPlayer on each play state. */
    public void setPlayState(int playState) {
        handler.removeCallbacks(progressTick);
        if (playState == VideoPlayer.STATE_PLAYING) {
            handler.post(progressTick);
        }
        for (InterControlView component : new ArrayList<>(components)) {
            component.onPlayStateChanged(playState);
        }
    }

    /** Called by VideoPlayer when it enters or leaves full screen. */
    public void setPlayerState(int playerState) {
        for (InterControlView component : components) {
            component.onPlayerStateChanged(playerState);
        }
    }

    protected void setProgress(int duration, int position) {
        for (InterControlView component : new ArrayList<>(components)) {
            component.setProgress(duration, position);
        }
    }

    /** The default controls: play/pause, the title with the time, and full screen on or off. */
    private static class ControlBar extends LinearLayout implements InterControlView {

        private final ImageView playButton;
        private final TextView timeText;
        private final String title;
        private ControlWrapper controlWrapper;

        ControlBar(Context context, String title) {
            super(context);
            this.title = title == null || title.isEmpty() ? "" : title + "  ";
            setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
            setGravity(Gravity.CENTER_VERTICAL);
            setBackgroundColor(0x80000000);
            playButton = new ImageView(context);
            playButton.setImageResource(android.R.drawable.ic_media_play);
            playButton.setOnClickListener(v -> {
                if (controlWrapper.isPlaying()) {
                    controlWrapper.pause();
                } else {
                    controlWrapper.start();
                }
            });
            addView(playButton);
            timeText = new TextView(context);
            timeText.setTextColor(Color.WHITE);
            timeText.setText(this.title);
            addView(timeText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            ImageView fullScreenButton = new ImageView(context);
            fullScreenButton.setImageResource(android.R.drawable.ic_menu_zoom);
            fullScreenButton.setOnClickListener(v -> {
                if (controlWrapper.isFullScreen()) {
                    controlWrapper.stopFullScreen();
                } else {
                    controlWrapper.startFullScreen();
                }
            });
            addView(fullScreenButton);
        }

        @Override
        public void attach(@NonNull ControlWrapper controlWrapper) {
            this.controlWrapper = controlWrapper;
        }

        @Override
        public View getView() {
            return this;
        }

        @Override
        public void onVisibilityChanged(boolean isVisible, Animation anim) {
            setVisibility(isVisible ? VISIBLE : GONE);
        }

        @Override
        public void onPlayStateChanged(int playState) {
            playButton.setImageResource(playState == VideoPlayer.STATE_PLAYING
                    ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
        }

        @Override
        public void onPlayerStateChanged(int playerState) {
        }

        @Override
        public void onLockStateChanged(boolean isLocked) {
        }

        @Override
        public void setProgress(int duration, int position) {
            timeText.setText(title + PlayerUtils.formatTime(position) + "/" + PlayerUtils.formatTime(duration));
        }
    }
}
