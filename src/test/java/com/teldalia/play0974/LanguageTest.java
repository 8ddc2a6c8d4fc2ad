/*
 * Covers the language switch, the about screen and the version offer, each starting from a freshly
 * opened MainActivity fed by the stub server. tab and choose click the way a user does, then idle
 * the looper so the click's effects have run. choose also checks that the change restarts the app
 * as a new task. It then opens MainActivity from that restart intent, so later steps act on the
 * new screen.
 */
package com.teldalia.play0974;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.tabs.TabLayout;
import com.teldalia.play0974.ui.activity.AboutUsActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/**
 * Language, about and the update check, from the main screen as the app opens.
 */
public class LanguageTest extends AppTestBase {

    /** Chooses a tab of the main screen as a finger does. */
    private static void tab(AppCompatActivity activity, int position) {
        ((TabLayout) activity.findViewById(R.id.tab_layout)).getTabAt(position).view.performClick();
        // Idling runs the tab switch, and any fragment work it posted, before the caller looks up
        // views.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks a language on the language tab and opens the screen the app restarts with. */
    private static MainActivity choose(MainActivity activity, int option) {
        tab(activity, 1);
        activity.findViewById(option).performClick();
        // The restart is read from the intents this activity started. Opening it builds a new
        // MainActivity, standing in for the relaunch.
        Intent restart = shadowOf(activity).getNextStartedActivity();
        // Exactly these two flags, and no others, are expected: the restart starts a new task and
        // clears the old one.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, restart.getFlags());
        return open(MainActivity.class, restart);
    }

    @Test
    public void tibetanRestartsTheAppWithTheTibetanNamesAndChineseBringsBackTheChinese() {
        MainActivity activity = open(MainActivity.class, null);
        // Waiting for both the type name and the newest film proves the tab and its list have
        // loaded before the switch.
        waitFor(() -> texts(activity.getWindow().getDecorView()).containsAll(Arrays.asList("电影", "明灯")));
        // The video type and the newest film, as Tibetan names.
        MainActivity tibetan = choose(activity, R.id.rl_traditional_chinese);
        View window = tibetan.getWindow().getDecorView();
        waitFor(() -> texts(window).containsAll(Arrays.asList("གློག་བརྙན།", "སྒྲོན་མེ།")));
        assertFalse(texts(window).contains("明灯"));
        tab(tibetan, 1);
        // The check mark now sits on the chosen option and is gone from the other one.
        assertEquals(View.VISIBLE, tibetan.findViewById(R.id.iv_traditional_chinese).getVisibility());
        assertEquals(View.GONE, tibetan.findViewById(R.id.iv_simplified_chinese).getVisibility());
        MainActivity chinese = choose(tibetan, R.id.rl_simplified_chinese);
        waitFor(() -> texts(chinese.getWindow().getDecorView()).containsAll(Arrays.asList("电影", "明灯")));
    }

    @Test
    public void aboutFromTheMineTabShowsTheVersionName() {
        MainActivity activity = open(MainActivity.class, null);
        tab(activity, 3);
        // The mine tab's views appear only once the tab is shown, so the about row is waited for.
        waitFor(() -> activity.findViewById(R.id.rel_about_us) != null);
        activity.findViewById(R.id.rel_about_us).performClick();
        AboutUsActivity about = open(AboutUsActivity.class, shadowOf(activity).getNextStartedActivity());
        assertEquals("1.0", ((TextView) about.findViewById(R.id.tv_version)).getText().toString());
    }

    /** The server names 1.1, newer than the app's 1.0: the dialog offers it and opens its download. */
    @Test
    public void theStartOffersTheNewerVersion() {
        MainActivity activity = open(MainActivity.class, null);
        // A one-element array lets the lambda keep the dialog it finds.
        Dialog[] offer = new Dialog[1];
        waitFor(() -> {
            // Every shown dialog is scanned, not just the latest, because another dialog may have
            // come up after the offer.
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (texts(dialog.getWindow().getDecorView()).contains("发现新版本 1.1")) offer[0] = dialog;
            }
            return offer[0] != null;
        });
        assertTrue(offer[0].isShowing());
        assertTrue(texts(offer[0].getWindow().getDecorView()).contains("新版本：修复了一些问题。"));
        ((AlertDialog) offer[0]).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Pressing the positive button starts a view intent for the download address.
        Intent download = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals("http://127.0.0.1:8974/static/play0974-1.1.apk", download.getDataString());
    }
}
