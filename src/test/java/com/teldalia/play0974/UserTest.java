/*
 * Holds helpers shared by other tests, plus profile tests that prepare state directly on the stub
 * server over HTTP and then drive the app's screens. Each test registers a fresh random phone,
 * adds likes, collections or VIP days with POSTs, and stores the user in App the way the login
 * popup does. Screens are reached by clicking a view and opening the activity from the intent the
 * click recorded (next). Results are read back from view texts, toasts and server replies. The
 * qualifier runs everything on a screen 2000dp high.
 */
package com.teldalia.play0974;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.teldalia.play0974.ui.activity.AboutUsActivity;
import com.teldalia.play0974.ui.activity.LikesActivity;
import com.teldalia.play0974.ui.activity.SettingActivity;
import com.teldalia.play0974.ui.activity.UpdateUserInfoActivity;
import com.teldalia.play0974.ui.activity.UserActivity;
import com.teldalia.play0974.ui.activity.UserSettingActivity;
import com.teldalia.play0974.ui.activity.VideoPlayerActivity;
import com.teldalia.play0974.ui.activity.VipActivity;
import com.teldalia.play0974.ui.base.App;
import com.teldalia.play0974.ui.bean.LoginBean;
import com.teldalia.play0974.ui.bean.UserInfo;
import com.yc.video.player.VideoPlayer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.Random;
import java.util.function.Predicate;


/** Profile, edit profile, avatar, likes and collections, and the password rules. */
@Config(qualifiers = "h2000dp")
public class UserTest extends AppTestBase {

