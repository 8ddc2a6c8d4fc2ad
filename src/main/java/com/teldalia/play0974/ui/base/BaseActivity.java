/*
 * Abstract base screen: onCreate takes a layout from the subclass, binds views with ButterKnife
 * and then calls initView. It adds helpers that start another activity with optional extras and a
 * login check read from the App singleton. It also offers two bottom popups, one for phone or
 * WeChat login and one for WeChat sharing. Both popups share the single mPopupWindow field, dim
 * the screen to half alpha while open and restore it when dismissed. attachBaseContext wraps the
 * context so resource lookups follow the language chosen through MultiLanguage.
 */
package com.teldalia.play0974.ui.base;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.ButterKnife;

import com.teldalia.play0974.R;
import com.teldalia.play0974.lanuage.MultiLanguage;
import com.teldalia.play0974.ui.activity.RegisterActivity;
import com.teldalia.play0974.ui.activity.WebViewActivity;
import com.teldalia.play0974.ui.bean.LoginBean;
import com.teldalia.play0974.ui.network.Callback;
import com.teldalia.play0974.ui.network.OkGoBuilder;
import com.teldalia.play0974.ui.utils.Mobile;
import com.teldalia.play0974.ui.utils.PopUtils;
import com.teldalia.play0974.ui.utils.ToastUtil;
import com.teldalia.play0974.ui.utils.WXApiHelper;
import com.lzy.okgo.model.HttpParams;

import java.util.List;

