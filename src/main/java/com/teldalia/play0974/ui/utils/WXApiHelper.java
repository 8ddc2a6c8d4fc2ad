/*
 * Wraps the WeChat open SDK's IWXAPI for sign-in, sharing and pay. get builds the helper on the
 * application context and registers the app id; each public method fills an SDK request and passes
 * it to sendReq. Replies arrive in the entry activities, which pass their intent to handleIntent
 * with their own event handler. Shares go through send, which tags each request with a transaction
 * string so its reply can be told apart.
 */
package com.teldalia.play0974.ui.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.teldalia.play0974.R;
import com.teldalia.play0974.ui.base.App;
import com.teldalia.play0974.ui.bean.PayInfo;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat login, share and pay through the open SDK. WeChat answers in wxapi.WXEntryActivity
 * (login, share: an image share has transaction "img") and wxapi.WXPayEntryActivity (pay).
 */
public class WXApiHelper {

    private static final String APP_ID = "YOUR_WECHAT_APP_ID";
    /**
     * Thumbnail edge in pixels for both share kinds; an image share scales the full bitmap to 120
     * by 120, which stretches it unless it is square.
     */
    private static final int THUMB_SIZE = 120;
    private static WXApiHelper instance;

    private final Context context;
    private final IWXAPI api;

    private WXApiHelper(Context context) {
        this.context = context;
        api = WXAPIFactory.createWXAPI(context, APP_ID);
        // Registration runs once per helper; get makes and registers a new helper only when there
        // is none yet or App.getContext() returns a different object.
        api.registerApp(APP_ID);
    }

    /**
     * One helper per application instance.
     */
    public static WXApiHelper get() {
        if (instance == null || instance.context != App.getContext()) {
            instance = new WXApiHelper(App.getContext());
        }
        return instance;
    }

    public void doWxLogin() {
        SendAuth.Req req = new SendAuth.Req();
        // Asks for access to the user's profile; WeChat's answer comes back through
        // WXEntryActivity.
        req.scope = "snsapi_userinfo";
        api.sendReq(req);
    }

    public void doShareImageToWeChat() {
        shareImage(SendMessageToWX.Req.WXSceneSession);
    }

    public void doShareImageToTimeline() {
        shareImage(SendMessageToWX.Req.WXSceneTimeline);
    }

    public void doShareUrlToWeChat(String title, String description, String url, String coverUrl) {
        shareUrl(title, description, url, coverUrl, SendMessageToWX.Req.WXSceneSession);
    }

    public void doShareUrlToTimeline(String title, String description, String url, String coverUrl) {
        shareUrl(title, description, url, coverUrl, SendMessageToWX.Req.WXSceneTimeline);
    }

    public void doWxPay(PayInfo info) {
        PayReq req = new PayReq();
        req.appId = APP_ID;
        req.partnerId = info.getPartnerid();
        req.prepayId = info.getPrepayid();
        req.nonceStr = info.getNoncestr();
        req.timeStamp = info.getTimestamp();
        // Constant package value for WeChat app pay; it is not taken from PayInfo.
        req.packageValue = "Sign=WXPay";
        req.sign = info.getSign();
        api.sendReq(req);
    }

    public void handleIntent(Intent intent, IWXAPIEventHandler handler) {
        api.handleIntent(intent, handler);
    }

    private void shareImage(int scene) {
        // Decodes the bundled share image on every call; the full bitmap goes into the message and
        // a scaled copy becomes the thumbnail.
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.share_img);
        WXMediaMessage message = new WXMediaMessage(new WXImageObject(bitmap));
        message.setThumbImage(Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE, true));
        send("img", message, scene);
    }

    /**
     * The cover is fetched by Glide off the main thread; the page is shared with it as the thumbnail,
     * or without one when it cannot be loaded.
     */
    private void shareUrl(String title, String description, String url, String coverUrl, int scene) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage message = new WXMediaMessage(webpage);
        message.title = title;
        message.description = description;
        // The target asks Glide for a 120 by 120 bitmap and its callbacks run on the main thread,
        // so a URL share is sent after shareUrl has already returned.
        Glide.with(context).asBitmap().load(coverUrl).into(new CustomTarget<Bitmap>(THUMB_SIZE, THUMB_SIZE) {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                message.setThumbImage(resource);
                send("webpage", message, scene);
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                // A cover that fails to load still shares the page, just without a thumbnail.
                send("webpage", message, scene);
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {
            }
        });
    }

    private void send(String transaction, WXMediaMessage message, int scene) {
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Either "img" or "webpage"; the reply carries this string, so the entry activity can tell
        // which kind of share it answers.
        req.transaction = transaction;
        req.message = message;
        req.scene = scene;
        api.sendReq(req);
    }
}
