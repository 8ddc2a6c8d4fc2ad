/*
 * Binds the X5 WebView for WebViewActivity. The two-argument constructor assigns the field
 * straight away. unbind nulls both the field and the target, so the same binding cannot be cleared
 * twice.
 */
package com.teldalia.play0974.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldalia.play0974.R;
import com.tencent.smtt.sdk.WebView;

/**
 * Binds the X5 WebView from the window. It is required.
 */
public class WebViewActivity_ViewBinding implements Unbinder {
  private WebViewActivity target;

  public WebViewActivity_ViewBinding(WebViewActivity target) {
    // The decor view is the window's top view, so the search covers the whole content.
    this(target, target.getWindow().getDecorView());
  }

  public WebViewActivity_ViewBinding(WebViewActivity target, View source) {
    this.target = target;

    target.x5WebView = Utils.findRequiredViewAsType(source, R.id.x5_web_view, "field 'x5WebView'", WebView.class);
  }

  @Override
  public void unbind() {
    WebViewActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.x5WebView = null;
  }
}
