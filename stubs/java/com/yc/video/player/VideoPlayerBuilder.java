// Stand-in for the yc video player (com.yc.video.player): settings for the next start() of one
// VideoPlayer: where to begin and whether to take the audio focus (else the config's choice).
package com.yc.video.player;

public final class VideoPlayerBuilder {

    final int skipPosition;
    final Boolean enableAudioFocus;

    private VideoPlayerBuilder(Builder builder) {
        skipPosition = builder.skipPosition;
        enableAudioFocus = builder.enableAudioFocus;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {

        private int skipPosition;
        private Boolean enableAudioFocus;

        public Builder setEnableAudioFocus(boolean enableAudioFocus) {
            this.enableAudioFocus = enableAudioFocus;
            return this;
        }

        /** Milliseconds to begin at; ignored when not before the video's end. */
        public Builder skipPositionWhenPlay(int position) {
            skipPosition = position;
            return this;
        }

        public VideoPlayerBuilder build() {
            return new VideoPlayerBuilder(this);
        }
    }
}
