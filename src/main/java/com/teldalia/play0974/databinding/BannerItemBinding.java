/*
 * Binds the banner_item layout, a RelativeLayout root with a CornerImageView and a TextView, both
 * required. inflate builds the tree, adds it to the given parent only when asked, and passes the
 * root to bind. bind resolves banner_image and then tv_vip and returns a binding, or throws
 * NullPointerException carrying the resource name of the first missing id.
 */
package com.teldalia.play0974.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldalia.play0974.R;
import com.teldalia.play0974.ui.view.CornerImageView;

public final class BannerItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CornerImageView bannerImage;

  @NonNull
  public final TextView tvVip;

  private BannerItemBinding(@NonNull RelativeLayout rootView,
      @NonNull CornerImageView bannerImage, @NonNull TextView tvVip) {
    this.rootView = rootView;
    this.bannerImage = bannerImage;
    this.tvVip = tvVip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.banner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.banner_image;
      // CornerImageView is a view class from this app's ui.view package. The id must resolve to
      // that class or a subclass, or the typed assignment throws ClassCastException.
      CornerImageView bannerImage = rootView.findViewById(id);
      if (bannerImage == null) {
        break missingId;
      }

      id = R.id.tv_vip;
      TextView tvVip = rootView.findViewById(id);
      if (tvVip == null) {
        break missingId;
      }

      // The root cast needs the outermost element of banner_item to be a RelativeLayout.
      return new BannerItemBinding((RelativeLayout) rootView, bannerImage, tvVip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
