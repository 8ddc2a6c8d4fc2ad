// Stand-in for the yc video kernel (com.yc.kernel.impl.ijk): the playback engine behind VideoPlayer.
// It keeps the play clock itself (position grows with time while playing, completion at the
// duration) and hands the url to android.media.MediaPlayer for the sound and the real duration; a url
// MediaPlayer cannot play runs on the clock alone, with a ten-minute duration.
package com.yc.kernel.impl.ijk;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

public class IjkVideoPlayer {

    private static final long DEFAULT_DURATION = 10 * 60 * 1000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaPlayer sound;
    private boolean prepared;
    private boolean playing;
    private long duration = DEFAULT_DURATION;
    /** The position when the clock last stopped or moved; playing adds the time since startedAt. */
    private long position;
    private long startedAt;
    private Runnable completion;

    public void open(String url, Runnable onPrepared, Runnable onCompletion) {
        completion = () -> {
            position = duration;
            playing = false;
            onCompletion.run();
        };
        Runnable ready = () -> {
            if (!prepared) {
                prepared = true;
                onPrepared.run();
            }
        };
        sound = new MediaPlayer();
        try {
            sound.setDataSource(url);
            sound.setOnPreparedListener(mp -> {
                if (mp.getDuration() > 0) {
                    duration = mp.getDuration();
                }
                ready.run();
            });
            // A url that MediaPlayer cannot open or play still runs here as ten minutes of silent
            // play on the clock, with no picture. The real ijkplayer kernel decodes the video and
            // reports the error to the player instead.
            sound.setOnErrorListener((mp, what, extra) -> {
                dropSound();
                ready.run();
                return true;
            });
            sound.prepareAsync();
        } catch (Exception e) {
            // IOException, IllegalArgumentException, IllegalStateException: the clock plays alone.
            dropSound();
            handler.post(ready);
        }
    }

    public void start() {
        if (playing) {
            return;
        }
        playing = true;
        startedAt = SystemClock.uptimeMillis();
        handler.postDelayed(completion, duration - position);
        if (sound != null) {
            sound.start();
        }
    }

    public void pause() {
        if (!playing) {
            return;
        }
        position = getCurrentPosition();
        playing = false;
        handler.removeCallbacks(completion);
        if (sound != null) {
            sound.pause();
        }
    }

    public void seekTo(long to) {
        position = Math.max(0, Math.min(to, duration));
        if (playing) {
            startedAt = SystemClock.uptimeMillis();
            handler.removeCallbacks(completion);
            handler.postDelayed(completion, duration - position);
        }
        if (sound != null) {
            sound.seekTo((int) position);
        }
    }

    public long getCurrentPosition() {
        return playing ? Math.min(duration, position + SystemClock.uptimeMillis() - startedAt) : position;
    }

    public long getDuration() {
        return duration;
    }

    public void release() {
        handler.removeCallbacksAndMessages(null);
        playing = false;
        dropSound();
    }

    private void dropSound() {
        if (sound != null) {
            sound.release();
            sound = null;
        }
    }
}