    /** The reply of the server of stubs/ to method on path (with its query). */
    static JsonObject server(String method, String path) {
        // Any method and path go to the stub server on port 8974. The whole body is read as UTF-8
        // and must parse as a single JSON object. An IOException, including an error status raised
        // by getInputStream, is rethrown unchecked so lambdas can call this. Unlike
        // WatchTest.call, the reply's code is not checked here.
        try {
            HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:8974" + path).openConnection();
            c.setRequestMethod(method);
            return JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    static JsonObject post(String path) {
        return server("POST", path);
    }

    static String newPhone() {
        // "13" followed by a number from 100000000 to 999999999 always gives 11 digits, for
        // example 13512345678; the third digit is never 0.
        return "13" + (100000000 + new Random().nextInt(900000000));
    }

    /** A new account, password abc12345. */
    static JsonObject register(String phone) {
        return post("/user/register?userPwd=abc12345&userPhone=" + phone);
    }

    /** Stores a user reply as the login popup stores its reply. */
    static UserInfo signIn(JsonObject reply) {
        // The reply is read as a LoginBean and only its data is kept. Both the id and the whole
        // UserInfo are stored in App.
        UserInfo user = new Gson().fromJson(reply, LoginBean.class).getData();
        App.getInstance().setUserId(user.getId());
        App.getInstance().setUserInfo(user);
        return user;
    }

    static Intent to(Class<?> cls) {
        return new Intent(App.getContext(), cls);
    }

    /** The screen the app started last, built from the intent it sent. */
    static <T extends Activity> T next(Activity from, Class<T> cls) {
        // Takes the latest started intent, fails unless it targets cls, and opens cls from that
        // same intent, so the screen gets the extras the app put in.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return open(cls, intent);
    }

    static View find(View root, Predicate<View> match) {
        // Depth-first, a parent before its children; the first match wins, and null comes back
        // when nothing matches. Unlike WatchTest.find, hidden views are searched too.
        if (match.test(root)) return root;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = find(((ViewGroup) root).getChildAt(i), match);
            if (found != null) return found;
        }
        return null;
    }

    /** Taps the list row that shows text. */
    static void clickRow(Activity screen, String text) {
        // Finds the first TextView with exactly this text, then climbs to the direct child of its
        // RecyclerView and clicks that row. A text not on screen leaves view null, so the test
        // fails there.
        View view = find(screen.getWindow().getDecorView(), v -> v instanceof TextView && ((TextView) v).getText().toString().equals(text));
        while (!(view.getParent() instanceof RecyclerView)) view = (View) view.getParent();
        view.performClick();
    }

    /** Pulls the list up at its end (load more). */
    static void pullUp(Activity screen) {
        pull(screen, 400, 100);
    }

    /** Pulls the list down at its top (refresh). */
    static void pullDown(Activity screen) {
        pull(screen, 100, 400);
    }

    private static void pull(Activity screen, int from, int to) {
        // One down, move and up event, all with the same timestamp, at x 50 on srl_more_item. From
        // 400 to 100 moves the finger up 300 pixels (load more); from 100 to 400 moves it down
        // (refresh).
        View view = screen.findViewById(R.id.srl_more_item);
        long t = SystemClock.uptimeMillis();
        for (int[] step : new int[][]{{MotionEvent.ACTION_DOWN, from}, {MotionEvent.ACTION_MOVE, to}, {MotionEvent.ACTION_UP, to}}) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, step[0], 50, step[1], 0));
        }
    }

    static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    static List<String> shown(Activity screen) {
        return texts(screen.getWindow().getDecorView());
    }

    /** UserActivity and the mine tab show name, counts and VIP state, and link to their screens. */
    @Test
    public void profileShowsTheUserAndLinksOn() throws Exception {
        // The account is prepared before sign-in: one type-0 like, two type-1 entries and a VIP
        // day. So both screens must show 1, 2 and the VIP badge.
        String id = register(newPhone()).getAsJsonObject("data").get("id").getAsString();
        post("/likes?type=0&videoGroupId=101&userId=" + id);
        post("/likes?type=1&videoGroupId=102&userId=" + id);
        post("/likes?type=1&videoGroupId=103&userId=" + id);
        post("/vipInfo/addDay?userId=" + id);
        UserInfo user = signIn(post("/user/getUserByIdForApp?id=" + id));
        UserActivity profile = open(UserActivity.class, to(UserActivity.class));
        MainActivity main = open(MainActivity.class, null);
        ((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(3).select();
        // The two arrays run in parallel: clicking links[i] must start screens[i]. The first two
        // both open LikesActivity and differ only in the int extra "type", 0 then 1.
        int[] links = {R.id.ll_likes, R.id.ll_collect, R.id.img_setting, R.id.imageView4, R.id.relativeLayout, R.id.rel_about_us};
        Class<?>[] screens = {LikesActivity.class, LikesActivity.class, SettingActivity.class,
                UserSettingActivity.class, VipActivity.class, AboutUsActivity.class};
        for (Activity screen : new Activity[]{profile, main}) {
            // tv_user may not exist yet on the main tab, so it is null-checked before its text is
            // compared with the signed-in name.
            waitFor(() -> screen.findViewById(R.id.tv_user) != null && text(screen, R.id.tv_user).equals(user.getUserName()));
            assertEquals("1", text(screen, R.id.tv_likes));
            assertEquals("2", text(screen, R.id.tv_collect));
            assertEquals(View.VISIBLE, screen.findViewById(R.id.img_vip).getVisibility());
            for (int i = 0; i < links.length; i++) {
                screen.findViewById(links[i]).performClick();
                Intent intent = shadowOf(screen).getNextStartedActivity();
                assertEquals(screens[i].getName(), intent.getComponent().getClassName());
                if (i < 2) assertEquals(i, intent.getIntExtra("type", -1));
            }
        }
        // With the server down the page still shows the user kept from the last sign-in.
        refuseCalls();
        UserActivity offline = open(UserActivity.class, to(UserActivity.class));
        waitFor(() -> offline.findViewById(R.id.tv_user) != null);
        assertEquals(user.getUserName(), text(offline, R.id.tv_user));
    }

    /** Nickname, phone and sex are edited and shown on the user's page. */
    @Test
    public void editsTheProfile() {
        signIn(register(newPhone()));
        // Built with a controller rather than open(), so the screen can be paused and resumed
        // after each edit; the new value is checked after the resume.
        ActivityController<UserSettingActivity> settings = Robolectric.buildActivity(UserSettingActivity.class,
                to(UserSettingActivity.class)).setup();
        int[] rows = {R.id.rel_nick, R.id.rel_phone, R.id.rel_sex};
        int[] shown = {R.id.tv_nick, R.id.tv_phone, R.id.tv_sex};
        // The rows are edited in order, each through UpdateUserInfoActivity: ed1 takes the value
        // and tv_commit sends it. A second newPhone() gives the phone row a number different from
        // the account's.
        String[] values = {"小明", newPhone(), "男"};
        for (int i = 0; i < rows.length; i++) {
            settings.get().findViewById(rows[i]).performClick();
            UpdateUserInfoActivity edit = next(settings.get(), UpdateUserInfoActivity.class);
            type(edit, R.id.ed1, values[i]);
            edit.findViewById(R.id.tv_commit).performClick();
            // The edit screen finishes once the change is saved; the toast and the shown value are
            // checked only after that.
            waitFor(edit::isFinishing);
            assertEquals("修改成功！", ShadowToast.getTextOfLatestToast());
            settings.pause().resume();
            assertEquals(values[i], text(settings.get(), shown[i]));
        }
    }

    /** The password rules of UpdateUserInfoActivity, in their order; the server checks the original password. */
    @Test
    public void passwordRules() {
        String phone = newPhone();
        signIn(register(phone));
        // The stored user has no password, so the edit screen is opened with an empty "info" and
        // the original password must be typed into ed1.
        assertNull(App.getInstance().getUserInfo().getUserPwd());
        UpdateUserInfoActivity edit = open(UpdateUserInfoActivity.class,
                to(UpdateUserInfoActivity.class).putExtra("title", "密码").putExtra("info", ""));
        // Each row is original, new, confirm, expected toast. The empty fields are checked first,
        // then a wrong original with a valid pair, which the server rejects, then a mismatch and a
        // digits-only password. Only the last row succeeds, so it must stay last; after it the
        // password is abc23456.
        String[][] cases = {
                {"", "abc23456", "abc23456", "原始密码不能为空！"},
                {"abc12345", "", "abc23456", "新密码不能为空！"},
                {"abc12345", "abc23456", "", "确认密码不能为空！"},
                {"abc12346", "abc23456", "abc23456", "修改失败！"},
                {"abc12345", "abc23456", "abc23457", "新密码与确认密码不匹配！"},
                {"abc12345", "12345678", "12345678", "请输入8到16位字母和数字的组合密码！"},
                {"abc12345", "abc23456", "abc23456", "修改成功！"}};
        for (String[] c : cases) {
            type(edit, R.id.ed1, c[0]);
            type(edit, R.id.ed2, c[1]);
            type(edit, R.id.ed3, c[2]);
            // The toast is reset before each click, so the wait sees this case's toast and not the
            // one left by the case before.
            ShadowToast.reset();
            edit.findViewById(R.id.tv_commit).performClick();
            waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
            assertEquals(c[3], ShadowToast.getTextOfLatestToast());
        }
        // A server login with the new password must answer code 0, proving the change reached the
        // server and not just the screen.
        assertEquals(0, post("/user/loginForApp?userPwd=abc23456&userPhone=" + phone).get("code").getAsInt());
    }

    /** With the permissions granted, a picked image is uploaded and its address saved to the user. */
    @Test
    public void changesTheAvatar() throws Exception {
        String id = signIn(register(newPhone())).getId();
        UserSettingActivity settings = open(UserSettingActivity.class, to(UserSettingActivity.class));
        settings.findViewById(R.id.rel_header).performClick();
        // The header row asks for permissions, CAMERA among them. The test grants them all and
        // feeds back an array of zeros, which is PERMISSION_GRANTED for each one.
        ShadowActivity.PermissionsRequest asked = shadowOf(settings).getLastRequestedPermission();
        assertTrue(Arrays.asList(asked.requestedPermissions).contains(Manifest.permission.CAMERA));
        shadowOf(App.getInstance()).grantPermissions(asked.requestedPermissions);
        settings.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
        // The intent the screen started for a result is answered with RESULT_OK and a file Uri to
        // a 40×30 PNG written in the cache directory.
        Intent picker = shadowOf(settings).getNextStartedActivityForResult().intent;
        File image = new File(settings.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(settings).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        // The one-element array lets the lambda keep the last imageUrl it read. The server is
        // polled until that field is non-empty, then the URL must serve bytes from the stub
        // server's upload path.
        String[] url = new String[1];
        waitFor(() -> !(url[0] = post("/user/getUserByIdForApp?id=" + id)
                .getAsJsonObject("data").get("imageUrl").getAsString()).isEmpty());
        assertTrue(url[0].startsWith("http://127.0.0.1:8974/upload/"));
        assertTrue(new URL(url[0]).openStream().readAllBytes().length > 0);
    }

    /** Likes (paged) and collections from the profile; an item opens the video, whose play is recorded for the user. */
    @Test
    public void likesAndCollections() {
        String id = signIn(register(newPhone())).getId();
        // Fifteen type-0 likes are more than the first page shows, so one title appears only after
        // pullUp loads more. The single type-1 entry fills the collections list.
        for (String group : "101 102 103 104 105 106 107 108 109 110 111 112 201 202 203".split(" ")) {
            post("/likes?type=0&userId=" + id + "&videoGroupId=" + group);
        }
        post("/likes?type=1&videoGroupId=301&userId=" + id);
        UserActivity profile = open(UserActivity.class, to(UserActivity.class));
        waitFor(() -> profile.findViewById(R.id.ll_collect) != null);
        profile.findViewById(R.id.ll_collect).performClick();
        LikesActivity collections = next(profile, LikesActivity.class);
        waitFor(() -> shown(collections).contains("雪"));
        assertTrue(shown(collections).contains("我的收藏"));

        profile.findViewById(R.id.ll_likes).performClick();
        LikesActivity likes = next(profile, LikesActivity.class);
        waitFor(() -> shown(likes).contains("牦牛"));
        assertTrue(shown(likes).containsAll(Arrays.asList("我喜欢", "骏马", "月亮")));
        assertFalse(shown(likes).contains("太阳"));
        pullUp(likes);
        waitFor(() -> shown(likes).contains("太阳"));

        // Clicking a liked row starts the player, which must start playing. It is then paused,
        // stopped and destroyed, and the server's play record for the user must name video 203.
        clickRow(likes, "牦牛");
        ActivityController<VideoPlayerActivity> player = Robolectric.buildActivity(VideoPlayerActivity.class,
                shadowOf(likes).getNextStartedActivity()).setup();
        waitFor(((VideoPlayer<?>) player.get().findViewById(R.id.mVideoPlayer))::isPlaying);
        player.pause().stop().destroy();
        waitFor(() -> server("GET", "/record/playRecord?page=1&limit=1&userId=" + id).toString().contains("\"videoId\":\"203\""));
    }
}
