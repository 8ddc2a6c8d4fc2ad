/*
 * Receives callbacks from the WeChat SDK and turns them into app actions. initView hands the
 * launching intent to WXApiHelper, which calls back onResp. For an authorization result, the
 * returned code is posted to /user/weChatLogin and the reply's user is stored in App. For a shared
 * image, the server is asked to add a VIP day, but only when the stored VIP time is old enough;
 * after a granted day, doWork reloads the user profile. Every path ends with finish, either at
 * once or inside a network callback.
 */
package com.teldalia.play0974.wxapi;

import android.view.View;

import com.teldalia.play0974.R;
import com.teldalia.play0974.ui.base.App;
import com.teldalia.play0974.ui.base.BaseActivity;
import com.teldalia.play0974.ui.bean.CollectBean;
import com.teldalia.play0974.ui.bean.LoginBean;
import com.teldalia.play0974.ui.network.Callback;
import com.teldalia.play0974.ui.network.OkGoBuilder;
import com.teldalia.play0974.ui.utils.WXApiHelper;
import com.lzy.okgo.model.HttpParams;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * @desc 微信回调界面
 */
public class WXEntryActivity extends BaseActivity implements IWXAPIEventHandler {
    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public View getLayoutView() {
        return null;
    }

    @Override
    public void initView() {
        // Without this dispatch neither onReq nor onResp runs, and since finish is only reached
        // from onResp, the activity would never close.
        WXApiHelper.get().handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }
    @Override
    public void onResp(BaseResp baseResp) {
        int type = baseResp.getType();
        if (ConstantsAPI.COMMAND_SENDAUTH == type) {//登陆
            switch (baseResp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    // The cast holds only because the type was checked as COMMAND_SENDAUTH. The
                    // code is posted to the server, whose reply supplies the login user.
                    String code = ((SendAuth.Resp) baseResp).code;
                    getWxLoginInfo(code);
                    break;
                // Denied, cancelled and any other error all close without a message, and nothing
                // is stored.
                case BaseResp.ErrCode.ERR_AUTH_DENIED:
                case BaseResp.ErrCode.ERR_USER_CANCEL://用户主动取消
                    finish();
                    break;
                default:
                    finish();
                    break;
            }
        }else if(ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX == type){//分享
            // Only shares whose transaction tag is "img" can earn the reward; any other share just
            // closes.
            if(baseResp.transaction.equals("img")){
                // calculateTimeGapDay yields whole days since the last reward, so a day is
                // requested only when at least four full days have passed or no reward time is
                // stored.
                if(calculateTimeGapDay() > 3){
                    HttpParams params = new HttpParams();
                    params.put("userId", App.getInstance().getLoginUserId(), false);
                    OkGoBuilder.getInstance().Builder(this, true)
                            .url(getString(R.string.url) + "/vipInfo/addDay")
                            .method(2)
                            .params(params)
                            .cls(CollectBean.class)
                            .callback(new Callback<CollectBean>() {
                                @Override
                                public void onSuccess(CollectBean data, int id) {
                                    if(data.getCode() == 0){
                                        // The timestamp uses the same pattern that
                                        // calculateTimeGapDay parses. A different format would
                                        // make that parse fail, the gap would read as 0, and
                                        // further rewards would be blocked.
                                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                        String times = sdf.format(new Date());
                                        App.getInstance().setVipTime(times);
                                        showToast(getString(R.string.share_success_info));
                                        //  更新个人信息
                                        doWork();
                                    }
                                    // The activity closes whether or not the server accepted the
                                    // request.
                                    finish();
                                }

                                @Override
                                public void onError(Throwable error, int id) {
                                    finish();
                                }
                            }).build();
                }else{
                    finish();
                }
            }else{
                finish();
            }
        }
    }

    /**
     * Reloads the login user's record by id and replaces the userId and user info held in App.
     * Errors are ignored, so the old data stays in place on failure.
     */
    private void doWork() {
        HttpParams params = new HttpParams();
        params.put("id", App.getInstance().getLoginUserId(), false);
        OkGoBuilder.getInstance().Builder(this, false).url(getString(R.string.url) + "/user/getUserByIdForApp")
                .method(2)
                .params(params)
                .cls(LoginBean.class)
                .callback(new Callback<LoginBean>() {
                    @Override
                    public void onSuccess(LoginBean data, int id) {
                        if (data.getCode() == 0) {
                            App.getInstance().setUserId(data.getData().getId());
                            App.getInstance().setUserInfo(data.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable error, int id) {

                    }
                }).build();
    }

    private void getWxLoginInfo(String code) {
        HttpParams params = new HttpParams();
        params.put("code", code, false);
        OkGoBuilder.getInstance().Builder(this, true).url(getString(R.string.url) + "/user/weChatLogin")
                .method(2)
                .params(params)
                .cls(LoginBean.class)
                .callback(new Callback<LoginBean>() {
                    @Override
                    public void onSuccess(LoginBean data, int id) {
                        // A non-zero code and a transport error show the same account error toast.
                        // In every case the activity closes once the reply arrives.
                        if (data.getCode() == 0) {
                            App.getInstance().setUserId(data.getData().getId());
                            App.getInstance().setUserInfo(data.getData());
                        } else {
                            showToast(getString(R.string.account_error));
                        }
                        finish();
                    }

                    @Override
                    public void onError(Throwable error, int id) {
                        showToast(getString(R.string.account_error));
                        finish();
                    }
                }).build();
    }

    /**
     * Returns the number of whole days between now and the stored VIP time.
     */
    public float calculateTimeGapDay(){
        // With no stored time this returns 4, just above the threshold of 3 used in onResp, so a
        // first image share always qualifies.
        if(App.getInstance().getVipTime().isEmpty())
            return 4;
        Date vipTime;
        Date currentTime;

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Formatting and then reparsing the current time drops milliseconds, so both dates carry
        // the pattern's one-second precision.
        String times = sdf.format(new Date());
        float date = 0;
        try {
            currentTime = sdf.parse(times);
            vipTime = sdf.parse(App.getInstance().getVipTime());
            long diffInMilliseconds = currentTime.getTime() - vipTime.getTime();
            // The long division truncates before the result widens to float. For example, 3 days
            // 23 hours is 342,000,000 ms, and 342,000,000 / 86,400,000 gives 3, which does not
            // pass the check in onResp. A stored time in the future gives zero or a negative gap.
            date = diffInMilliseconds / (1000 *60*60*24);
        } catch (ParseException e) {
            // When the stored time is malformed, the gap stays 0, so no reward is requested.
            e.printStackTrace();
        }
        return date;
    }
}
