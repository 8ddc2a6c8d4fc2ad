/*
 * Attaches debouncing click listeners to both share rows and forwards each click to
 * ShareFragment.onClick. It keeps the two views so that unbind can detach the listeners.
 */
package com.teldalia.play0974.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldalia.play0974.R;

public class ShareFragment_ViewBinding implements Unbinder {
  private ShareFragment target;

  /**
   * Kept only so unbind can remove this row's listener.
   */
  private View viewFriends;

  private View viewMoments;

  public ShareFragment_ViewBinding(final ShareFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_share_friends, "method 'onClick'");
    viewFriends = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share_moments, "method 'onClick'");
    viewMoments = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShareFragment target = this.target;
    // Calling unbind a second time throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing the listeners stops the views from referring to the fragment after unbinding.
    viewFriends.setOnClickListener(null);
    viewFriends = null;
    viewMoments.setOnClickListener(null);
    viewMoments = null;
  }
}
