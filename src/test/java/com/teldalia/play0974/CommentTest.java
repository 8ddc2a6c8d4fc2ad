/*
 * Drives the comment panel of VideoPlayerActivity against the stub server. Comments are seeded
 * with direct HTTP calls, and the panel is opened by clicking the text of the comment label. The
 * tests then post, reply and page by clicking views and dispatching raw touches. WatchTest's
 * helpers register, log in and find texts. send, item and pullUp fill the comment dialog, climb
 * from a text to its list row, and fake a drag at the end of the list.
 */
package com.teldalia.play0974;

import static com.teldalia.play0974.WatchTest.call;
import static com.teldalia.play0974.WatchTest.click;
import static com.teldalia.play0974.WatchTest.find;
import static com.teldalia.play0974.WatchTest.logIn;
import static com.teldalia.play0974.WatchTest.logInByPopup;
import static com.teldalia.play0974.WatchTest.pick;
import static com.teldalia.play0974.WatchTest.register;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.teldalia.play0974.ui.activity.VideoPlayerActivity;
import com.teldalia.play0974.ui.base.App;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Comments under a video: the list paged, a comment posted, a reply to it and to the reply;
 * and the refusals they rest on.
 */
@Config(qualifiers = "h2000dp")
public class CommentTest extends AppTestBase {

    /** The list paged, then (after the login popup) a comment, a reply and a reply to it. */
    @Test
    public void commentsPagedPostedAndReplied() throws Exception {
        // Eleven comments by another user on 湖泊 (104): the first page holds the ten newest.
        logIn(register());
        // Prefixing with the seeding user's id makes these texts distinct from the comments of any
        // other registered user.
        String seed = "seed" + App.getInstance().getLoginUserId() + "-";
        // i runs from 0 to 10. seed+10 is the newest and sits on page 1, while seed+0 is the
        // eleventh from the top and only appears on page 2.
        for (int i = 0; i < 11; i++) {
            call("POST", "/commentInfo?commentLevel=1&videoId=104&content=" + seed + i + "&userId=" + App.getInstance().getLoginUserId());
        }
        // Clearing the user id logs the seeding user out, so the activity opened next starts with
        // no one logged in.
        App.getInstance().setUserId("");
        String phone = register();
        VideoPlayerActivity a = open(VideoPlayerActivity.class, pick(null, "湖泊"));
        click(a.getWindow().getDecorView(), a.getString(R.string.comment));
        RecyclerView list = a.findViewById(R.id.recycle_comment);
        // Waiting for the newest text first proves page 1 has loaded. Only then does the absence
        // of seed+0 mean anything; checked earlier, it would pass on an empty list.
        waitFor(() -> find(list, seed + 10) != null);
        assertNull(find(list, seed + 0));
        pullUp(a.findViewById(R.id.srl_more_item));
        waitFor(() -> find(list, seed + 0) != null);
        // Posting needs a login: the login popup, then the comment box.
        a.findViewById(R.id.detail_page_do_comment).performClick();
        logInByPopup(phone);
        // The list reloads for the user who logged in.
        settle();
        a.findViewById(R.id.detail_page_do_comment).performClick();
        send("hello" + phone);
        waitFor(() -> find(list, "hello" + phone) != null);
        // The list starts over from page 1 after a post, and pages to its end again.
        pullUp(a.findViewById(R.id.srl_more_item));
        waitFor(() -> find(list, seed + 0) != null);
        item(list, "hello" + phone).findViewById(R.id.tv_reply).performClick();
        send("re" + phone);
        waitFor(() -> find(list, "re" + phone) != null);
        // This is a reply to the reply just made, and the same logged-in user wrote both. The
        // expected text therefore carries that user's own name before rere.
        item(list, "re" + phone).findViewById(R.id.tv_reply).performClick();
        send("rere" + phone);
        String name = App.getInstance().getUserInfo().getUserName();
        waitFor(() -> find(list, "回复" + name + "：rere" + phone) != null);
    }

    /** An empty comment is refused with a toast, an empty reply silently; both boxes stay open. */
    @Test
    public void emptyCommentsAreRefused() throws Exception {
        logIn(register());
        String first = "first" + App.getInstance().getLoginUserId();
        call("POST", "/commentInfo?commentLevel=1&videoId=105&content=" + first + "&userId=" + App.getInstance().getLoginUserId());
        VideoPlayerActivity a = open(VideoPlayerActivity.class, pick(null, "风"));
        click(a.getWindow().getDecorView(), a.getString(R.string.comment));
        RecyclerView list = a.findViewById(R.id.recycle_comment);
        waitFor(() -> find(list, first) != null);
        a.findViewById(R.id.detail_page_do_comment).performClick();
        // Three spaces count as empty, so whitespace-only input gets the same refusal toast as no
        // input.
        Dialog box = send("   ");
        assertEquals(a.getString(R.string.comment_not_null), ShadowToast.getTextOfLatestToast());
        assertTrue(box.isShowing());
        box.dismiss();
        // The comment box must be fully closed before the reply box opens, so the two are never
        // shown at once.
        waitFor(() -> !box.isShowing());
        item(list, first).findViewById(R.id.tv_reply).performClick();
        assertTrue(send("").isShowing());
    }

    /** A comment posted above one with a reply takes its row over, and shows no reply of its own. */
    @Test
    public void aRowShowsOnlyItsOwnReplies() throws Exception {
        logIn(register());
        String first = "first" + App.getInstance().getLoginUserId();
        call("POST", "/commentInfo?commentLevel=1&videoId=107&content=" + first + "&userId=" + App.getInstance().getLoginUserId());
        VideoPlayerActivity a = open(VideoPlayerActivity.class, pick(null, "星星"));
        click(a.getWindow().getDecorView(), a.getString(R.string.comment));
        RecyclerView list = a.findViewById(R.id.recycle_comment);
        waitFor(() -> find(list, first) != null);
        item(list, first).findViewById(R.id.tv_reply).performClick();
        send("re" + first);
        waitFor(() -> find(list, "re" + first) != null);
        a.findViewById(R.id.detail_page_do_comment).performClick();
        // The new comment is the newest, so it lands in the row that held first and its reply.
        send("second" + first);
        waitFor(() -> find(list, "second" + first) != null);
        // The search is limited to the new comment's row. The reply may still show under first's
        // row without failing this check.
        assertNull(find(item(list, "second" + first), "re" + first));
    }

    /** Types the text into the comment box that is showing and sends it. */
    static Dialog send(String text) {
        // getLatestDialog returns the most recently shown dialog. send must therefore come right
        // after the click that opens the box.
        Dialog box = ShadowDialog.getLatestDialog();
        ((EditText) box.findViewById(R.id.dialog_comment_et)).setText(text);
        box.findViewById(R.id.dialog_comment_bt).performClick();
        return box;
    }

    /** The list item that shows the text. */
    static View item(View list, String text) {
        View view = find(list, text);
        while (!(view.getParent() instanceof RecyclerView)) view = (View) view.getParent();
        return view;
    }

    /** A finger pulling the list up from its end. */
    static void pullUp(View view) {
        // All three events share one down time, as a real gesture does. The finger moves from y
        // 600 to y 100, which is 500 pixels up, toward the end of the list.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 600, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 10, 100, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 10, 100, 0));
    }
}
