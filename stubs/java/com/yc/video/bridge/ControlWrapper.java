// Stand-in for the yc video player (com.yc.video.bridge): what the control views may do with the
// player and its controller.
package com.yc.video.bridge;

import com.yc.video.player.VideoPlayer;
import com.yc.video.ui.view.BasisVideoController;

public class ControlWrapper {

    private final VideoPlayer<?> player;
    private final BasisVideoController controller;

    public ControlWrapper(VideoPlayer<?> player, BasisVideoController controller) {
        this.player = player;
        this.controller = controller;
    }

    public void start() {
        player.start();
    }

    public void pause() {
        player.pause();
    }

    public boolean isPlaying() {
        return player.isPlaying();
    }

    /** Plays again, from the start when resetPosition. */
    public void replay(boolean resetPosition) {
        if (resetPosition) {
            player.seekTo(0);
        }
        player.start();
    }

    public long getDuration() {
        return player.getDuration();
    }

    public long getCurrentPosition() {
        return player.getCurrentPosition();
    }

    public boolean isFullScreen() {
        return player.isFullScreen();
    }

    public void startFullScreen() {
        player.startFullScreen();
    }

    public void stopFullScreen() {
        player.stopFullScreen();
    }

    public boolean hasCutout() {
        return controller.hasCutout();
    }

    public int getCutoutHeight() {
        return controller.getCutoutHeight();
    }
}
