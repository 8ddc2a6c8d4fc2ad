/*
 * Binds LanguageFragment's annotated fields and click handler to views found in the given root
 * view, and releases them in unbind. The constructor looks up each view by id and assigns it to
 * the target's field. It also attaches debouncing click listeners to the two language rows, and
 * these forward to onViewClicked. unbind may run only once; it clears the fields and removes those
 * listeners.
 */
package com.teldalia.play0974.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldalia.play0974.R;

public class LanguageFragment_ViewBinding implements Unbinder {
  /**
   * unbind nulls this and uses the null to detect a second call.
   */
  private LanguageFragment target;

  /**
   * Kept only so unbind can remove the listener.
   */
  private View simplifiedChineseClickView;

  private View traditionalChineseClickView;

  public LanguageFragment_ViewBinding(final LanguageFragment target, View source) {
    this.target = target;

    View view;
    // Throws if source has no view with this id or the view has another type, and names the field
    // in the message.
    target.tvSimplifiedChinese = Utils.findRequiredViewAsType(source, R.id.tv_simplified_chinese, "field 'tvSimplifiedChinese'", TextView.class);
    target.ivSimplifiedChinese = Utils.findRequiredViewAsType(source, R.id.iv_simplified_chinese, "field 'ivSimplifiedChinese'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_simplified_chinese, "field 'rlSimplifiedChinese' and method 'onViewClicked'");
    target.rlSimplifiedChinese = Utils.castView(view, R.id.rl_simplified_chinese, "field 'rlSimplifiedChinese'", RelativeLayout.class);
    simplifiedChineseClickView = view;
    // Both rows share onViewClicked, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTraditionalChinese = Utils.findRequiredViewAsType(source, R.id.tv_traditional_chinese, "field 'tvTraditionalChinese'", TextView.class);
    target.ivTraditionalChinese = Utils.findRequiredViewAsType(source, R.id.iv_traditional_chinese, "field 'ivTraditionalChinese'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_traditional_chinese, "field 'rlTraditionalChinese' and method 'onViewClicked'");
    target.rlTraditionalChinese = Utils.castView(view, R.id.rl_traditional_chinese, "field 'rlTraditionalChinese'", RelativeLayout.class);
    traditionalChineseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    LanguageFragment target = this.target;
    // A second unbind throws instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSimplifiedChinese = null;
    target.ivSimplifiedChinese = null;
    target.rlSimplifiedChinese = null;
    target.tvTraditionalChinese = null;
    target.ivTraditionalChinese = null;
    target.rlTraditionalChinese = null;
    target.llBack = null;
    target.tvTitle = null;

    // Removing the listeners drops the row views' references to the target fragment.
    simplifiedChineseClickView.setOnClickListener(null);
    simplifiedChineseClickView = null;
    traditionalChineseClickView.setOnClickListener(null);
    traditionalChineseClickView = null;
  }
}
