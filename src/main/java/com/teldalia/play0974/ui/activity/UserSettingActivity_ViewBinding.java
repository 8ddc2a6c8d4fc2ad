/*
 * Binds UserSettingActivity's annotated fields to views found by id, under either the window's
 * decor view or a given root. Clicks on the six rows in its OnClick list go to onViewClicked
 * through debouncing listeners. Each clickable view is kept in its own field so that unbind can
 * remove its listener. unbind nulls the activity's view fields and works only once; a second call
 * throws.
 */
package com.teldalia.play0974.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldalia.play0974.R;

public class UserSettingActivity_ViewBinding implements Unbinder {
  private UserSettingActivity target;

  private View viewRelHeader;

  private View viewLlBack;

  private View viewRelNick;

  private View viewRelPhone;

  private View viewRelPwd;

  private View viewRelSex;

  public UserSettingActivity_ViewBinding(UserSettingActivity target) {
    // The one-argument form searches the whole window, so it must run after the activity's content
    // view is set; a missing required id fails here.
    this(target, target.getWindow().getDecorView());
  }

  public UserSettingActivity_ViewBinding(final UserSettingActivity target, View source) {
    this.target = target;

    View view;
    target.imgHeader = Utils.findRequiredViewAsType(source, R.id.img_header, "field 'imgHeader'", ImageView.class);
    // rel_header is both a bound field and a click target, so it is found once, cast to
    // RelativeLayout and then given a listener.
    view = Utils.findRequiredView(source, R.id.rel_header, "field 'relHeader' and method 'onViewClicked'");
    target.relHeader = Utils.castView(view, R.id.rel_header, "field 'relHeader'", RelativeLayout.class);
    viewRelHeader = view;
    // The debouncing listener drops rapid repeat taps, so a quick double tap can't, for example,
    // start the permission check and gallery twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvNick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'tvNick'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    // ll_back and the remaining rows have no field on the activity, only a listener, so just the
    // view reference is kept for unbind.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    viewLlBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_nick, "method 'onViewClicked'");
    viewRelNick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_phone, "method 'onViewClicked'");
    viewRelPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_pwd, "method 'onViewClicked'");
    viewRelPwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_sex, "method 'onViewClicked'");
    viewRelSex = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserSettingActivity target = this.target;
    // Clearing target first makes a second call fail at once instead of working on views that are
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgHeader = null;
    target.relHeader = null;
    target.tvTitle = null;
    target.tvNick = null;
    target.tvPhone = null;
    target.tvSex = null;

    // Removing the listeners stops these views from holding the anonymous classes that reference
    // the activity.
    viewRelHeader.setOnClickListener(null);
    viewRelHeader = null;
    viewLlBack.setOnClickListener(null);
    viewLlBack = null;
    viewRelNick.setOnClickListener(null);
    viewRelNick = null;
    viewRelPhone.setOnClickListener(null);
    viewRelPhone = null;
    viewRelPwd.setOnClickListener(null);
    viewRelPwd = null;
    viewRelSex.setOnClickListener(null);
    viewRelSex = null;
  }
}
