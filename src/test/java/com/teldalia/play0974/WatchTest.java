/*
 * Plays videos the way a user reaches them: pick() opens MainActivity, taps a type and a title or
 * banner, and returns the intent that tap sent, which the tests open as VideoPlayerActivity. Time
 * passes only when play() idles the main looper, so resume points, the VIP cut-offs and moving to
 * the next episode are checked at exact seconds of that clock. Player state is read from the
 * views: the marked episode in the strip, the mm:ss/mm:ss text on the bar, and the resource each
 * icon was created from. Server state is prepared and checked with call(), which fails unless the
 * reply code is 0.
 */
package com.teldalia.play0974;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.teldalia.play0974.ui.activity.VideoPlayerActivity;
import com.teldalia.play0974.ui.activity.VipActivity;
import com.teldalia.play0974.ui.base.App;
import com.teldalia.play0974.ui.bean.UserInfo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Arrays;
import java.util.Random;

import stubs.server.Server;

/**
 * Watching, the VIP gate, like and collect, and the rules they rest on: a video opened
 * from the home screen as a user opens it, played on the player's fake clock.
 */
@Config(qualifiers = "h2000dp")
public class WatchTest extends AppTestBase {

    /**
     * Every account made by register() gets this password, and logIn and logInByPopup send it
     * back.
     */
    static final String PWD = "pw123456";

    /** A series from the home grid, an episode chosen, left, reopened; a related group. */
    @Test
    public void watchSeries() {
        // The same intent is opened twice, so the second player can be checked against what the
        // first left behind.
        Intent intent = pick("电视剧", "骏马");
        ActivityController<VideoPlayerActivity> first = Robolectric.buildActivity(VideoPlayerActivity.class, intent).setup();
        VideoPlayerActivity a = first.get();
        // Both must hold before going on: episode 1 is marked in the strip and the bar shows a
        // time.
        waitFor(() -> "1".equals(episode(a)) && time(a) != null);
        assertEquals("骏马", text(a, R.id.tv_introduction));
        assertEquals(Arrays.asList("1", "2", "3", "4"), texts(a.findViewById(R.id.recycle_drama)));
        assertTrue(texts(a.findViewById(R.id.recycle_introduction)).contains("飞鸟"));
        click(a.findViewById(R.id.recycle_drama), "3");
        waitFor(() -> "3".equals(episode(a)));
        // 30 seconds on episode 3, then a full teardown. The reopened player must come back on
        // episode 3 at 30 seconds, give or take one.
        play(30);
        first.pause().stop().destroy();
        // Reopened: the episode last opened, where it was left; when it ends the next one follows.
        VideoPlayerActivity b = open(VideoPlayerActivity.class, intent);
        waitFor(() -> "3".equals(episode(b)) && time(b) != null);
        assertEquals(30, seconds(b), 1);
        // 600 seconds lets episode 3 run out, and the strip must then mark episode 4.
        play(600);
        assertEquals("4", episode(b));
        // A related group from the lower list replaces the title and starts again at episode 1;
        // its strip has at least five episodes.
        click(b.findViewById(R.id.recycle_introduction), "飞鸟");
        waitFor(() -> "飞鸟".equals(text(b, R.id.tv_introduction)) && "1".equals(episode(b)));
        assertTrue(texts(b.findViewById(R.id.recycle_drama)).contains("5"));
    }

    /** Scrolling the episode strip away from the playing episode and back does not start it again. */
    @Test
    public void scrollingTheEpisodesLeavesTheEpisodePlaying() throws Exception {
        VideoPlayerActivity a = open(VideoPlayerActivity.class, pick("电视剧", "雨"));
        waitFor(() -> "1".equals(episode(a)) && time(a) != null);
        play(20);
        // The test calls updatePlayNum itself before and after scrolling. The second reply must be
        // exactly one above the first, so scrolling the strip added no play of video 205.
        int plays = call("POST", "/video/updatePlayNum?id=205").get("data").getAsInt();
        RecyclerView strip = a.findViewById(R.id.recycle_drama);
        // Ten steps of 60 pixels one way, then ten back. The looper runs after each step so the
        // strip's scroll handling takes effect.
        for (int dx : new int[]{60, -60}) {
            for (int i = 0; i < 10; i++) {
                strip.scrollBy(dx, 0);
                play(0);
            }
        }
        assertEquals("1", episode(a));
        settle();
        assertEquals(plays + 1, call("POST", "/video/updatePlayNum?id=205").get("data").getAsInt());
    }

