/*
 * Base fragment that builds its view from a subclass hook, binds it with ButterKnife, and runs the
 * subclass's data and listener setup once per created view, on the first resume after the view is
 * built. It also gives subclasses helpers for toasts, starting activities and checking login. It
 * adds three bottom popups: a login sheet that validates input and posts the credentials, and two
 * share sheets. All popups go through the single mPopupWindow field, which each show call replaces
 * and which onDestroyView dismisses. While a popup shows, the host activity's background is dimmed
 * to half alpha, and it is restored when the popup is dismissed.
 */
package com.teldalia.play0974.ui.base;

import android.content.Context;
import android.content.Intent;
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

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.teldalia.play0974.R;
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

public abstract class BaseFragment extends Fragment {
    /**
     * Set to the host activity in onCreate; onCreateView and the popups inflate from it, so it is
     * null until onCreate has run.
     */
    public Context mContext;
    /**
     * True until the first onResume after a view is created; reset in onDestroyView so a recreated
     * view gets initData and initEvent again.
     */
    private boolean isFirstLoad = true;
    /**
     * Holds only the most recently shown popup; each show method overwrites it, and the popup
     * click handlers dismiss whatever it holds at the moment they run.
     */
    private PopupWindow mPopupWindow;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Captured here because onCreateView, which runs after onCreate, needs it for
        // LayoutInflater.from.
        mContext = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getContentView is always called first; when getContentViewId returns a positive id, the
        // inflated layout replaces its result. A subclass returning 0 from getContentViewId
        // therefore keeps the view from getContentView. The layout is inflated with a null parent,
        // so container supplies no layout params.
        View contentView = getContentView(inflater, container);
        if (getContentViewId() > 0) {
            contentView = LayoutInflater.from(mContext).inflate(getContentViewId(), null);
        }
        // Binding happens before initView, so ButterKnife-bound fields are already set when
        // subclasses use them there.
        ButterKnife.bind(this, contentView);
        initView(contentView);
        return contentView;
    }

    protected void initView(View contentView) {

    }

    @Override
    public void onDestroyView() {
        // Dismissing here fires the popup's dismiss listener, which restores the activity's
        // background alpha, and keeps the popup from outliving the view.
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
        }
        super.onDestroyView();
        // Reset after super so that the next onResume, for a recreated view, reruns the one-time
        // setup.
        isFirstLoad = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Setup runs on resume rather than in onCreateView, and only once per view: a fragment
        // that resumes again without its view being destroyed skips it.
        if (isFirstLoad) {
            initData();
            initEvent();
            isFirstLoad = false;
        }
    }

    /**
     * Supplies the view when getContentViewId returns 0 or less; it is still called when a layout
     * id is given, and its result is then discarded.
     */
    protected abstract View getContentView(LayoutInflater inflater, ViewGroup container);

    /**
     * 加载数据
     */
    protected void initData() {
    }

    /**
     * 设置监听器
     */
    protected void initEvent() {
    }


    /**
     * Layout id to inflate; a positive value takes precedence over getContentView.
     */
    protected abstract int getContentViewId();

    public void showToast(String info) {
        ToastUtil.showShort(getContext(), info);
    }

    public void InputActivity(Class<?> cls, Bundle bun) {
        InputActivity(cls, bun, false);
    }

    /**
     * With finish true, the host activity is finished right after the launch; getActivity is
     * dereferenced, so the fragment must still be attached.
     */
    public void InputActivity(Class<?> cls, Bundle bun, boolean finish) {
        Intent intent = new Intent(getActivity(), cls);
        if (bun != null) {
            intent.putExtras(bun);
        }
        startActivity(intent);
        if (finish) {
            getActivity().finish();
        }
    }

    /**
     * The result comes back to this fragment's onActivityResult with the given requestCode.
     */
    public void InputActivityForResult(Class<?> cls, Bundle bun, int requestCode) {
        Intent intent = new Intent(getActivity(), cls);
        if (bun != null) {
            intent.putExtras(bun);
        }
        startActivityForResult(intent, requestCode);
    }

    /**
     * Logged in means the stored user id is non-empty. getLoginUserId must not return null, since
     * isEmpty is called on it.
     */
    public boolean isLogin() {
        String id = App.getInstance().getLoginUserId();
        if (!id.isEmpty()) {
            return true;
        } else {
            return false;
        }
    }

    public void showLoginPop() {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.pop_login, null);
        // Each call inflates a fresh layout and a new full-screen PopupWindow, replacing
        // mPopupWindow.
        mPopupWindow = new PopupWindow(contentView);
        mPopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        mPopupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        EditText edUserPhone = contentView.findViewById(R.id.ed_user_phone);
        EditText edUserPwd = contentView.findViewById(R.id.ed_user_pwd);
        Button button = contentView.findViewById(R.id.btn_register);
        TextView tvAccount = contentView.findViewById(R.id.tv_account);
        LinearLayout llWechat = contentView.findViewById(R.id.ll_wechat);
        LinearLayout llAccount = contentView.findViewById(R.id.ll_account);
        LinearLayout ll_yszc = contentView.findViewById(R.id.ll_yszc);
        AppCompatCheckBox checkBox = contentView.findViewById(R.id.check_box);
        TextView tv_ys = contentView.findViewById(R.id.tv_ys);
        TextView tv_yx = contentView.findViewById(R.id.tv_yx);
        // Both policy links open WebViewActivity, passing the page address under htmlurl and the
        // title under titletext.
        tv_yx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("htmlurl", "https://app.example/s/f/yhxy.html");
                bundle.putString("titletext", "用户协议");
                InputActivity(WebViewActivity.class, bundle);
            }
        });
        tv_ys.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("htmlurl", "https://app.example/s/f/yszc.html");
                bundle.putString("titletext", "隐私政策");
                InputActivity(WebViewActivity.class, bundle);
            }
        });
        // Switches between the account form and the other login panel. The label's current text
        // decides which panel becomes visible, and the label is then set to the other option's
        // string, so the text alone records the current mode.
        tvAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tvAccount.getText().equals(getString(R.string.phone_login))) {
                    llAccount.setVisibility(View.VISIBLE);
                    llWechat.setVisibility(View.GONE);
                    tvAccount.setText(getString(R.string.wechat_login));
                } else {
                    llAccount.setVisibility(View.GONE);
                    llWechat.setVisibility(View.VISIBLE);
                    tvAccount.setText(getString(R.string.phone_login));
                }
            }
        });
        LinearLayout ll_wechat_login = contentView.findViewById(R.id.ll_wechat_login);
        ll_wechat_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The agreement checkbox gates both login paths; when it is unchecked, the policy
                // row shakes and the popup stays open.
                if (checkBox.isChecked()) {
                    WXApiHelper.get().doWxLogin();
                    mPopupWindow.dismiss();
                } else {
                    Animation shakeAnim = AnimationUtils.loadAnimation(getContext(), R.anim.translate_checkbox_shake);
                    ll_yszc.startAnimation(shakeAnim);
                }
            }
        });
        // Opens RegisterActivity with no extras and closes the popup.
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputActivity(RegisterActivity.class, null);
                mPopupWindow.dismiss();
            }
        });
        contentView.findViewById(R.id.ll_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });
        contentView.findViewById(R.id.btn_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Inputs are trimmed, so whitespace-only counts as empty. Checks run in order and
                // stop at the first failure, each with its own toast: empty phone, phone rejected
                // by Mobile.isMobile, empty password, then the unchecked agreement, which shakes
                // the policy row instead.
                String phone = edUserPhone.getText().toString().trim();
                String passwd = edUserPwd.getText().toString().trim();
                if (phone.isEmpty()) {
                    showToast(getString(R.string.phone_isnot_null));
                    return;
                } else {
                    if (!Mobile.isMobile(phone)) {
                        showToast(getString(R.string.input_correct_phone));
                        return;
                    }
                }
                if (passwd.isEmpty()) {
                    showToast(getString(R.string.passwd_isnot_null));
                    return;
                }
                if (checkBox.isChecked()) {
                    HttpParams params = new HttpParams();
                    params.put("userPhone", phone, false);
                    params.put("userPwd", passwd, false);
                    // Sends the trimmed phone and password to the loginForApp path under the base
                    // address from R.string.url, parsing the reply as LoginBean.
                    OkGoBuilder.getInstance().Builder(mContext, true)
                            .url(getString(R.string.url) + "/user/loginForApp")
                            .method(2).params(params).cls(LoginBean.class)
                            .callback(new Callback<LoginBean>() {
                                @Override
                                public void onSuccess(LoginBean data, int requestCode) {
                                    // Code 0 means success: the returned user's id and info are
                                    // stored, and initData reruns so the fragment reloads as
                                    // logged in. Any other code shows the account error. The popup
                                    // closes in every outcome, including onError.
                                    if (data.getCode() == 0) {
                                        App.getInstance().setUserId(data.getData().getId());
                                        App.getInstance().setUserInfo(data.getData());
                                        initData();
                                    } else {
                                        showToast(getString(R.string.account_error));
                                    }
                                    mPopupWindow.dismiss();
                                }

                                @Override
                                public void onError(Throwable throwable, int requestCode) {
                                    showToast(getString(R.string.account_error));
                                    mPopupWindow.dismiss();
                                }
                            }).build();
                } else {
                    Animation shakeAnim = AnimationUtils.loadAnimation(getContext(), R.anim.translate_checkbox_shake);
                    ll_yszc.startAnimation(shakeAnim);
                }
            }
        });
        // A transparent background drawable together with outside-touchable and focusable lets a
        // touch outside the popup or the back key dismiss it.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setAnimationStyle(R.style.betPopAnim);
        // Dims the host activity to half alpha; the dismiss listener below sets it back to 1.
        PopUtils.setBackgroundAlpha(getActivity(), 0.5f);
        mPopupWindow.showAtLocation(contentView, Gravity.BOTTOM | Gravity.LEFT, 0, 0);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                PopUtils.setBackgroundAlpha(getActivity(), 1f);
            }
        });
    }

    /**
     * Shares a link, with its title, description and cover image, through WXApiHelper's
     * doShareUrlToWeChat or doShareUrlToTimeline, then closes; cancel only closes. Dimming,
     * placement and dismissal match the login popup.
     */
    public void showSharePop(String title, String description, String shareUrl, String coverUrl) {
        View popView = LayoutInflater.from(getContext()).inflate(R.layout.pop_share, null);
        LinearLayout llFriends = popView.findViewById(R.id.ll_share_friends);
        LinearLayout llMoments = popView.findViewById(R.id.ll_share_moments);
        TextView tvCancelShare = popView.findViewById(R.id.tv_cancel_share);
        llFriends.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WXApiHelper.get().doShareUrlToWeChat(title,
                        description,
                        shareUrl,
                        coverUrl);
                mPopupWindow.dismiss();
            }
        });
        llMoments.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WXApiHelper.get().doShareUrlToTimeline(title,
                        description,
                        shareUrl,
                        coverUrl);
                mPopupWindow.dismiss();
            }
        });
        tvCancelShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });
        // The popup is created after the listeners are attached; this works because the listeners
        // read mPopupWindow only when clicked.
        mPopupWindow = new PopupWindow(popView);
        mPopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        mPopupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setAnimationStyle(R.style.betPopAnim);
        PopUtils.setBackgroundAlpha(getActivity(), 0.5f);
        mPopupWindow.showAtLocation(popView, Gravity.BOTTOM | Gravity.LEFT, 0, 0);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                PopUtils.setBackgroundAlpha(getActivity(), 1f);
            }
        });
    }

    /**
     * Same sheet as the link variant, but the two options call WXApiHelper's image-sharing
     * methods, which take no arguments here.
     */
    public void showSharePop() {
        View popView = LayoutInflater.from(mContext).inflate(R.layout.pop_share, null);
        LinearLayout llFriends = popView.findViewById(R.id.ll_share_friends);
        LinearLayout llMoments = popView.findViewById(R.id.ll_share_moments);
        TextView tvCancelShare = popView.findViewById(R.id.tv_cancel_share);
        llFriends.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WXApiHelper.get().doShareImageToWeChat();
                mPopupWindow.dismiss();
            }
        });
        llMoments.setOnClickListener(new View.OnClickListener() {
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
        mPopupWindow = new PopupWindow(popView);
        mPopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        mPopupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Unlike the other popups, this one is neither outside-touchable nor focusable, so outside
        // touches and the back key do not close it; it closes through its own buttons or
        // onDestroyView.
        mPopupWindow.setOutsideTouchable(false);
        mPopupWindow.setFocusable(false);
        mPopupWindow.setAnimationStyle(R.style.betPopAnim);
        PopUtils.setBackgroundAlpha(getActivity(), 0.5f);
        mPopupWindow.showAtLocation(popView, Gravity.BOTTOM | Gravity.LEFT, 0, 0);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                PopUtils.setBackgroundAlpha(getActivity(), 1f);
            }
        });
    }
}
