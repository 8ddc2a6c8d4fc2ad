/*
 * Application class that sets up process-wide services at startup and holds the logged-in user's
 * state. onCreate stores the singleton first, so getInstance, getContext and getAppContext return
 * this object afterwards, then initialises the QbSdk X5 environment, the video player and its
 * cache, the update checker, the app language and the OkGo HTTP client. User fields are backed by
 * SharedPreferences through SPUtils: each setter writes both the field and the preference, and
 * each string getter re-reads the preference, while getUserInfo keeps the bean after its first
 * successful load. Language is also applied earlier, in attachBaseContext, before onCreate runs.
 */
package com.teldalia.play0974.ui.base;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.util.Log;

import com.teldalia.play0974.R;
import com.teldalia.play0974.lanuage.MultiLanguage;
import com.teldalia.play0974.ui.bean.UserInfo;
import com.teldalia.play0974.ui.utils.SPUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cookie.CookieJarImpl;
import com.lzy.okgo.cookie.store.DBCookieStore;
import com.lzy.okgo.https.HttpsUtils;
import com.lzy.okgo.interceptor.HttpLoggingInterceptor;
import com.sk.appupdate.SkAppUpdater;
import com.sk.appupdate.custom.ui.SimpleNotifyDialog;
import com.tencent.smtt.sdk.QbSdk;
import com.yc.kernel.factory.PlayerFactory;
import com.yc.kernel.utils.PlayerFactoryUtils;
import com.yc.video.config.VideoPlayerConfig;
import com.yc.video.player.VideoViewManager;
import com.yc.videosqllite.manager.CacheConfig;
import com.yc.videosqllite.manager.LocationManager;

import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;

public class App extends Application {

    /**
     * Set in onCreate; the static accessors return null if called before that point.
     */
    private static App instance;

    private UserInfo userInfo;
    private String userId;
    private String vipTime;
    private String isRead;
    private String isFirstOpen;

    public UserInfo getUserInfo() {
        // Loads from preferences only while the cached field is null; if SPUtils returns null the
        // field stays null and the load is retried on the next call.
        if(userInfo == null)
            userInfo = (UserInfo) SPUtils.getBeanFromSp(getContext(), "userInfo", "userInfo");
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
        SPUtils.saveBean2Sp(getContext(), userInfo, "userInfo", "userInfo");
    }

    public String getLoginUserId() {
        // Defaults to an empty string when no id was saved, which callers treat as logged out.
        userId = (String) SPUtils.get(getContext(), "userId", "");
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
        SPUtils.put(getContext(), "userId", userId);
    }

    public String getVipTime() {
        vipTime = (String) SPUtils.get(getContext(), "vipTime", "");
        return vipTime;
    }

    public void setVipTime(String vipTime) {
        this.vipTime = vipTime;
        SPUtils.put(getContext(), "vipTime", vipTime);
    }

    public String getIsRead() {
        isRead = (String) SPUtils.get(getContext(), "isRead", "");
        return isRead;
    }

    public void setIsRead(String isRead) {
        this.isRead = isRead;
        SPUtils.put(getContext(), "isRead", isRead);
    }

    public String getIsFirstOpen() {
        isFirstOpen = (String) SPUtils.get(getContext(), "isFirstOpen", "");
        return isFirstOpen;
    }