    /** A charged film from the banner stops at six minutes; "open VIP" leads to VipActivity. */
    @Test
    public void vipGateStopsAChargedFilm() {
        VideoPlayerActivity a = open(VideoPlayerActivity.class, pick(null, null));
        waitFor(() -> "月亮".equals(text(a, R.id.tv_introduction)) && time(a) != null);
        // At 358 seconds the try_it text is still hidden; three more seconds cross the 360-second
        // mark and it shows. Ten more leave the time at 360 ±1, so playback is held there.
        play(358);
        assertFalse(shows(a, R.string.try_it));
        play(3);
        assertTrue(shows(a, R.string.try_it));
        assertEquals(360, seconds(a), 1);
        play(10);
        assertEquals(360, seconds(a), 1);
        a.findViewById(R.id.ll_open_vip).performClick();
        VipActivity vip = open(VipActivity.class, shadowOf(a).getNextStartedActivity());
        waitFor(() -> texts(vip.getWindow().getDecorView()).contains("月度会员"));
    }

    /** The gate's rules for a logged-in user: by type, by episode, free videos and VIPs pass. */
    @Test
    public void vipGateLimitsByTypeAndEpisode() throws Exception {
        String phone = register();
        logIn(phone);
        // A charged MV stops a user who is not VIP after one minute.
        VideoPlayerActivity mv = open(VideoPlayerActivity.class, pick("MV", "大地"));
        waitFor(() -> time(mv) != null);
        // The same check one minute in: hidden at 58 seconds, shown at 61.
        play(58);
        assertFalse(shows(mv, R.string.try_it));
        play(3);
        assertTrue(shows(mv, R.string.try_it));
        // A free film is never stopped.
        VideoPlayerActivity free = open(VideoPlayerActivity.class, pick(null, "太阳"));
        waitFor(() -> time(free) != null);
        // 420 seconds runs well past the film cut-off of 360, and the time must pass 400 with no
        // try_it text.
        play(420);
        assertTrue(seconds(free) > 400);
        assertFalse(shows(free, R.string.try_it));
        // A charged series plays its first three episodes; the 4th is stopped at once, with no replay.
        VideoPlayerActivity series = open(VideoPlayerActivity.class, pick("电视剧", "飞鸟"));
        waitFor(() -> time(series) != null);
        // Episode 3 plays 10 seconds without the vip_look text. Choosing episode 4 shows it
        // straight away, with no replay text on the window.
        click(series.findViewById(R.id.recycle_drama), "3");
        play(10);
        assertFalse(shows(series, R.string.vip_look));
        click(series.findViewById(R.id.recycle_drama), "4");
        waitFor(() -> shows(series, R.string.vip_look));
        assertFalse(texts(series.getWindow().getDecorView()).contains("重新播放"));
        // A VIP is not stopped.
        call("POST", "/vipInfo/addDay?userId=" + App.getInstance().getLoginUserId());
        logIn(phone);
        VideoPlayerActivity vip = open(VideoPlayerActivity.class, pick("MV", "大地"));
        waitFor(() -> time(vip) != null);
        play(70);
        assertTrue(seconds(vip) > 65);
        assertFalse(shows(vip, R.string.try_it));
        // A series runs on from a chosen episode to its last one, and stops there.
        VideoPlayerActivity last = open(VideoPlayerActivity.class, pick("电视剧", "骏马"));
        waitFor(() -> time(last) != null);
        click(last.findViewById(R.id.recycle_drama), "3");
        // 1230 seconds from episode 3 runs through to episode 4, the last, and the strip must
        // still mark 4.
        play(1230);
        assertEquals("4", episode(last));
    }

