/*
 * Drives SettingActivity and the WebViewActivity pages it starts through Robolectric, clicking
 * views by id and reading the intents each click records on the activity's shadow. One test walks
 * the settings rows in a fixed order: a cache file is written before the screen opens, the
 * user-info row is tried both before and after WeChatTest.signIn, the language is switched, and
 * log-out comes last because it finishes the screen and clears the user. The other test opens the
 * privacy and agreement pages and asks the page's WebViewClient which links it hands to other
 * apps. It then fills in the WebView history by hand to check how the back key steps through it.
 */
package com.teldalia.play0974;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.format.Formatter;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.teldalia.play0974.lanuage.MultiLanguage;
import com.teldalia.play0974.ui.activity.SettingActivity;
import com.teldalia.play0974.ui.activity.UserSettingActivity;
import com.teldalia.play0974.ui.activity.WebViewActivity;
import com.teldalia.play0974.ui.base.App;

import org.junit.Test;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Settings and the web pages it opens.
 */
public class SettingTest extends AppTestBase {

    /**
     * Each call opens its own SettingActivity from a fresh explicit intent, so the two tests never
     * share a screen.
     */
    private static SettingActivity settings() {
        return open(SettingActivity.class, new Intent(App.getInstance(), SettingActivity.class));
    }

    /** User info (login first), clear cache, language, log out. */
    @Test
    public void settingsUserInfoCacheLanguageLogOut() throws Exception {
        // 4096 zero bytes in the cache directory make the size row differ from zero bytes, which
        // the first assertion needs. The file is written before settings() is called, so it is
        // already there when the screen opens.
        File cached = new File(App.getInstance().getCacheDir(), "t4.bin");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[4096]);
        }
        SettingActivity settings = settings();
        TextView size = settings.findViewById(R.id.tv_cache);
        // This is the text the size row must show once the cache is empty: zero bytes as Formatter
        // writes it for this activity.
        String empty = Formatter.formatFileSize(settings, 0);
        assertNotEquals(empty, size.getText().toString());
        settings.findViewById(R.id.rel_clear_cache).performClick();
        // The row may update after the click returns, so the test waits for the zero text before
        // checking that the file is gone.
        waitFor(() -> size.getText().toString().equals(empty));
        assertFalse(cached.exists());

        settings.findViewById(R.id.rel_user_info).performClick();
        // Before sign-in, the user-info row shows the login popup instead of starting a screen; it
        // is dismissed before signing in.
        assertNotNull("logged out: login popup", WeChatTest.popup().getContentView().findViewById(R.id.ll_wechat_login));
        WeChatTest.popup().dismiss();
        WeChatTest.signIn();
        settings.findViewById(R.id.rel_user_info).performClick();
        // getNextStartedActivity removes the intent it returns, so the call after the language tap
        // reads the restart intent and not this one.
        assertEquals(UserSettingActivity.class.getName(),
                shadowOf(settings).getNextStartedActivity().getComponent().getClassName());

        settings.findViewById(R.id.rel_language).performClick();
        WeChatTest.popup().getContentView().findViewById(R.id.tv_tibetan).performClick();
        // Picking the Tibetan entry stores "bo" and restarts MainActivity. The mask test checks
        // FLAG_ACTIVITY_CLEAR_TASK whatever other flags are set.
        assertEquals("bo", MultiLanguage.getPrefAppLocaleLanguage(settings));
        Intent restart = shadowOf(settings).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);

        // Log-out runs last: it finishes the screen and empties the stored user id and user info,
        // which the user-info check above relied on.
        settings.findViewById(R.id.btn_login_out).performClick();
        assertTrue(settings.isFinishing());
        assertEquals("", App.getInstance().getLoginUserId());
        assertNull(App.getInstance().getUserInfo());
    }

    /** Privacy and agreement pages; tel: and port 808 links go to other apps; back steps back. */
    @Test
    public void webPagesOpenLinksAndStepBack() {
        SettingActivity settings = settings();
        settings.findViewById(R.id.rel_privacy).performClick();
        WebView privacy = page(open(WebViewActivity.class, shadowOf(settings).getNextStartedActivity()));
        assertEquals("https://portal.example/s/f/yszc.html", privacy.getUrl());

        settings.findViewById(R.id.rel_user_agreement).performClick();
        WebViewActivity web = open(WebViewActivity.class, shadowOf(settings).getNextStartedActivity());
        WebView view = page(web);
        String agreement = "https://portal.example/s/f/yhxy.html";
        assertEquals(agreement, view.getUrl());

        WebViewClient client = shadowOf(view).getWebViewClient();
        // Both a tel: link and a link to port 808 must be taken over by the client (true) and
        // turned into an ACTION_VIEW intent carrying the very same URL as its data.
        for (String url : new String[]{"tel:10086", "http://127.0.0.1:808/download.html"}) {
            assertTrue(url, client.shouldOverrideUrlLoading(view, url));
            Intent other = shadowOf(web).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, other.getAction());
            assertEquals(url, other.getDataString());
        }
        String link = "https://portal.example/s/f/yszc.html";
        // An ordinary page link stays in the page, even with a colon inside its query. The client
        // answers false and starts nothing, which the null check then confirms.
        assertFalse(client.shouldOverrideUrlLoading(view, link));
        assertFalse(client.shouldOverrideUrlLoading(view, link + "?at=10:30"));
        assertNull(shadowOf(web).getNextStartedActivity());
        // The test plays the page engine: the shown page, then the link it was left to follow.
        shadowOf(view).pushEntryToHistory(agreement);
        shadowOf(view).pushEntryToHistory(link);

        // With two entries in the history, the first back returns to the agreement page and keeps
        // the activity open. The second back, with nothing earlier in the history, finishes the
        // activity.
        back(web);
        assertEquals(agreement, view.getUrl());
        assertFalse(web.isFinishing());
        back(web);
        assertTrue(web.isFinishing());
    }

    /**
     * The layout holds a com.tencent.smtt.sdk.WebView. getView() returns the
     * android.webkit.WebView inside it, whose Robolectric shadow exposes the client and the
     * history.
     */
    private static WebView page(WebViewActivity activity) {
        return (WebView) ((com.tencent.smtt.sdk.WebView) activity.findViewById(R.id.x5_web_view)).getView();
    }

    /**
     * A whole back press is sent, down then up, so the activity sees the key in both phases.
     */
    private static void back(WebViewActivity activity) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }
}
