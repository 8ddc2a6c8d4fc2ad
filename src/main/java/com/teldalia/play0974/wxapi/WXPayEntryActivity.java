/*
 * Receives WeChat Pay results forwarded by WXApiHelper and reports them to the user. onCreate
 * passes the launching intent to the helper, which calls onResp. Only pay-type responses are
 * handled. Every result code, success or not, shows a toast, reloads the login user from the
 * server through doWork and closes the activity. No layout is set, so the activity exists only to
 * receive the callback.
 */
package com.teldalia.play0974.wxapi;

import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.teldalia.play0974.R;
import com.teldalia.play0974.ui.base.App;
import com.teldalia.play0974.ui.bean.LoginBean;
import com.teldalia.play0974.ui.network.Callback;
import com.teldalia.play0974.ui.network.OkGoBuilder;
import com.teldalia.play0974.ui.utils.WXApiHelper;
import com.lzy.okgo.model.HttpParams;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

public class WXPayEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WXApiHelper.get().handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq req) {

    }

    @Override
    public void onResp(BaseResp resp) {
        // Other response types are ignored and leave the activity open, since finish is only
        // called inside this branch.
        if (ConstantsAPI.COMMAND_PAY_BY_WX == resp.getType()) {
            // Codes 0, -1 and -2 get fixed messages, and any other code is shown as a number. The
            // branches differ only in the text and duration of the toast; each one refreshes the
            // profile, not only on success.
            switch (resp.errCode) {
                case 0:
                    Toast.makeText(this, "支付成功", Toast.LENGTH_SHORT).show();
                    doWork();
                    finish();
                    break;
                case -1:
                    Toast.makeText(this, "支付发生错误", Toast.LENGTH_LONG).show();
                    doWork();
                    finish();
                    break;
                case -2:
                    Toast.makeText(this, "已取消", Toast.LENGTH_LONG).show();
                    doWork();
                    finish();
                    break;
                default:
                    Toast.makeText(this, "错误码：" + resp.errCode, Toast.LENGTH_LONG).show();

                    doWork();
                    finish();
                    break;
            }
        }
    }

    /**
     * Makes the same request as the refresh in WXEntryActivity: it fetches the user by id and, on
     * code 0, replaces userId and user info in App. Failures are silently dropped, so the previous
     * profile stays.
     */
    private void doWork() {
        HttpParams params = new HttpParams();
        params.put("id", App.getInstance().getLoginUserId(), false);
        OkGoBuilder.getInstance().Builder(this, true).url(getString(R.string.url) + "/user/getUserByIdForApp")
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
}