    /** Like and collect after the login popup; the video shows both when it opens again. */
    @Test
    public void likeAndCollect() throws Exception {
        String phone = register();
        Intent intent = pick(null, "高山");
        VideoPlayerActivity a = open(VideoPlayerActivity.class, intent);
        waitFor(() -> "高山".equals(text(a, R.id.tv_introduction)));
        // Tapping like while logged out brings up the login popup. After signing in through it,
        // the like and the collect each show their toast, and a new player shows both pressed
        // icons.
        a.findViewById(R.id.ll_thumbs_up).performClick();
        logInByPopup(phone);
        tap(a.findViewById(R.id.ll_thumbs_up), "已点赞");
        tap(a.findViewById(R.id.ll_collect), "已收藏");
        VideoPlayerActivity again = open(VideoPlayerActivity.class, intent);
        waitFor(() -> icon(again, R.id.img_likes) == R.mipmap.likes_pressed
                && icon(again, R.id.img_collect) == R.mipmap.collect_pressed);
    }

    /** A second tap takes the like and the collection back, on screen and on the server. */
    @Test
    public void likeAndCollectToggleBack() throws Exception {
        logIn(register());
        VideoPlayerActivity a = open(VideoPlayerActivity.class, pick(null, "风"));
        waitFor(() -> "风".equals(text(a, R.id.tv_introduction)));
        tap(a.findViewById(R.id.ll_thumbs_up), "已点赞");
        tap(a.findViewById(R.id.ll_thumbs_up), "已取消点赞");
        tap(a.findViewById(R.id.ll_collect), "已收藏");
        tap(a.findViewById(R.id.ll_collect), "已取消收藏");
        assertEquals(R.mipmap.likes_normal, icon(a, R.id.img_likes));
        assertEquals(R.mipmap.collect_normal, icon(a, R.id.img_collect));
        JsonObject user = call("GET", "/user/getUserByIdForApp?id=" + App.getInstance().getLoginUserId()).getAsJsonObject("data");
        // After each was taken back, the server's like and collection counts must add up to zero.
        assertEquals(0, user.get("likesNum").getAsInt() + user.get("collectionNum").getAsInt());
    }

    /**
     * Opens the app, shows the home page of a video type (null: the first) and taps a title there,
     * or the first banner when the title is null; answers the intent sent.
     */
    static Intent pick(String type, String title) {
        MainActivity main = open(MainActivity.class, null);
        View root = main.getWindow().getDecorView();
        if (type != null) {
            waitFor(() -> find(root, type) != null);
            click(root, type);
        }
        // A null title waits for the banner image instead of a text. press() climbs from the match
        // to the nearest clickable view, and the intent that tap started is returned.
        waitFor(() -> (title == null ? main.findViewById(R.id.banner_image) : find(root, title)) != null);
        press(title == null ? main.findViewById(R.id.banner_image) : find(root, title));
        return shadowOf(main).getNextStartedActivity();
    }

