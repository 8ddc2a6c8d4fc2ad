// Stand-in for the yc video player (com.yc.video.player): told of each play state a VideoPlayer moves
// to (the VideoPlayer.STATE_* numbers: 0 idle, 1 preparing, 2 prepared, 3 playing, 4 paused,
// 5 completed).
package com.yc.video.player;

public interface SimpleStateListener {

    void onPlayStateChanged(int playState);
}