public abstract class BaseActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getLayoutView takes precedence over getLayoutId and is called twice, so it must return
        // the same view each time; if it returns null and the id is zero or negative, no content
        // view is set at all.
        if (getLayoutView() != null) {
            setContentView(getLayoutView());
        } else if (getLayoutId() > 0) {
            setContentView(getLayoutId());
        }

        // Binding has to follow setContentView so ButterKnife can find the annotated views, and
        // initView runs last so it sees them already bound.
        ButterKnife.bind(this);
        initView();
    }

    //关于当前页面的设置
    public abstract int getLayoutId();

    public abstract View getLayoutView();

    public abstract void initView();

    public void showToast(String str) {
        ToastUtil.showShort(this, str);
    }

    public void InputActivity(Class<?> cls, Bundle bundle) {
        InputActivity(cls, bundle, false);
    }

    /**
     * When finash is true this activity finishes right after starting the new one, so pressing
     * Back on the new screen skips over it.
     */
    public void InputActivity(Class<?> cls, Bundle bundle, boolean finash) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
        if (finash) {
            finish();
        }
    }

    /**
     * The result comes back through onActivityResult tagged with requestCode; a null bundle simply
     * adds no extras.
     */
    public void InputActivityForResult(Class<?> cls, Bundle bundle, int requestCode) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    public boolean isLogin() {
        // Logged in means getLoginUserId() is non-empty. The login callback below writes through
        // setUserId().
        return !App.getInstance().getLoginUserId().isEmpty();
    }

    public boolean isVip() {
        return false;
    }

    /**
     * Returns true whenever the stored first-open value is a non-empty string.
     */
    public boolean isFirstOpen() {
        if (!"".equals(App.getInstance().getIsFirstOpen())) return true; else return false;
    }

    /**
     * Builds a new full-screen login popup on each call and stores it in mPopupWindow, replacing
     * any earlier reference. There are two paths, phone and password posted to the login endpoint
     * or WeChat login, and neither proceeds unless the agreement checkbox is ticked.
     */
    public void showLoginPop() {
        // 使用 LayoutInflater 将自定义布局文件加载到 View 对象中
        View customView = LayoutInflater.from(this).inflate(R.layout.pop_login, null);
        // 创建 PopupWindow 对象
        mPopupWindow = new PopupWindow(customView);
        // 设置 PopupWindow 的宽度和高度
        mPopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        mPopupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        EditText editTextUserPhone = customView.findViewById(R.id.ed_user_phone);
        EditText editTextUserPwd = customView.findViewById(R.id.ed_user_pwd);
        Button buttonRegiester = customView.findViewById(R.id.btn_register);
        TextView tvAccount = customView.findViewById(R.id.tv_account);
        LinearLayout chatLinear = customView.findViewById(R.id.ll_wechat);
        LinearLayout agreementLinear = customView.findViewById(R.id.ll_yszc);
        LinearLayout accountLinear = customView.findViewById(R.id.ll_account);
        TextView tvPrivacy = customView.findViewById(R.id.tv_ys);
        TextView tvAgreement = customView.findViewById(R.id.tv_yx);
        AppCompatCheckBox checkBox = customView.findViewById(R.id.check_box);

        // Both links open WebViewActivity with the page address and title under the keys htmlurl
        // and titletext, and the popup stays open underneath.
        tvAgreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("htmlurl","https://portal.example/s/f/yhxy.html");
                bundle.putString("titletext","用户协议");
                InputActivity(WebViewActivity.class,bundle);
            }
        });

        tvPrivacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("htmlurl","https://portal.example/s/f/yszc.html");
                bundle.putString("titletext","隐私政策");
                InputActivity(WebViewActivity.class,bundle);
            }
        });

        // Switches between the phone form and the WeChat section by comparing the label text: if
        // it reads the phone_login string, the form is shown and the label becomes wechat_login,
        // otherwise the reverse, so the label always names the other mode.
        tvAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tvAccount.getText().equals(getString(R.string.phone_login))) {
                    accountLinear.setVisibility(View.VISIBLE);
                    chatLinear.setVisibility(View.GONE);
                    tvAccount.setText(getString(R.string.wechat_login));
                } else {
                    accountLinear.setVisibility(View.GONE);
                    chatLinear.setVisibility(View.VISIBLE);
                    tvAccount.setText(getString(R.string.phone_login));
                }
            }
        });

        LinearLayout linearLayout = customView.findViewById(R.id.ll_wechat_login);
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With the box unticked, WeChat login is not started and the agreement row shakes
                // instead; when it is ticked, the popup closes as soon as the request is handed to
                // WXApiHelper.
                if (checkBox.isChecked()) {
                    WXApiHelper.get().doWxLogin();
                    mPopupWindow.dismiss();
                } else {
                    Animation shakeAnim = AnimationUtils.loadAnimation(BaseActivity.this, R.anim.translate_checkbox_shake);
                    agreementLinear.startAnimation(shakeAnim);
                }
            }
        });

        buttonRegiester.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputActivity(RegisterActivity.class,null);
                mPopupWindow.dismiss();
            }
        });

        customView.findViewById(R.id.ll_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });

        // Checks run in order and stop at the first failure: empty phone, a phone rejected by
        // Mobile.isMobile, empty password, then the agreement box. Both inputs are trimmed first,
        // so a password of only spaces counts as empty.
        customView.findViewById(R.id.btn_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String userPhone = editTextUserPhone.getText().toString().trim();
                String password = editTextUserPwd.getText().toString().trim();
                if(userPhone.isEmpty()) {
                    showToast(getString(R.string.phone_isnot_null));
                } else if(!Mobile.isMobile(userPhone)) {
                    showToast(getString(R.string.input_correct_phone));
                } else if(password.isEmpty()) {
                    showToast(getString(R.string.passwd_isnot_null));
                } else if(checkBox.isChecked()) {
                    HttpParams params = new HttpParams();
                    params.put("userPhone",userPhone,false);
                    params.put("userPwd",password,false);
                    OkGoBuilder.getInstance().Builder(BaseActivity.this, true)
                            .url(getString(R.string.url) + "/user/loginForApp")
                            .method(2)
                            .params(params)
                            .cls(LoginBean.class)
                            .callback(new Callback<LoginBean>() {
                                @Override
                                public void onSuccess(LoginBean bean, int id) {
                                    // Code 0 means success: the user id and profile are stored in
                                    // App, which makes isLogin return true, and onResume is called
                                    // directly so any refresh logic there runs with the new state.
                                    // Any other code shows the account error, and the popup closes
                                    // in both cases.
                                    if(bean.getCode() == 0) {
                                        App.getInstance().setUserId(bean.getData().getId());
                                        App.getInstance().setUserInfo(bean.getData());
                                        onResume();
                                    } else {
                                        showToast(getString(R.string.account_error));
                                    }
                                    mPopupWindow.dismiss();
                                }

                                @Override
                                public void onError(Throwable e, int id) {
                                    // A network failure shows the same message as a rejected login
                                    // and also closes the popup.
                                    showToast(getString(R.string.account_error));
                                    mPopupWindow.dismiss();
                                }
                            }).build();
                } else {
                    Animation shakeAnim = AnimationUtils.loadAnimation(BaseActivity.this,
                                R.anim.translate_checkbox_shake);
                    agreementLinear.startAnimation(shakeAnim);
                }
            }
        });

        // 设置 PopupWindow 的背景
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Focus is needed for the EditTexts to receive keyboard input, and with outside touches
        // enabled a tap outside the popup dismisses it.
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setAnimationStyle(R.style.betPopAnim);
        // Dims the activity to half alpha while the popup is shown; the dismiss listener attached
        // just below sets it back to 1 whenever the popup closes.
        PopUtils.setBackgroundAlpha(this, 0.5f);
        mPopupWindow.showAtLocation(customView, Gravity.LEFT | Gravity.BOTTOM, 0, 0);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                PopUtils.setBackgroundAlpha(BaseActivity.this, 1f);
            }
        });
    }

    private boolean isWeixinAvilible(Context context) {
        PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals("com.tencent.mm")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Holds only the most recently shown popup, login or share, and that is the one onDestroy
     * dismisses.
     */
    private PopupWindow mPopupWindow;
    /**
     * The friends and moments rows call WXApiHelper for the matching WeChat target, and every row,
     * cancel included, closes the popup.
     */
    public void showSharePop() {
        // 使用 LayoutInflater 将自定义布局文件加载到 View 对象中
        View customView = LayoutInflater.from(this).inflate(R.layout.pop_share, null);

        LinearLayout llShareFriends = customView.findViewById(R.id.ll_share_friends);
        LinearLayout llShareMoments = customView.findViewById(R.id.ll_share_moments);
        TextView tvCancelShare = customView.findViewById(R.id.tv_cancel_share);
        llShareFriends.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WXApiHelper.get().doShareImageToWeChat();
                mPopupWindow.dismiss();
            }
        });

        llShareMoments.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WXApiHelper.get().doShareImageToTimeline();
                mPopupWindow.dismiss();
            }
        });

        tvCancelShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });

        // 创建 PopupWindow 对象
        mPopupWindow = new PopupWindow(customView);
        // 设置 PopupWindow 的宽度和高度
        mPopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        mPopupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置 PopupWindow 的背景
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Unlike the login popup, neither outside touches nor focus are enabled, so taps outside
        // do not dismiss it; only its rows and onDestroy do.
        mPopupWindow.setOutsideTouchable(false);
        mPopupWindow.setFocusable(false);
        mPopupWindow.setAnimationStyle(R.style.betPopAnim);
        PopUtils.setBackgroundAlpha(this, 0.5f);
        mPopupWindow.showAtLocation(customView, Gravity.LEFT | Gravity.BOTTOM, 0, 0);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                PopUtils.setBackgroundAlpha(BaseActivity.this, 1f);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Dismissing before super.onDestroy keeps the popup from outliving the activity window it
        // is attached to.
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
        }
        super.onDestroy();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context here, before any resources are loaded, makes getString and
        // inflated layouts use the MultiLanguage locale.
        super.attachBaseContext(MultiLanguage.getLocalContext(newBase));
    }
}
