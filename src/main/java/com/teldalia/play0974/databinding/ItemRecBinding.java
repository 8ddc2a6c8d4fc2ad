/*
 * Wraps the item_rec layout, a LinearLayout with a CornerImageView and two TextViews, so callers
 * reach its views through fields. Both inflate overloads end in bind, which finds each view by id
 * and throws if one is absent, so every instance holds all of its views.
 */
package com.teldalia.play0974.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldalia.play0974.R;
import com.teldalia.play0974.ui.view.CornerImageView;

public final class ItemRecBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CornerImageView imgUrl;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVip;

  /**
   * Private so that bind is the only way to create an instance, which keeps every field non-null.
   */
  private ItemRecBinding(@NonNull LinearLayout rootView, @NonNull CornerImageView imgUrl,
      @NonNull TextView tvTitle, @NonNull TextView tvVip) {
    this.rootView = rootView;
    this.imgUrl = imgUrl;
    this.tvTitle = tvTitle;
    this.tvVip = tvVip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only shapes the layout params; the view is added below when asked, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_rec, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecBinding bind(@NonNull View rootView) {
    // On leaving the block early, id holds the first view that could not be found.
    int id;
    missingId: {
      id = R.id.img_url;
      CornerImageView imgUrl = rootView.findViewById(id);
      if (imgUrl == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_vip;
      TextView tvVip = rootView.findViewById(id);
      if (tvVip == null) {
        break missingId;
      }

      return new ItemRecBinding((LinearLayout) rootView, imgUrl, tvTitle, tvVip);
    }
    // For example, if img_url is found but tv_title is not, the message names the tv_title id in
    // package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
