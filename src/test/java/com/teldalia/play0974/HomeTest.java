/*
 * Exercises the home tab of MainActivity and MoreVideoActivity. Counts come from the RecyclerView
 * adapters, texts from the view tree, and paging is driven with fake pull gestures. Before each
 * test the shared OkGo client is swapped for one that appends the URL of every started call to
 * sent. A test can then tell whether a pull sent anything at all. Failures come from refuseCalls,
 * and setting client again puts the logging client back.
 */
package com.teldalia.play0974;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.lzy.okgo.OkGo;
import com.teldalia.play0974.ui.activity.MoreVideoActivity;
import com.teldalia.play0974.ui.fragment.HomeFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.OkHttpClient;

/**
 * Start, browsing a type and more of a row, and the paging rules of MVFragment and
 * MoreVideoActivity. The calls the app starts are logged; a failing server is played by sending
 * the app's calls to a port that refuses.
 */
public class HomeTest extends AppTestBase {

    /** The urls of the calls the app started, in order. */
    private final List<String> sent = new CopyOnWriteArrayList<>();
    /**
     * The logging client, kept so a test can restore it. refuseCalls builds its proxy client from
     * this one, and newBuilder keeps the event listener, so refused calls are logged too.
     */
    private OkHttpClient client;

    @Before
    public void logCalls() {
        // Calls may start off the main thread, which is why sent is a CopyOnWriteArrayList. The
        // listener only records; newBuilder keeps every other client setting.
        client = OkGo.getInstance().getOkHttpClient().newBuilder().eventListener(new EventListener() {
            @Override
            public void callStart(Call call) {
                sent.add(call.request().url().toString());
            }
        }).build();
        OkGo.getInstance().setOkHttpClient(client);
    }

    /** The view of the home tab's page for the given video type. */
    private static View page(FragmentActivity activity, String typeId) {
        // Looks through the children of each HomeFragment for the page whose "id" argument equals
        // typeId. Returns null if none is attached yet. A child without arguments makes
        // requireArguments throw.
        for (Fragment home : activity.getSupportFragmentManager().getFragments()) {
            if (home instanceof HomeFragment) {
                for (Fragment page : home.getChildFragmentManager().getFragments()) {
                    if (typeId.equals(page.requireArguments().getString("id"))) return page.getView();
                }
            }
        }
        return null;
    }

