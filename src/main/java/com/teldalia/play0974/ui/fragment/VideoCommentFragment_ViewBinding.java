/*
 * Binds the fragment's three views from an inflated layout, routes compose-button taps to
 * onViewClicked, and undoes all of it on unbind. The constructor looks up each id and casts it to
 * the expected type. It keeps the button view so unbind can detach its listener.
 */
package com.teldalia.play0974.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldalia.play0974.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class VideoCommentFragment_ViewBinding implements Unbinder {
  private VideoCommentFragment target;

  private View detailPageDoCommentView;

  public VideoCommentFragment_ViewBinding(final VideoCommentFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.detail_page_do_comment, "field 'detailPageDoComment' and method 'onViewClicked'");
    target.detailPageDoComment = Utils.castView(view, R.id.detail_page_do_comment, "field 'detailPageDoComment'", TextView.class);
    detailPageDoCommentView = view;
    // The debouncing listener drops repeat taps that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.recycleComment = Utils.findRequiredViewAsType(source, R.id.recycle_comment, "field 'recycleComment'", RecyclerView.class);
    target.srlMoreItem = Utils.findRequiredViewAsType(source, R.id.srl_more_item, "field 'srlMoreItem'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    VideoCommentFragment target = this.target;
    // unbind works once; a second call finds target cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.detailPageDoComment = null;
    target.recycleComment = null;
    target.srlMoreItem = null;

    detailPageDoCommentView.setOnClickListener(null);
    detailPageDoCommentView = null;
  }
}
