// Stand-in for the yc video player (com.yc.video.player): holds the VideoPlayerConfig all players use.
package com.yc.video.player;

import com.yc.video.config.VideoPlayerConfig;

public final class VideoViewManager {

    private static VideoPlayerConfig config;

    public static void setConfig(VideoPlayerConfig playerConfig) {
        config = playerConfig;
    }

    /**
     * This stub gives null until setConfig has run, so building a controller or starting a player
     * before then fails. The library's getConfig builds and keeps a default config when none was
     * set.
     */
    public static VideoPlayerConfig getConfig() {
        return config;
    }
}
