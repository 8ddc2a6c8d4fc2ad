// Stand-in for the yc video player (com.yc.video.ui.view): a view laid over the player by
// BasisVideoController, told of the player's states and progress.
package com.yc.video.ui.view;

import android.view.View;
import android.view.animation.Animation;

import androidx.annotation.NonNull;

import com.yc.video.bridge.ControlWrapper;

public interface InterControlView {

    void attach(@NonNull ControlWrapper controlWrapper);

    View getView();

    /** The controls were shown or hidden by a tap on the player. */
    void onVisibilityChanged(boolean isVisible, Animation anim);

    /** VideoPlayer.STATE_*. */
    void onPlayStateChanged(int playState);

    /** VideoPlayer.PLAYER_NORMAL or PLAYER_FULL_SCREEN. */
    void onPlayerStateChanged(int playerState);

    void onLockStateChanged(boolean isLocked);

    /** Milliseconds, every second while playing. */
    void setProgress(int duration, int position);
}
