// Stand-in for the yc video player (com.yc.video.player): the player view. start() opens the url set
// last in the kernel (IjkVideoPlayer) and moves through the play states below; the controller shows
// the cover and the controls over it. Leaving a started video (release) reports its position to the
// config's BuriedPointEvent with the id, isBanner and drama number setVideoInfo gave for it.
package com.yc.video.player;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.media.AudioManager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.yc.kernel.impl.ijk.IjkVideoPlayer;
import com.yc.video.config.BuriedPointEvent;
import com.yc.video.config.VideoPlayerConfig;
import com.yc.video.tool.PlayerUtils;
import com.yc.video.ui.view.BasisVideoController;

import java.util.ArrayList;
import java.util.List;

public class VideoPlayer<P extends IjkVideoPlayer> extends FrameLayout {

    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;
    /**
     * This stub never enters an error or buffering state; the library's player also has those
     * states and reports them to its controller and listeners.
     */
    public static final int STATE_COMPLETED = 5;

    public static final int PLAYER_NORMAL = 10;
    public static final int PLAYER_FULL_SCREEN = 11;

    /** Holds the controller; moved onto the activity's content in full screen. */
    private final FrameLayout container;
    private final List<SimpleStateListener> listeners = new ArrayList<>();
    private BasisVideoController controller;
    private VideoPlayerBuilder builder;
    private P kernel;
    private int state = STATE_IDLE;
    private boolean fullScreen;
    private boolean audioFocus;

    /** What the next start() plays. */
    private String url, videoId, isBanner;
    private int dramaNum;
    /** What the started video is. */
    private String playingUrl, playingId, playingIsBanner;
    private int playingDramaNum;

    public VideoPlayer(Context context) {
        this(context, null);
    }

    public VideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        container = new FrameLayout(context);
        container.setBackgroundColor(Color.BLACK);
        addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setController(BasisVideoController videoController) {
        if (controller == videoController) {
            return;
        }
        if (controller != null) {
            controller.setMediaPlayer(null);
            container.removeView(controller);
        }
        controller = videoController;
        container.addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        controller.setMediaPlayer(this);
        controller.setPlayState(state);
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVideoBuilder(VideoPlayerBuilder videoBuilder) {
        builder = videoBuilder;
    }

    /** This app's own addition: the video's id, "yes" for a banner video, and the episode number. */
    public void setVideoInfo(String id, String isBanner, int dramaNum) {
        this.videoId = id;
        this.isBanner = isBanner;
        this.dramaNum = dramaNum;
    }

    /** No video frames are drawn by this stand-in, so there is no picture to scale. */
    public void setScreenScaleType(int screenScaleType) {
    }

    public void addOnStateChangeListener(SimpleStateListener listener) {
        listeners.add(listener);
    }

    public void clearOnStateChangeListeners() {
        listeners.clear();
    }

    /**
     * Opens the url set last (once released or new); goes on after a pause; plays a completed video
     * again from its start. The builder set last applies to this opening only.
     */
    @SuppressWarnings("unchecked")
    public void start() {
        if (state == STATE_PAUSED) {
            play();
        } else if (state == STATE_COMPLETED) {
            kernel.seekTo(0);
            play();
        } else if (state == STATE_IDLE && url != null) {
            VideoPlayerConfig config = VideoViewManager.getConfig();
            playingUrl = url;
            playingId = videoId;
            playingIsBanner = isBanner;
            playingDramaNum = dramaNum;
            int skipPosition = builder == null ? 0 : builder.skipPosition;
            audioFocus = builder == null || builder.enableAudioFocus == null
                    ? config.enableAudioFocus : builder.enableAudioFocus;
            builder = null;
            if (audioFocus) {
                audioManager().requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
            }
            P opened = (P) config.playerFactory.createPlayer();
            kernel = opened;
            setState(STATE_PREPARING);
            config.buriedPointEvent.playerIn(playingUrl);
            opened.open(playingUrl, () -> {
                setState(STATE_PREPARED);
                if (skipPosition > 0 && skipPosition < opened.getDuration()) {
                    opened.seekTo(skipPosition);
                }
                play();
            }, this::complete);
        }
    }

    private void play() {
        kernel.start();
        setState(STATE_PLAYING);
    }

    private void complete() {
        // Reported first: a listener may already open the next video on the state change.
        VideoViewManager.getConfig().buriedPointEvent.playerCompletion(playingUrl);
        setState(STATE_COMPLETED);
    }

    public void pause() {
        if (state == STATE_PLAYING) {
            kernel.pause();
            setState(STATE_PAUSED);
        }
    }

    public void resume() {
        if (state == STATE_PAUSED) {
            play();
        }
    }

    public void seekTo(long position) {
        if (kernel != null) {
            kernel.seekTo(position);
        }
    }

    /** Leaves the started video, reporting where it was left, and goes back to idle. */
    public void release() {
        if (state == STATE_IDLE) {
            return;
        }
        BuriedPointEvent event = VideoViewManager.getConfig().buriedPointEvent;
        long duration = kernel.getDuration();
        long position = kernel.getCurrentPosition();
        event.playerOutProgress(playingUrl, duration, position);
        event.playerOutProgress(playingUrl, duration, position, playingId, playingIsBanner, playingDramaNum);
        event.playerOutProgress(playingUrl, (float) position / duration);
        event.playerDestroy(playingUrl);
        kernel.release();
        kernel = null;
        if (audioFocus) {
            audioManager().abandonAudioFocus(null);
        }
        setState(STATE_IDLE);
    }

    public boolean isPlaying() {
        return state == STATE_PLAYING;
    }

    public long getCurrentPosition() {
        return kernel == null ? 0 : kernel.getCurrentPosition();
    }

    public long getDuration() {
        return kernel == null ? 0 : kernel.getDuration();
    }

    public boolean isFullScreen() {
        return fullScreen;
    }

    /** Turns the activity to landscape and lays the player over its whole content. */
    public void startFullScreen() {
        // System bars stay shown in this stub, while the library hides them when the player fills
        // the screen.
        Activity activity = PlayerUtils.scanForActivity(getContext());
        if (fullScreen || activity == null) {
            return;
        }
        fullScreen = true;
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        removeView(container);
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (controller != null) {
            controller.setPlayerState(PLAYER_FULL_SCREEN);
        }
    }

    public void stopFullScreen() {
        Activity activity = PlayerUtils.scanForActivity(getContext());
        if (!fullScreen || activity == null) {
            return;
        }
        fullScreen = false;
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        ((ViewGroup) container.getParent()).removeView(container);
        addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (controller != null) {
            controller.setPlayerState(PLAYER_NORMAL);
        }
    }

    /** Back leaves full screen first; answers whether it did. */
    public boolean onBackPressed() {
        if (fullScreen) {
            stopFullScreen();
            return true;
        }
        return false;
    }

    private AudioManager audioManager() {
        return (AudioManager) VideoViewManager.getConfig().context.getSystemService(Context.AUDIO_SERVICE);
    }

    private void setState(int playState) {
        state = playState;
        if (VideoViewManager.getConfig().logEnabled) {
            Log.d("VideoPlayer", "play state " + playState + " " + playingUrl);
        }
        if (controller != null) {
            controller.setPlayState(playState);
        }
        for (SimpleStateListener listener : new ArrayList<>(listeners)) {
            listener.onPlayStateChanged(playState);
        }
    }
}
