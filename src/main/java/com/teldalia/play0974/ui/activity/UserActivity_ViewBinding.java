/*
 * Butter Knife binder for UserActivity. It fills the list, back button and title fields from the
 * layout and sends back-button taps to onViewClicked. The header's taps are wired in code through
 * UserView, not here. unbind clears the fields, detaches the back listener and may run only once.
 */
package com.teldalia.play0974.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldalia.play0974.R;

public class UserActivity_ViewBinding implements Unbinder {
  private UserActivity target;

  /**
   * Held only so unbind can remove its click listener.
   */
  private View llBackView;

  @UiThread
  public UserActivity_ViewBinding(UserActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserActivity_ViewBinding(final UserActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups fail at bind time if the layout lacks the id, rather than later when the
    // field is used.
    target.recycleUser = Utils.findRequiredViewAsType(source, R.id.recycle_user, "field 'recycleUser'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleUser = null;
    target.llBack = null;
    target.tvTitle = null;

    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
