/*
 * Connects MorePlayRecordActivity's annotated fields to views found by id under a source view, and
 * routes back-button clicks to its onViewClicked; unbind undoes both.
 */
package com.teldalia.play0974.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldalia.play0974.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MorePlayRecordActivity_ViewBinding implements Unbinder {
  private MorePlayRecordActivity target;

  private View view7f0901a9;

  public MorePlayRecordActivity_ViewBinding(MorePlayRecordActivity target) {
    // With only the activity given, views are searched under its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public MorePlayRecordActivity_ViewBinding(final MorePlayRecordActivity target, View source) {
    this.target = target;

    View view;
    target.recycleUser = Utils.findRequiredViewAsType(source, R.id.recycle_user, "field 'recycleUser'", RecyclerView.class);
    // The back view is found once and kept in view7f0901a9 so unbind can remove the debouncing
    // click listener set next, which calls onViewClicked.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    view7f0901a9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.srlMoreItem = Utils.findRequiredViewAsType(source, R.id.srl_more_item, "field 'srlMoreItem'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MorePlayRecordActivity target = this.target;
    // A second unbind throws because target is cleared on the first call; the fields are then
    // nulled so the activity drops its view references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleUser = null;
    target.llBack = null;
    target.tvTitle = null;
    target.srlMoreItem = null;

    view7f0901a9.setOnClickListener(null);
    view7f0901a9 = null;
  }
}
