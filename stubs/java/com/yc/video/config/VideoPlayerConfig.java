// Stand-in for the yc video player (com.yc.video.config): the settings every VideoPlayer of the app
// uses, made once in App through newBuilder().
package com.yc.video.config;

import android.content.Context;

import com.yc.kernel.factory.PlayerFactory;

public final class VideoPlayerConfig {

    public final Context context;
    public final BuriedPointEvent buriedPointEvent;
    public final boolean logEnabled;
    public final boolean enableAudioFocus;
    public final PlayerFactory playerFactory;
    public final boolean adaptCutout;

    private VideoPlayerConfig(Builder builder) {
        context = builder.context;
        buriedPointEvent = builder.buriedPointEvent;
        logEnabled = builder.logEnabled;
        enableAudioFocus = builder.enableAudioFocus;
        playerFactory = builder.playerFactory;
        adaptCutout = builder.adaptCutout;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {

        private Context context;
        private BuriedPointEvent buriedPointEvent;
        private boolean logEnabled;
        private boolean enableAudioFocus;
        private PlayerFactory playerFactory;
        private boolean adaptCutout;

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setBuriedPointEvent(BuriedPointEvent buriedPointEvent) {
            this.buriedPointEvent = buriedPointEvent;
            return this;
        }

        public Builder setLogEnabled(boolean logEnabled) {
            this.logEnabled = logEnabled;
            return this;
        }

        public Builder setEnableAudioFocus(boolean enableAudioFocus) {
            this.enableAudioFocus = enableAudioFocus;
            return this;
        }

        public Builder setPlayerFactory(PlayerFactory playerFactory) {
            this.playerFactory = playerFactory;
            return this;
        }

        public Builder setAdaptCutout(boolean adaptCutout) {
            this.adaptCutout = adaptCutout;
            return this;
        }

        public VideoPlayerConfig build() {
            return new VideoPlayerConfig(this);
        }
    }
}
