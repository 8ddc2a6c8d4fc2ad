/*
 * Drives the app's WeChat flows under Robolectric: each test opens real activities, clicks their
 * views, then plays WeChat's side by opening WXEntryActivity or WXPayEntryActivity and calling
 * onResp on it. Outcomes are read from side channels rather than from WeChat: the OkGo logger's
 * lines captured into net, log entries under the SDK's tag counted by sdkRequests, toasts, popups
 * and the user App holds. signIn leaves a logged-in user, so tests that need one call it first.
 * Request counts and the network log persist across steps, so tests take a baseline before acting
 * and compare after.
 */
package com.teldalia.play0974;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.teldalia.play0974.ui.activity.VideoPlayerActivity;
import com.teldalia.play0974.ui.activity.VipActivity;
import com.teldalia.play0974.ui.base.App;
import com.teldalia.play0974.wxapi.WXEntryActivity;
import com.teldalia.play0974.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.logging.ConsoleHandler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

/**
 * VIP pay, WeChat login and sharing. The test plays WeChat: the SDK answers
 * false without the WeChat app (its log records each request handed to it), and WeChat's answer
 * is handed to the app's result screens, WXEntryActivity and WXPayEntryActivity.
 */
public class WeChatTest extends AppTestBase {
    /** The app's network log (App sets OkGo's logging to BODY): what went to the server and back. */
    private static final Logger NET = Logger.getLogger("OkGo");
    /**
     * Lines arrive on whatever thread the logger runs on, hence the synchronized list; nothing
     * clears it, so it keeps growing for the whole run and readers copy it before iterating.
     */
    private static final List<String> net = Collections.synchronizedList(new ArrayList<>());

    static {
        // Overriding publish records only the message text and prints nothing; the handler keeps
        // ConsoleHandler's default level, INFO.
        NET.addHandler(new ConsoleHandler() {
            @Override
            public void publish(LogRecord record) {
                net.add(record.getMessage());
            }
        });
    }

    /** Plays WeChat answering a login with a new code; waits until the app has signed the user in. */
    static WXEntryActivity signIn() {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = "code" + System.nanoTime();
        WXEntryActivity wx = answer(resp);
        // The login finishes asynchronously after onResp, so this polls App until user info
        // appears; callers rely on a logged-in user on return.
        waitFor(() -> App.getInstance().getUserInfo() != null);
        return wx;
    }

    /** Opens the login/share result screen as WeChat does and hands it WeChat's answer. */
    static WXEntryActivity answer(BaseResp resp) {
        WXEntryActivity wx = open(WXEntryActivity.class, new Intent(App.getInstance(), WXEntryActivity.class));
        wx.onResp(resp);
        return wx;
    }

    static PopupWindow popup() {
        // Robolectric remembers the most recently shown popup even after it is dismissed, so
        // callers check isShowing themselves.
        return shadowOf(App.getInstance()).getLatestPopupWindow();
    }

    /** Requests the app has handed to the WeChat SDK. */
    static long sdkRequests() {
        // Counts log lines starting with sendReq under the SDK's tag; the log is never reset here,
        // so callers compare against a count taken earlier.
        return ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").stream()
                .filter(log -> log.msg.startsWith("sendReq")).count();
    }

    private static void idle() {
        // Runs every task queued on the main looper, so posted clicks and UI updates finish before
        // the next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static WXEntryActivity shareAnswered(String transaction) {
        SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
        // transaction tells the result screen what was shared: the tests use img for an image and
        // webpage for a link.
        resp.transaction = transaction;
        return answer(resp);
    }

