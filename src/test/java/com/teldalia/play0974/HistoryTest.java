/*
 * Checks the play-history flow against the stub server. First, eight videos get a record each for
 * the device id, and one episode is watched long enough for its position to be saved. Then the
 * profile, the full history list and the resume screen are read through their shown texts. Helpers
 * come from UserTest: posting, opening the next started activity, and pulling lists. The default
 * time zone is moved so today's times read predictably, and it is restored after each test.
 */
package com.teldalia.play0974;

import static com.teldalia.play0974.UserTest.clickRow;
import static com.teldalia.play0974.UserTest.find;
import static com.teldalia.play0974.UserTest.next;
import static com.teldalia.play0974.UserTest.post;
import static com.teldalia.play0974.UserTest.pullDown;
import static com.teldalia.play0974.UserTest.pullUp;
import static com.teldalia.play0974.UserTest.server;
import static com.teldalia.play0974.UserTest.shown;
import static com.teldalia.play0974.UserTest.to;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lzy.okgo.OkGo;
import com.teldalia.play0974.ui.activity.MorePlayRecordActivity;
import com.teldalia.play0974.ui.activity.PlayRecordActivity;
import com.teldalia.play0974.ui.activity.UserActivity;
import com.teldalia.play0974.ui.activity.VideoPlayerActivity;
import com.teldalia.play0974.ui.base.App;
import com.teldalia.play0974.ui.utils.DeviceIdUtil;
import com.yc.video.player.VideoPlayer;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.time.LocalTime;
import java.time.ZoneOffset;
import java.util.Arrays;
import java.util.TimeZone;

import okhttp3.OkHttpClient;

/** Play history. */
@Config(qualifiers = "h2000dp")
public class HistoryTest extends AppTestBase {

    /**
     * Captured when the test instance is built, before the test changes the default zone.
     */
    private final TimeZone zone = TimeZone.getDefault();

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    private static TextView episode(Activity screen, String number) {
        // Matches on the episode id and the exact text, so "2" does not match "12". Returns null
        // while the label is not shown, which is what the waits poll on.
        return (TextView) find(screen.getWindow().getDecorView(), v -> v.getId() == R.id.tv_drama_s && ((TextView) v).getText().toString().equals(number));
    }

    /**
     * Leaving episode 2, logged out, records it for the device; the profile shows five, the list
     * pages (again after a refresh, and from page 1 after a failed load), the entry resumes.
     */
    @Test
    public void leavingAVideoRecordsItAndItsEntryResumesIt() throws Exception {
        String device = DeviceIdUtil.getDeviceId(App.getContext());
        // Records for videos 101 to 108, each with 1000 ms watched of 600000. They give the
        // profile and the history list more entries than the one this test creates.
        for (int group = 101; group <= 108; group++) {
            post("/record/playRecord?duration=600000&currentPosition=1000&videoId=" + group + "&userId=" + device);
        }
        // The count as returned by this call. The later call returns a count that includes its own
        // update, so the plays + 3 check also needs at least two more from the app in between.
        int plays = post("/video/updatePlayNum?id=202").get("data").getAsInt();
        ActivityController<VideoPlayerActivity> watch = Robolectric.buildActivity(VideoPlayerActivity.class,
                to(VideoPlayerActivity.class).putExtra("id", "202").putExtra("isBanner", "no")).setup();
        waitFor(() -> episode(watch.get(), "2") != null);
        ((View) episode(watch.get(), "2").getParent()).performClick();
        // Thirty seconds of looper time lets playback run, so the saved position is past the 25000
        // ms checked below.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        watch.pause().stop().destroy();
        String records = "/record/playRecord?page=1&limit=1&userId=" + device;
        // The record is polled for rather than read at once, because it arrives through a call
        // that finishes off the main thread. limit=1 returns only the newest record.
        waitFor(() -> server("GET", records).toString().contains("\"dramaNum\":2"));
        JsonObject record = server("GET", records).getAsJsonObject("data").getAsJsonArray("list").get(0).getAsJsonObject();
        assertEquals("202", record.get("videoId").getAsString());
        int position = record.get("currentPosition").getAsInt();
        assertTrue(position > 25000);
        assertTrue(post("/video/updatePlayNum?id=202").get("data").getAsInt() >= plays + 3);

        UserActivity profile = open(UserActivity.class, to(UserActivity.class));
        waitFor(() -> shown(profile).contains("骏马 第2集"));
        assertTrue(shown(profile).containsAll(Arrays.asList("河流", "星星", "花", "风")));
        assertFalse(shown(profile).contains("湖泊"));

        // An afternoon: in this zone it is now 15 o'clock, and today's plays show it so.
        TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofHours(15 - LocalTime.now(ZoneOffset.UTC).getHour())));
        profile.findViewById(R.id.rel_more).performClick();
        MorePlayRecordActivity more = next(profile, MorePlayRecordActivity.class);
        waitFor(() -> shown(more).contains("月亮"));
        assertTrue(shown(more).stream().anyMatch(text -> text.matches("今天 1[56]:\\d\\d")));
        assertFalse(shown(more).contains("太阳"));
        pullUp(more);
        waitFor(() -> shown(more).contains("太阳"));
        // A refresh goes back to page 1, which drops the second page's entries.
        pullDown(more);
        waitFor(() -> !shown(more).contains("太阳"));
        OkHttpClient client = refuseCalls();
        // With calls refused, the failed load-more leaves page 1's entries gone as well. After the
        // client is restored, one pull brings back page 1 and the next brings page 2.
        pullUp(more);
        waitFor(() -> !shown(more).contains("月亮"));
        OkGo.getInstance().setOkHttpClient(client);
        pullUp(more);
        waitFor(() -> shown(more).contains("月亮"));
        pullUp(more);
        waitFor(() -> shown(more).contains("太阳"));

        clickRow(more, "骏马 第2集");
        PlayRecordActivity resumed = next(more, PlayRecordActivity.class);
        VideoPlayer<?> player = resumed.findViewById(R.id.mVideoPlayer);
        waitFor(player::isPlaying);
        // The saved position was read above. The player must resume at or within five seconds
        // after it.
        assertTrue(player.getCurrentPosition() >= position && player.getCurrentPosition() < position + 5000);
        // The same ARGB value marks episode 3 once it is picked below, so the test uses it as the
        // sign of the current episode.
        assertEquals(0xFFF44336, episode(resumed, "2").getCurrentTextColor());
        // Another episode starts from its beginning.
        ((View) episode(resumed, "3").getParent()).performClick();
        waitFor(() -> episode(resumed, "3").getCurrentTextColor() == 0xFFF44336 && player.isPlaying());
        assertTrue(player.getCurrentPosition() < 5000);
    }
}