    /** A finger's pull on a refresh layout: down at the top of its list, or up at its end. */
    private static void pull(View layout, boolean down) {
        RecyclerView list = layout.findViewById(R.id.recycle_more_item);
        // The list is scrolled first so the drag starts where the layout reacts: the top for a
        // refresh, the last item for load-more. Idling lets the scroll be laid out.
        list.scrollToPosition(down ? 0 : list.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        long now = SystemClock.uptimeMillis();
        // The finger starts at the layout's centre and moves 300 pixels: down for a refresh, up
        // for load-more.
        float x = layout.getWidth() / 2f, y = layout.getHeight() / 2f, dy = down ? 300 : -300;
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, x, y + dy, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, x, y + dy, 0));
    }

    private static int shown(View view, int listId) {
        // Counts adapter items, not laid-out children, so rows scrolled off screen still count.
        return ((RecyclerView) view.findViewById(listId)).getAdapter().getItemCount();
    }

    /** The main tabs, and the home tab's video types as the server lists them. */
    @Test
    public void startShowsTheTabsAndTheVideoTypesFromTheServer() {
        MainActivity activity = open(MainActivity.class, null);
        settle();
        assertTrue(texts(activity.getWindow().getDecorView())
                .containsAll(Arrays.asList("首页", "语言", "分享", "我的", "电影", "电视剧", "MV")));
    }

    /** Browsing a type, with the rules: the last page turns load-more off, a refresh replaces the list and turns it on. */
    @Test
    public void aTypeShowsItsRowsAndGridPagedToTheLastPage() {
        MainActivity activity = open(MainActivity.class, null);
        settle();
        View page = page(activity, "1");
        View layout = page.findViewById(R.id.srl_more_item);
        // The banner's first child is taken to be its carousel. The cast throws if that child is
        // anything else.
        ViewPager carousel = (ViewPager) ((ViewGroup) page.findViewById(R.id.banner)).getChildAt(0);
        assertEquals(View.VISIBLE, page.findViewById(R.id.banner).getVisibility());
        assertEquals(2, carousel.getAdapter().getCount());
        assertTrue(texts(page).containsAll(Arrays.asList("最新", "热播", "巨幕")));
        for (int row : new int[]{R.id.recycle_newest, R.id.recycle_hot, R.id.recycle_billboard}) {
            assertEquals(6, shown(page, row));
        }
        RecyclerView newest = page.findViewById(R.id.recycle_newest);
        // Only the first laid-out child of the newest row is read, so its first film is checked.
        assertEquals("明灯", ((TextView) newest.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        // The grid under the header: ten films, then the last five.
        assertEquals(1 + 10, shown(page, R.id.recycle_more_item));
        pull(layout, false);
        settle();
        // Fifteen films plus the header. The second page held only the remaining five, so it was
        // the last page.
        assertEquals(1 + 15, shown(page, R.id.recycle_more_item));
        int calls = sent.size();
        pull(layout, false);
        // No settle is needed here. A pull that starts no call leaves the count unchanged right
        // away.
        assertEquals(calls, sent.size());
        pull(layout, true);
        settle();
        // The refresh replaced the list with page 1 instead of adding to it.
        assertEquals(1 + 10, shown(page, R.id.recycle_more_item));
        pull(layout, false);
        settle();
        // Load-more works again after the refresh and brings back the last five films.
        assertEquals(1 + 15, shown(page, R.id.recycle_more_item));
    }

    /** More of a row, with the rules: the last page turns load-more off, a refresh replaces the list and turns it on. */
    @Test
    public void moreOpensEachRowOfTheTypePaged() {
        MainActivity activity = open(MainActivity.class, null);
        settle();
        View page = page(activity, "1");
        int[] links = {R.id.tv_more_newest, R.id.tv_more_hot, R.id.tv_more_billboard};
        String[] titles = {"最新", "热播", "巨幕"};
        MoreVideoActivity more = null;
        // Each link opens a new MoreVideoActivity from the intent MainActivity started. Only the
        // last one, for the third row, is used for paging below.
        for (int i = 0; i < links.length; i++) {
            page.findViewById(links[i]).performClick();
            more = open(MoreVideoActivity.class, shadowOf(activity).getNextStartedActivity());
            settle();
            assertEquals(titles[i], ((TextView) more.findViewById(R.id.tv_title)).getText().toString());
            // A page of fourteen of the fifteen films.
            assertEquals(14, shown(more.getWindow().getDecorView(), R.id.recycle_more_item));
        }
        View layout = more.findViewById(R.id.srl_more_item);
        View screen = more.getWindow().getDecorView();
        pull(layout, false);
        settle();
        assertEquals(15, shown(screen, R.id.recycle_more_item));
        int calls = sent.size();
        pull(layout, false);
        assertEquals(calls, sent.size());
        pull(layout, true);
        settle();
        // A refresh here also falls back from 15 films to the first page of 14.
        assertEquals(14, shown(screen, R.id.recycle_more_item));
        pull(layout, false);
        settle();
        assertEquals(15, shown(screen, R.id.recycle_more_item));
    }

    /** A call the server does not answer is sent four times (App's retry count 3), then leaves the screen as it was. */
    @Test
    public void aFailedCallLeavesTheScreenAsItWas() throws Exception {
        MainActivity activity = open(MainActivity.class, null);
        settle();
        View page = page(activity, "1");
        View layout = page.findViewById(R.id.srl_more_item);
        List<String> before = texts(page);
        refuseCalls();
        int calls = sent.size();
        pull(layout, true);
        settle();
        assertEquals(calls + 4, sent.size());
        // The whole text lists are compared, so no row, title or placeholder may change after the
        // failed refresh.
        assertEquals(before, texts(page));
        assertEquals(1 + 10, shown(page, R.id.recycle_more_item));
        // The spinner stopped: the next pull asks again.
        pull(layout, true);
        // This is checked before settle. The count only grows if the pull started a call, which
        // shows the failed refresh ended its refreshing state.
        assertTrue(sent.size() > calls + 4);
        settle();
        // A screen that loads with a spinner drops it, and keeps its title.
        int dialogs = ShadowDialog.getShownDialogs().size();
        page.findViewById(R.id.tv_more_hot).performClick();
        MoreVideoActivity more = open(MoreVideoActivity.class, shadowOf(activity).getNextStartedActivity());
        settle();
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        int spinners = 0;
        // Among the new dialogs, exactly one is a ProgressDialog, and it must be hidden again
        // after the failed load.
        for (Dialog dialog : shown.subList(dialogs, shown.size())) {
            if (dialog instanceof ProgressDialog) {
                assertFalse(dialog.isShowing());
                spinners++;
            }
        }
        assertEquals(1, spinners);
        assertEquals("热播", ((TextView) more.findViewById(R.id.tv_title)).getText().toString());
        // Nothing was loaded, so the list stays empty while the title is still set.
        assertEquals(0, shown(more.getWindow().getDecorView(), R.id.recycle_more_item));
    }

    /** A load-more that fails asks for the same page again: the home grid and MoreVideoActivity reach their last films. */
    @Test
    public void aFailedLoadMoreIsAskedForAgain() throws Exception {
        MainActivity activity = open(MainActivity.class, null);
        settle();
        View page = page(activity, "1");
        page.findViewById(R.id.tv_more_newest).performClick();
        MoreVideoActivity more = open(MoreVideoActivity.class, shadowOf(activity).getNextStartedActivity());
        settle();
        View[] layouts = {page.findViewById(R.id.srl_more_item), more.findViewById(R.id.srl_more_item)};
        refuseCalls();
        // While calls are refused, the home grid and the more screen each fail one load-more.
        for (View layout : layouts) {
            pull(layout, false);
            settle();
        }
        OkGo.getInstance().setOkHttpClient(client);
        for (View layout : layouts) {
            pull(layout, false);
            settle();
        }
        // Reaching the full count on both screens shows that the page which failed was asked for
        // again, not skipped.
        assertEquals(1 + 15, shown(page, R.id.recycle_more_item));
        assertEquals(15, shown(more.getWindow().getDecorView(), R.id.recycle_more_item));
    }
}
