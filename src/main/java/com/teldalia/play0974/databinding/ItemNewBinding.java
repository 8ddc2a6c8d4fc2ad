/*
 * Wraps the item_new layout, with a CornerImageView and two TextViews under a LinearLayout root.
 * Inflating creates the tree and hands the root to bind. bind looks up the three children in order
 * and builds the binding only if all three are present. Otherwise it throws with the resource name
 * of the first missing id.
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

public final class ItemNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CornerImageView imgUrl;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVip;

  private ItemNewBinding(@NonNull LinearLayout rootView, @NonNull CornerImageView imgUrl,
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
  public static ItemNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach stays false so the call returns the item root, not the parent; attaching is done
    // below on request.
    View root = inflater.inflate(R.layout.item_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewBinding bind(@NonNull View rootView) {
    // Looks up each required view in order and reports the first one that is missing.
    int id;
    // id is overwritten just before each lookup, so after a break it holds the failed id; if
    // tv_vip alone is missing, the message names tv_vip.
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

      // Requires a LinearLayout root for the cast to succeed.
      return new ItemNewBinding((LinearLayout) rootView, imgUrl, tvTitle, tvVip);
    }
    // Resource-name lookup of the stored id provides the readable part of the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