    /** Packages listed, the second chosen, its order created and handed to WeChat pay. */
    @Test
    public void vipOrderGoesToWeChatPayAndPayResultRefreshesUser() {
        // Signed in first; a logged-out order opens the login popup instead, as the next test
        // shows.
        signIn();
        String userId = App.getInstance().getLoginUserId();
        VipActivity vip = open(VipActivity.class, new Intent(App.getInstance(), VipActivity.class));
        View root = vip.getWindow().getDecorView();
        waitFor(() -> texts(root).contains("季度会员"));
        assertTrue(texts(root).containsAll(Arrays.asList("月度会员", "30", "季度会员", "80")));
        ((RecyclerView) vip.findViewById(R.id.recycle_vip)).getChildAt(1).findViewById(R.id.ll_vip).performClick();
        idle();
        // Baseline taken after the selection has settled, so only the pay request moves the count.
        long sent = sdkRequests();
        vip.findViewById(R.id.btn_vip).performClick();
        waitFor(() -> sdkRequests() > sent);
        // The form body of the order request, as the interceptor logs it at BODY level.
        assertTrue(net.contains("type=vip&productId=2&userId=" + userId));
        JsonObject order = null;
        // Iterates a copy since the network thread may still append; the last line holding a
        // prepayid wins, and if none was logged order stays null and the loop below throws.
        for (String line : new ArrayList<>(net)) {
            if (line.contains("\"prepayid\"")) {
                order = JsonParser.parseString(line).getAsJsonObject().getAsJsonObject("data");
            }
        }
        // The PayReq is built from the OrderBean the server answered.
        String bean = ShadowLog.getLogsForTag("zc").get(0).msg;
        // Each field must appear in the bean's toString as name='value', equal to the server's
        // data object, e.g. prepayid='…' matching order's prepayid.
        for (String field : new String[]{"partnerid", "prepayid", "noncestr", "timestamp", "sign"}) {
            assertTrue(bean, bean.contains(field + "='" + order.get(field).getAsString() + "'"));
        }

        // WeChat answers the payment; the billing stand-in leaves it unpaid.
        App.getInstance().setUserInfo(null);
        // User info was cleared just before, so the wait below passes only once the pay result has
        // loaded the user again.
        WXPayEntryActivity pay = open(WXPayEntryActivity.class, new Intent(App.getInstance(), WXPayEntryActivity.class));
        // A new PayResp has errCode 0, WeChat's success code, so the screen shows the success
        // toast and finishes.
        pay.onResp(new PayResp());
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertTrue(pay.isFinishing());
        waitFor(() -> App.getInstance().getUserInfo() != null);
        assertEquals("1", App.getInstance().getUserInfo().getIsVip());
    }

    /** A logged-out VIP order shows the login popup; WeChat login from it signs the user in. */
    @Test
    public void weChatLoginSignsInWithTheCodeWeChatReturns() {
        VipActivity vip = open(VipActivity.class, new Intent(App.getInstance(), VipActivity.class));
        vip.findViewById(R.id.btn_vip).performClick();
        PopupWindow login = popup();
        assertTrue(login.isShowing());
        long sent = sdkRequests();
        View wechat = login.getContentView().findViewById(R.id.ll_wechat_login);
        wechat.performClick();
        // Without the agreement ticked the click does nothing: the popup stays and no request
        // reaches the SDK.
        assertTrue("agreement not ticked", login.isShowing());
        assertEquals(sent, sdkRequests());
        ((CheckBox) login.getContentView().findViewById(R.id.check_box)).setChecked(true);
        wechat.performClick();
        assertFalse(login.isShowing());
        // Exactly one request: the auth request, and the popup closes with it.
        assertEquals(sent + 1, sdkRequests());

        SendAuth.Resp denied = new SendAuth.Resp();
        // ERR_AUTH_DENIED plays the user refusing inside WeChat; the app stays logged out, its
        // user id the empty string rather than null, and the screen still finishes.
        denied.errCode = BaseResp.ErrCode.ERR_AUTH_DENIED;
        WXEntryActivity refused = answer(denied);
        idle();
        assertEquals("", App.getInstance().getLoginUserId());
        assertTrue(refused.isFinishing());

        // A later answer carrying a code succeeds even after the refusal.
        WXEntryActivity wx = signIn();
        assertTrue(wx.isFinishing());
        assertFalse(App.getInstance().getLoginUserId().isEmpty());
        assertTrue(App.getInstance().getUserInfo().getUserName().startsWith("微信用户"));
    }

