// Stand-in for the yc video position store (com.yc.videosqllite.model): where a video was left (the
// url is LocationManager's key).
package com.yc.videosqllite.model;

public class VideoLocation {

    private final long position;
    private final long duration;

    public VideoLocation(String url, long position, long duration) {
        this.position = position;
        this.duration = duration;
    }

    public long getPosition() {
        return position;
    }

    public long getDuration() {
        return duration;
    }
}