    static View find(View view, String text) {
        // Hidden views and all their children are skipped, so a title under a tab that is not
        // showing is never matched.
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** Taps the text. */
    static void click(View root, String text) {
        press(find(root, text));
    }

    /** Taps the view's nearest clickable view. */
    static void press(View view) {
        while (!view.isClickable()) view = (View) view.getParent();
        view.performClick();
    }

    /** Taps the view and waits for the toast. */
    static void tap(View view, String toast) {
        view.performClick();
        // Waits until the latest toast equals the expected text. Two taps in a row therefore need
        // different toasts, as the toggle test has.
        waitFor(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    static void play(int seconds) {
        // Advances the main looper's clock by that many seconds and runs every task due on the
        // way. play(0) runs only what is due now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    static String text(Activity a, int id) {
        TextView view = a.findViewById(id);
        return view == null ? null : view.getText().toString();
    }

    static boolean shows(Activity a, int text) {
        return texts(a.getWindow().getDecorView()).contains(a.getString(text));
    }

    /** The episode shown in red in the episode strip. */
    static String episode(Activity a) {
        RecyclerView strip = a.findViewById(R.id.recycle_drama);
        for (int i = 0; strip != null && i < strip.getChildCount(); i++) {
            TextView number = strip.getChildAt(i).findViewById(R.id.tv_drama_s);
            // Returns the first strip row whose number has this color, or null when the strip is
            // missing or no row is marked.
            if (number.getCurrentTextColor() == 0xFFF44336) return number.getText().toString();
        }
        return null;
    }

    /** The play time on the player's bar, in seconds. */
    static int seconds(Activity a) {
        // "12:34/45:00" splits into 12, 34, 45 and 00, and only the played part is kept: 12×60+34
        // = 754.
        String[] time = time(a).split("[:/]");
        return Integer.parseInt(time[0]) * 60 + Integer.parseInt(time[1]);
    }

    /** The play time on the player's bar. */
    static String time(Activity a) {
        for (String text : texts(a.findViewById(R.id.mVideoPlayer))) {
            // Only two-digit minutes and seconds on both sides match, so this stays null until the
            // bar shows a time.
            if (text.matches("\\d\\d:\\d\\d/\\d\\d:\\d\\d")) return text;
        }
        return null;
    }

    static int icon(Activity a, int id) {
        Drawable icon = a.findViewById(id) == null ? null : a.findViewById(id).getBackground();
        // Returns 0 when the view or its background is missing; otherwise the resource id the
        // background drawable was created from.
        return icon == null ? 0 : shadowOf(icon).getCreatedFromResId();
    }

    /** Registers a new user on the server; answers its phone. */
    static String register() throws IOException {
        // %09d pads with zeros, so a draw of 1234 gives 13000001234; the number always has 11
        // digits.
        String phone = String.format("13%09d", new Random().nextInt(1_000_000_000));
        call("POST", "/user/register?userPhone=" + phone + "&userPwd=" + PWD);
        return phone;
    }

    /** Signs the user in as the login popup does. */
    static void logIn(String phone) throws IOException {
        // The data of the login reply is read straight as UserInfo, unlike UserTest.signIn, which
        // reads a LoginBean.
        JsonObject data = call("POST", "/user/loginForApp?userPhone=" + phone + "&userPwd=" + PWD).getAsJsonObject("data");
        UserInfo user = new Gson().fromJson(data, UserInfo.class);
        App.getInstance().setUserId(user.getId());
        App.getInstance().setUserInfo(user);
    }

    /** Signs in through the login popup that is showing. */
    static void logInByPopup(String phone) {
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(pop.isShowing());
        View view = pop.getContentView();
        // tv_account is tapped first. Then the phone, PWD and the check box are filled in before
        // btn_login; the popup must close and a user id must be stored.
        view.findViewById(R.id.tv_account).performClick();
        ((TextView) view.findViewById(R.id.ed_user_phone)).setText(phone);
        ((TextView) view.findViewById(R.id.ed_user_pwd)).setText(PWD);
        ((CheckBox) view.findViewById(R.id.check_box)).setChecked(true);
        view.findViewById(R.id.btn_login).performClick();
        waitFor(() -> !pop.isShowing());
        assertFalse(App.getInstance().getLoginUserId().isEmpty());
    }

    /** A request to the server; answers its reply, which must succeed. */
    static JsonObject call(String method, String path) throws IOException {
        // Server.PORT picks the stub server. A code other than 0 fails the test, with the whole
        // reply as the message.
        HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:" + Server.PORT + path).openConnection();
        connection.setRequestMethod(method);
        try (Reader in = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
            JsonObject reply = JsonParser.parseReader(in).getAsJsonObject();
            assertEquals(reply.toString(), 0, reply.get("code").getAsInt());
            return reply;
        }
    }
}
