/*
 * Runs the registration form. initView wires the submit button and the two policy links to
 * onClick, which either opens WebViewActivity with a page address and title or calls register.
 * register validates the trimmed fields and sends the phone and password. On success it stores the
 * returned user in App and closes.
 */
package com.teldalia.play0974.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.teldalia.play0974.R;
import com.teldalia.play0974.databinding.AcRegisterBinding;
import com.teldalia.play0974.ui.base.App;
import com.teldalia.play0974.ui.base.BaseActivity;
import com.teldalia.play0974.ui.bean.LoginBean;
import com.teldalia.play0974.ui.network.Callback;
import com.teldalia.play0974.ui.network.OkGoBuilder;
import com.teldalia.play0974.ui.utils.Mobile;
import com.lzy.okgo.model.HttpParams;

/**
 * Registers a phone and password, then signs in with the new account as the login popup does.
 */
public class RegisterActivity extends BaseActivity implements View.OnClickListener {
    private AcRegisterBinding binding;

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public View getLayoutView() {
        if (binding == null) {
            binding = AcRegisterBinding.inflate(getLayoutInflater());
        }
        return binding.getRoot();
    }

    @Override
    public void initView() {
        // btn_login is the form's only button, and it submits the registration.
        binding.btnLogin.setOnClickListener(this);
        binding.tvYs.setOnClickListener(this);
        binding.tvYx.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // A new bundle is made for each click, but only the two web-page cases fill and pass it.
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            // The agreement and privacy pages are the ones the login popup opens.
            case R.id.tv_yx:
                bundle.putString("htmlurl", "https://portal.example/s/f/yhxy.html");
                bundle.putString("titletext", "用户协议");
                InputActivity(WebViewActivity.class, bundle);
                break;
            case R.id.tv_ys:
                bundle.putString("htmlurl", "https://portal.example/s/f/yszc.html");
                bundle.putString("titletext", "隐私政策");
                InputActivity(WebViewActivity.class, bundle);
                break;
            case R.id.btn_login:
                register();
                break;
        }
    }

    /**
     * The login popup's checks in its order, with the repeated password before the checkbox. Only
     * the first failure is reported, and only a fully valid form sends a request.
     */
    private void register() {
        // Both values are trimmed, so leading or trailing spaces are never sent or compared.
        String userPhone = binding.edUserPhone.getText().toString().trim();
        String password = binding.edUserPassword.getText().toString().trim();
        if (userPhone.isEmpty()) {
            showToast(getString(R.string.phone_isnot_null));
        } else if (!Mobile.isMobile(userPhone)) {
            showToast(getString(R.string.input_correct_phone));
        } else if (password.isEmpty()) {
            showToast(getString(R.string.passwd_isnot_null));
        } else if (!password.equals(binding.edUserRePassword.getText().toString().trim())) {
            showToast(getString(R.string.passwd_not_same));
        } else if (!binding.checkBox.isChecked()) {
            // An unchecked box gets a shake of its row rather than a message.
            binding.llYszc.startAnimation(AnimationUtils.loadAnimation(this, R.anim.translate_checkbox_shake));
        } else {
            HttpParams params = new HttpParams();
            // Only the phone and password are sent; the repeated password stays on the device.
            params.put("userPhone", userPhone, false);
            params.put("userPwd", password, false);
            OkGoBuilder.getInstance().Builder(this, true)
                    .url(getString(R.string.url) + "/user/register")
                    .method(2)
                    .params(params)
                    .cls(LoginBean.class)
                    .callback(new Callback<LoginBean>() {
                        @Override
                        public void onSuccess(LoginBean bean, int id) {
                            // Code 0 signs the new user in and returns to the screen that opened
                            // the login popup; otherwise the server's message is shown.
                            if (bean.getCode() == 0) {
                                // Storing both the id and the full user data gives later screens
                                // the same signed-in state that a login produces.
                                App.getInstance().setUserId(bean.getData().getId());
                                App.getInstance().setUserInfo(bean.getData());
                                finish();
                            } else {
                                // The form stays filled, so the user can correct it after reading
                                // the server's message.
                                showToast(bean.getMsg());
                            }
                        }

                        @Override
                        public void onError(Throwable e, int id) {
                            // Network or parsing failures show the exception's message, and the
                            // form stays open for another try.
                            showToast(e.getMessage());
                        }
                    }).build();
        }
    }
}