    public void setIsFirstOpen(String isFirstOpen) {
        this.isFirstOpen = isFirstOpen;
        SPUtils.put(getContext(), "isFirstOpen", isFirstOpen);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before the steps below because getLocalVersion, used while building the update
        // URL, calls getContext(), which returns this field.
        instance = this;

        QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {

            @Override
            public void onCoreInitFinished() {
            }

            @Override
            public void onViewInitFinished(boolean arg0) {
                // The callback only logs the view-init result; the core-finished hook does
                // nothing.
                Log.d("app", " onViewInitFinished is " + arg0);
            }
        };
        QbSdk.initX5Environment(getApplicationContext(), cb);
        PlayerFactory exoMediaPlayerFactory = PlayerFactoryUtils.getPlayer(1);
        VideoViewManager.setConfig(VideoPlayerConfig.newBuilder()
                .setContext(this)
                //设置监听事件的回调对象
                .setBuriedPointEvent(new BuriedPointEventImpl())
                //打印日志
                .setLogEnabled(true)
                //音频焦点处理
                .setEnableAudioFocus(false)
                //播放器
                .setPlayerFactory(exoMediaPlayerFactory)
                .setAdaptCutout(true)
                .build());
        initVideoCache();
        SkAppUpdater.init(this)
                //设置请求地址
                .setUpdateUrl(getString(R.string.url) + "/version/checkApkVersion?versionCode=" + getLocalVersion())
                //自定义下载弹窗
                .setCustomDialog(new SimpleNotifyDialog());
        MultiLanguage.setApplicationLanguage(this);

        initOkGo();
    }

    private void initVideoCache() {
        // Cache is enabled with type 2, a cache maximum of 1000 and logging on, and
        // LocationManager is initialised with this config.
        CacheConfig config = new CacheConfig();
        config.setIsEffective(true);
        config.setType(2);
        config.setContext(this);
        config.setCacheMax(1000);
        config.setLog(true);
        LocationManager.getInstance().init(config);
    }

    private String getLocalVersion() {
        String versionName = "";
        try {
            // Returns the versionName from the package manager, or the empty default when
            // NameNotFoundException is caught.
            versionName = this.getPackageManager().getPackageInfo(getContext().getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Passes configuration changes to MultiLanguage with the application context.
        MultiLanguage.onConfigurationChanged(getApplicationContext(), newConfig);
    }

    @Override
    protected void attachBaseContext(Context base) {
        // Records the system language first, then attaches the context returned by
        // MultiLanguage.setLocal, so resources resolved through this Application use that context.
        MultiLanguage.saveSystemCurrentLanguage(base);
        super.attachBaseContext(MultiLanguage.setLocal(base));
    }

    public static App getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    private void initOkGo() {

        // Builds one OkHttpClient with full-body logging, 60-second read, write and connect
        // timeouts, cookies persisted in a database-backed store and hostname checks delegated to
        // the platform default, then installs it in OkGo with a retry count of 3.
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor("OkGo");


//log打印级别，决定了log显示的详细程度
        loggingInterceptor.setPrintLevel(HttpLoggingInterceptor.Level.BODY);


//log颜色级别，决定了log在控制台显示的颜色

        loggingInterceptor.setColorLevel(Level.INFO);

        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        builder.addInterceptor(loggingInterceptor);

        //读取超时

        builder.readTimeout(60000, TimeUnit.MILLISECONDS);

//写入超时

        builder.writeTimeout(60000, TimeUnit.MILLISECONDS);

//连接超时

        builder.connectTimeout(60000, TimeUnit.MILLISECONDS);

//使用数据库保持cookie

        builder.cookieJar(new CookieJarImpl(new DBCookieStore(this)));

        HttpsUtils.SSLParams sslParams = HttpsUtils.getSslSocketFactory(new SafeTrustManager());

        builder.hostnameVerifier(new SafeHostnameVerifier());

        OkGo.getInstance().init(this)
                .setOkHttpClient(builder.build())

                .setRetryCount(3);
    }

    public static Context getAppContext() {
        return instance;
    }

    private void initTTAd() {
    }


    // 只检查证书有效期
    private static class SafeTrustManager implements X509TrustManager {

        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {

        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {

            // Any exception from checkValidity is rethrown as a CertificateException wrapping the
            // original cause; an empty chain passes with no exception.
            try {

                for (X509Certificate cert : chain) {

                    cert.checkValidity();

                }

            } catch (Exception e) {

                throw new CertificateException(e);

            }

        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {

            return new X509Certificate[0];

        }
    }

    private static class SafeHostnameVerifier implements HostnameVerifier {

        @Override
        public boolean verify(String hostname, SSLSession session) {

            // Hostname matching follows the platform's default HttpsURLConnection verifier.
            return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);

        }
    }

}
