/*
 * Connects VipActivity's annotated fields and its click handler to views found under a root view.
 * The constructor looks up each required view by id, casts it to the field's type and stores it in
 * the target. The buy button and the back row get debouncing click listeners that forward to
 * onViewClicked. unbind undoes this, nulling the fields and detaching the listeners, and it can
 * succeed only once.
 */
package com.teldalia.play0974.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldalia.play0974.R;

public class VipActivity_ViewBinding implements Unbinder {
  private VipActivity target;

  /**
   * Kept so unbind can remove the listeners it set on these two views.
   */
  private View btnVipView;

  private View llBackView;

  public VipActivity_ViewBinding(VipActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  public VipActivity_ViewBinding(final VipActivity target, View source) {
    this.target = target;

    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recycleVip = Utils.findRequiredViewAsType(source, R.id.recycle_vip, "field 'recycleVip'", RecyclerView.class);
    View view;
    // The description string is used in the error thrown when the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.btn_vip, "field 'btnVip' and method 'onViewClicked'");
    target.btnVip = Utils.castView(view, R.id.btn_vip, "field 'btnVip'", Button.class);
    btnVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back row gets only a listener and no field; the img_back field is bound separately.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VipActivity target = this.target;
    // target is nulled below, so a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvTitle = null;
    target.recycleVip = null;
    target.btnVip = null;

    btnVipView.setOnClickListener(null);
    btnVipView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
