/*
 * Connects MoreVideoActivity's annotated fields to views found by id under a source view and sends
 * back-image clicks to its onViewClicked; unbind clears both.
 */
package com.teldalia.play0974.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldalia.play0974.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MoreVideoActivity_ViewBinding implements Unbinder {
  private MoreVideoActivity target;

  private View view7f090155;

  public MoreVideoActivity_ViewBinding(MoreVideoActivity target) {
    // With only the activity given, views are searched under its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public MoreVideoActivity_ViewBinding(final MoreVideoActivity target, View source) {
    this.target = target;

    View view;
    target.recycleMoreItem = Utils.findRequiredViewAsType(source, R.id.recycle_more_item, "field 'recycleMoreItem'", RecyclerView.class);
    target.srlMoreItem = Utils.findRequiredViewAsType(source, R.id.srl_more_item, "field 'srlMoreItem'", SmartRefreshLayout.class);
    // Keeps the back view in view7f090155 so unbind can detach the debouncing click listener set
    // next, which calls onViewClicked.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    view7f090155 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    MoreVideoActivity target = this.target;
    // Calling unbind twice throws because target is nulled on the first call; the fields are then
    // nulled so the activity drops its view references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleMoreItem = null;
    target.srlMoreItem = null;
    target.imgBack = null;
    target.tvTitle = null;

    view7f090155.setOnClickListener(null);
    view7f090155 = null;
  }
}
