// Stand-in for the yc video player (com.yc.video.config): the player's event hooks the app implements
// (BuriedPointEventImpl). VideoPlayer calls playerIn when a video starts, playerCompletion when it ends,
// and, when a started video is left (release), the three playerOutProgress forms and playerDestroy.
package com.yc.video.config;

public interface BuriedPointEvent {

    void videoToMedia(String url);

    void playerIn(String url);

    void playerOutProgress(String url, long duration, long currentPosition);

    /** uid, isBanner and dramaNum are the values setVideoInfo gave for the video left. */
    void playerOutProgress(String url, long duration, long currentPosition, String uid, String isBanner, int dramaNum);

    /** position is the part played, from 0 to 1. */
    void playerOutProgress(String url, float position);

    void playerAndProved(String url);

    void clickAd(String url);

    void playerDestroy(String url);

    void playerCompletion(String url);

    void onError(String url, boolean isError);
}
