/*
 * Receives the video player's event callbacks and acts on two of them; the rest are empty. The
 * three-argument exit-progress callback stores the url, position and duration in LocationManager
 * under the url. The six-argument one posts a play record and then a play-count update to the
 * server. Requests use the base address from R.string.url and pick video or banner paths by the
 * isBanner flag. Their callbacks are empty, so failures are ignored and nothing reads the replies.
 */
package com.teldalia.play0974.ui.base;

import com.teldalia.play0974.R;
import com.teldalia.play0974.ui.bean.PlayNumBean;
import com.teldalia.play0974.ui.network.Callback;
import com.teldalia.play0974.ui.network.OkGoBuilder;
import com.teldalia.play0974.ui.utils.DeviceIdUtil;
import com.teldalia.play0974.ui.utils.L;
import com.lzy.okgo.model.HttpParams;
import com.yc.video.config.BuriedPointEvent;
import com.yc.videosqllite.manager.LocationManager;
import com.yc.videosqllite.model.VideoLocation;

public class BuriedPointEventImpl implements BuriedPointEvent {

    @Override
    public void videoToMedia(String url) {

    }

    @Override
    public void playerIn(String url) {

    }

    @Override
    public void playerOutProgress(String url, long duration, long currentPosition) {
        VideoLocation videoLocation = new VideoLocation(url, currentPosition, duration);
        LocationManager.getInstance().put(url, videoLocation);
    }

    @Override
    public void playerOutProgress(String url, long duration, long currentPosition, String uid, String isBanner, int dramaNum) {
        L.i("zc", url);
        // Both requests are sent from here, the record first; neither one's reply is used.
        addPlayRecord(duration, currentPosition, uid, isBanner, dramaNum);
        addNum(uid, isBanner, currentPosition);
    }

    @Override
    public void playerOutProgress(String url, float position) {
    }

    /**
     * isBanner must be non-null, since equals is called on it. Only the exact string yes selects
     * the banner path; any other value uses the video path. type is always 0, and the exit
     * position goes along as currentPosition.
     */
    private void addNum(String uid, String isBanner, long currentPosition) {
        HttpParams params = new HttpParams();
        params.put("id", uid, false);
        params.put("type", 0, false);
        // The player's position at exit, sent as the progress reached.
        params.put("currentPosition", currentPosition, false);
        String url = "/video/updatePlayNum";
        if (isBanner.equals("yes")) {
            url = "/banner/updatePlayNum";
        }
        OkGoBuilder.getInstance().Builder(App.getContext(), false)
                .url(App.getAppContext().getString(R.string.url) + url)
                .method(2).params(params).cls(PlayNumBean.class)
                .callback(new Callback<BaseEntity>() {
                    @Override
                    public void onSuccess(BaseEntity data, int requestCode) {
                    }

                    @Override
                    public void onError(Throwable throwable, int requestCode) {
                    }
                }).build();
    }


    /**
     * userId falls back to the device id from DeviceIdUtil when no user is logged in, so records
     * from signed-out viewers are still sent. isBanner yes becomes 1 and anything else 0; for
     * example, yes with dramaNum 3 sends isBanner 1 and dramaNum 3. isbaner must be non-null here
     * too.
     */
    private void addPlayRecord(long duration, long currentPosition, String uid, String isbaner, int dramaNum) {
        HttpParams params = new HttpParams();
        params.put("videoId", uid, false);
        params.put("dramaNum", dramaNum, false);
        if (!App.getInstance().getLoginUserId().isEmpty()) {
            params.put("userId", App.getInstance().getLoginUserId(), false);
        } else {
            params.put("userId", DeviceIdUtil.getDeviceId(App.getContext()), false);
        }
        params.put("duration", duration, false);
        params.put("currentPosition", currentPosition, false);
        if (isbaner.equals("yes")) {
            params.put("isBanner", 1, false);
        } else {
            params.put("isBanner", 0, false);
        }
        OkGoBuilder.getInstance().Builder(App.getContext(), false)
                .url(App.getAppContext().getString(R.string.url) +
                        "/record/playRecord")
                .method(2).params(params).cls(PlayNumBean.class)
                .callback(new Callback<BaseEntity>() {
                    @Override
                    public void onSuccess(BaseEntity data, int requestCode) {
                    }

                    @Override
                    public void onError(Throwable throwable, int requestCode) {
                    }
                }).build();
    }


    /**
     * Same request shape as addNum but without a position, against the updateValidPlayNum paths;
     * the constant-first equals sends a null isBanner to the video path.
     */
    private void addValidPlayNum(String uid, String isBanner) {
        HttpParams params = new HttpParams();
        params.put("id", uid, false);
        params.put("type", 0, false);
        String url = "/video/updateValidPlayNum";
        if ("yes".equals(isBanner)) {
            url = "/banner/updateValidPlayNum";
        }
        OkGoBuilder.getInstance().Builder(App.getContext(), false)
                .url(App.getAppContext().getString(R.string.url) + url)
                .method(2).params(params).cls(PlayNumBean.class)
                .callback(new Callback<BaseEntity>() {
                    @Override
                    public void onSuccess(BaseEntity data, int requestCode) {
                    }

                    @Override
                    public void onError(Throwable throwable, int requestCode) {
                    }
                }).build();
    }


    @Override
    public void playerAndProved(String url) {

    }

    @Override
    public void clickAd(String url) {

    }

    @Override
    public void playerDestroy(String url) {

    }

    @Override
    public void playerCompletion(String url) {

    }

    @Override
    public void onError(String url, boolean isError) {

    }
}