    /** The app's image from the home share popup and the share tab (login needed first). */
    @Test
    public void shareAppImageFromHomePopupAndShareTab() {
        MainActivity main = open(MainActivity.class, null);
        main.findViewById(R.id.iv_share).performClick();
        // Sharing while logged out shows the login popup instead; dismissing it lets the next
        // popup() call find the share popup.
        assertNotNull("logged out: login popup", popup().getContentView().findViewById(R.id.ll_wechat_login));
        popup().dismiss();

        signIn();
        main.findViewById(R.id.iv_share).performClick();
        PopupWindow share = popup();
        long sent = sdkRequests();
        share.getContentView().findViewById(R.id.ll_share_moments).performClick();
        assertFalse(share.isShowing());
        // The moments share closes the popup and hands one request to the SDK.
        assertEquals(sent + 1, sdkRequests());

        ((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(2).select();
        idle();
        main.findViewById(R.id.ll_share_friends).performClick();
        idle(); // lets ButterKnife's click debounce enable clicks again
        // Two requests in all: the moments share from the popup and the friends share from the
        // tab.
        assertEquals(sent + 2, sdkRequests());
    }

    /** A video's link from the player's share popup; a link share earns no VIP day. */
    @Test
    public void shareVideoLinkEarnsNoVipDay() {
        signIn();
        Intent intent = new Intent(App.getInstance(), VideoPlayerActivity.class);
        intent.putExtra("id", "101");
        intent.putExtra("isBanner", "no");
        VideoPlayerActivity player = open(VideoPlayerActivity.class, intent);
        // The share needs the video's details, shown with its title.
        waitFor(() -> texts(player.getWindow().getDecorView()).contains("太阳"));
        player.findViewById(R.id.ll_share).performClick();
        long sent = sdkRequests();
        popup().getContentView().findViewById(R.id.ll_share_friends).performClick();
        waitFor(() -> sdkRequests() > sent);

        // Baseline for the toast count, so the check below shows that the webpage answer raised no
        // toast.
        int toasts = ShadowToast.shownToastCount();
        assertTrue(shareAnswered("webpage").isFinishing());
        assertEquals(toasts, ShadowToast.shownToastCount());
        // An empty VIP time means no reward day was stored for the link share.
        assertEquals("", App.getInstance().getVipTime());
    }

    /** A shared image earns a VIP day, at most once in three days. */
    @Test
    public void sharedImageEarnsVipDayAtMostOnceInThreeDays() {
        signIn();
        // Sign-in leaves isVip at "1"; a rewarded share turns it to "0", which the wait below
        // watches for.
        assertEquals("1", App.getInstance().getUserInfo().getIsVip());
        shareAnswered("img");
        waitFor(() -> "0".equals(App.getInstance().getUserInfo().getIsVip()));
        assertEquals(App.getInstance().getString(R.string.share_success_info), ShadowToast.getTextOfLatestToast());
        // The reward stores a time stamp; later shares are measured against it.
        String earned = App.getInstance().getVipTime();
        assertFalse(earned.isEmpty());

        // A second image share within three days: the screen finishes, but no toast is shown and
        // the stored time stays the same.
        int toasts = ShadowToast.shownToastCount();
        WXEntryActivity again = shareAnswered("img");
        idle();
        assertTrue(again.isFinishing());
        assertEquals(toasts, ShadowToast.shownToastCount());
        assertEquals(earned, App.getInstance().getVipTime());

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // 4L keeps the product in long arithmetic: 4 × 24 × 60 × 60 × 1000 = 345,600,000 ms, four
        // days back, written in the same pattern the stored time is compared in.
        String fourDaysAgo = format.format(new Date(System.currentTimeMillis() - 4L * 24 * 60 * 60 * 1000));
        App.getInstance().setVipTime(fourDaysAgo);
        // Backdating the last reward past three days makes the share count again; clearing user
        // info lets the wait detect the refresh.
        App.getInstance().setUserInfo(null);
        shareAnswered("img");
        waitFor(() -> App.getInstance().getUserInfo() != null);
        // Exactly one new toast: the reward message for the renewed share.
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        // String order equals time order here because the pattern is fixed width and zero padded;
        // >= allows a new time in the same second as earned.
        assertTrue(App.getInstance().getVipTime().compareTo(earned) >= 0);
    }
}
