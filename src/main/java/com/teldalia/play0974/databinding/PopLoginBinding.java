/*
 * Wraps the pop_login layout, a RelativeLayout whose children include two Buttons, a check box,
 * two EditTexts, six LinearLayouts and three TextViews, each held in a public final field. The two
 * inflate overloads create the views and pass the root to bind, and bind can also take a view
 * inflated elsewhere. bind resolves the fourteen ids in a fixed order, leaves the labeled block at
 * the first null and turns the id it stopped on into a resource name for a NullPointerException,
 * so a returned binding never has a null field.
 */
package com.teldalia.play0974.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;

import com.teldalia.play0974.R;

public final class PopLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final Button btnRegister;

  @NonNull
  public final AppCompatCheckBox checkBox;

  @NonNull
  public final EditText edUserPhone;

  @NonNull
  public final EditText edUserPwd;

  @NonNull
  public final LinearLayout llAccount;

  @NonNull
  public final LinearLayout llClose;

  @NonNull
  public final LinearLayout llLogin;

  @NonNull
  public final LinearLayout llWechat;

  @NonNull
  public final LinearLayout llWechatLogin;

  @NonNull
  public final LinearLayout llYszc;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvYs;

  @NonNull
  public final TextView tvYx;

  /**
   * Parameter order matches the lookup order in bind and the field order.
   */
  private PopLoginBinding(@NonNull RelativeLayout rootView, @NonNull Button btnLogin,
      @NonNull Button btnRegister, @NonNull AppCompatCheckBox checkBox,
      @NonNull EditText edUserPhone, @NonNull EditText edUserPwd, @NonNull LinearLayout llAccount,
      @NonNull LinearLayout llClose, @NonNull LinearLayout llLogin, @NonNull LinearLayout llWechat,
      @NonNull LinearLayout llWechatLogin, @NonNull LinearLayout llYszc,
      @NonNull TextView tvAccount, @NonNull TextView tvYs, @NonNull TextView tvYx) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.btnRegister = btnRegister;
    this.checkBox = checkBox;
    this.edUserPhone = edUserPhone;
    this.edUserPwd = edUserPwd;
    this.llAccount = llAccount;
    this.llClose = llClose;
    this.llLogin = llLogin;
    this.llWechat = llWechat;
    this.llWechatLogin = llWechatLogin;
    this.llYszc = llYszc;
    this.tvAccount = tvAccount;
    this.tvYs = tvYs;
    this.tvYx = tvYx;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attach, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater apply layout params for parent
    // while still returning the new root for bind.
    View root = inflater.inflate(R.layout.pop_login, parent, false);
    // This path calls addView on parent, so attaching requires a non-null parent, because the
    // inflater does not attach the view itself.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopLoginBinding bind(@NonNull View rootView) {
    // On leaving the block early, id holds the first view that could not be found.
    int id;
    missingId: {
      id = R.id.btn_login;
      Button btnLogin = rootView.findViewById(id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btn_register;
      Button btnRegister = rootView.findViewById(id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.check_box;
      // The result is cast to AppCompatCheckBox on assignment, so a view of another class under
      // this id throws ClassCastException rather than reaching the null check.
      AppCompatCheckBox checkBox = rootView.findViewById(id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.ed_user_phone;
      EditText edUserPhone = rootView.findViewById(id);
      if (edUserPhone == null) {
        break missingId;
      }

      id = R.id.ed_user_pwd;
      EditText edUserPwd = rootView.findViewById(id);
      if (edUserPwd == null) {
        break missingId;
      }

      id = R.id.ll_account;
      LinearLayout llAccount = rootView.findViewById(id);
      if (llAccount == null) {
        break missingId;
      }

      id = R.id.ll_close;
      LinearLayout llClose = rootView.findViewById(id);
      if (llClose == null) {
        break missingId;
      }

      id = R.id.ll_login;
      LinearLayout llLogin = rootView.findViewById(id);
      if (llLogin == null) {
        break missingId;
      }

      id = R.id.ll_wechat;
      LinearLayout llWechat = rootView.findViewById(id);
      if (llWechat == null) {
        break missingId;
      }

      id = R.id.ll_wechat_login;
      LinearLayout llWechatLogin = rootView.findViewById(id);
      if (llWechatLogin == null) {
        break missingId;
      }

      id = R.id.ll_yszc;
      LinearLayout llYszc = rootView.findViewById(id);
      if (llYszc == null) {
        break missingId;
      }

      id = R.id.tv_account;
      TextView tvAccount = rootView.findViewById(id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_ys;
      TextView tvYs = rootView.findViewById(id);
      if (tvYs == null) {
        break missingId;
      }

      id = R.id.tv_yx;
      TextView tvYx = rootView.findViewById(id);
      if (tvYx == null) {
        break missingId;
      }

      // All fourteen lookups have succeeded here, and the cast requires the root to be a
      // RelativeLayout.
      return new PopLoginBinding((RelativeLayout) rootView, btnLogin, btnRegister, checkBox,
          edUserPhone, edUserPwd, llAccount, llClose, llLogin, llWechat, llWechatLogin, llYszc,
          tvAccount, tvYs, tvYx);
    }
    // For example, if ll_close is absent the later ids are never looked up, and the message
    // carries the package:id/ll_close name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
