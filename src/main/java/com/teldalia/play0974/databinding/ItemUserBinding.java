/*
 * Wraps the item_user layout, a ConstraintLayout containing a CornerImageView, two ImageViews,
 * four LinearLayout and four RelativeLayout containers and four TextViews, one public final field
 * each. The inflate overloads create the views from the layout and pass the root to bind, which
 * fetches the fifteen children by id one after another. The first lookup that returns null ends
 * the labeled block, and the value left in id becomes a resource name for the exception, so a
 * returned binding never holds a null view.
 */
package com.teldalia.play0974.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.teldalia.play0974.R;
import com.teldalia.play0974.ui.view.CornerImageView;

public final class ItemUserBinding implements ViewBinding {
  /**
   * The layout's top view, kept private and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CornerImageView imageView4;

  @NonNull
  public final ImageView imgSetting;

  @NonNull
  public final ImageView imgVip;

  /**
   * Holds a RelativeLayout, so code using this field works with that type whatever the name
   * suggests.
   */
  @NonNull
  public final RelativeLayout linearLayout;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout llCollect;

  @NonNull
  public final LinearLayout llDownload;

  @NonNull
  public final LinearLayout llLikes;

  @NonNull
  public final RelativeLayout relAboutUs;

  @NonNull
  public final RelativeLayout relMore;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TextView tvCollect;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final TextView tvLikes;

  @NonNull
  public final TextView tvUser;

  /**
   * Arguments arrive in the same order as the lookups in bind, which is also the field order.
   */
  private ItemUserBinding(@NonNull ConstraintLayout rootView, @NonNull CornerImageView imageView4,
      @NonNull ImageView imgSetting, @NonNull ImageView imgVip,
      @NonNull RelativeLayout linearLayout, @NonNull LinearLayout linearLayout2,
      @NonNull LinearLayout llCollect, @NonNull LinearLayout llDownload,
      @NonNull LinearLayout llLikes, @NonNull RelativeLayout relAboutUs,
      @NonNull RelativeLayout relMore, @NonNull RelativeLayout relativeLayout,
      @NonNull TextView tvCollect, @NonNull TextView tvDownload, @NonNull TextView tvLikes,
      @NonNull TextView tvUser) {
    this.rootView = rootView;
    this.imageView4 = imageView4;
    this.imgSetting = imgSetting;
    this.imgVip = imgVip;
    this.linearLayout = linearLayout;
    this.linearLayout2 = linearLayout2;
    this.llCollect = llCollect;
    this.llDownload = llDownload;
    this.llLikes = llLikes;
    this.relAboutUs = relAboutUs;
    this.relMore = relMore;
    this.relativeLayout = relativeLayout;
    this.tvCollect = tvCollect;
    this.tvDownload = tvDownload;
    this.tvLikes = tvLikes;
    this.tvUser = tvUser;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root is detached and has no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent while passing false lets the inflater size the root for that container
    // without adding it. The add happens below only on request, and that path needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.item_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserBinding bind(@NonNull View rootView) {
    // On leaving the block early, id holds the first view that could not be found.
    int id;
    missingId: {
      id = R.id.imageView4;
      CornerImageView imageView4 = rootView.findViewById(id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.img_setting;
      ImageView imgSetting = rootView.findViewById(id);
      if (imgSetting == null) {
        break missingId;
      }

      id = R.id.img_vip;
      ImageView imgVip = rootView.findViewById(id);
      if (imgVip == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      // findViewById is generic, so the result is cast to the declared RelativeLayout, and a view
      // of another class under this id would throw ClassCastException here.
      RelativeLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = rootView.findViewById(id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.ll_collect;
      LinearLayout llCollect = rootView.findViewById(id);
      if (llCollect == null) {
        break missingId;
      }

      id = R.id.ll_download;
      LinearLayout llDownload = rootView.findViewById(id);
      if (llDownload == null) {
        break missingId;
      }

      id = R.id.ll_likes;
      LinearLayout llLikes = rootView.findViewById(id);
      if (llLikes == null) {
        break missingId;
      }

      id = R.id.rel_about_us;
      RelativeLayout relAboutUs = rootView.findViewById(id);
      if (relAboutUs == null) {
        break missingId;
      }

      id = R.id.rel_more;
      RelativeLayout relMore = rootView.findViewById(id);
      if (relMore == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = rootView.findViewById(id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.tv_collect;
      TextView tvCollect = rootView.findViewById(id);
      if (tvCollect == null) {
        break missingId;
      }

      id = R.id.tv_download;
      TextView tvDownload = rootView.findViewById(id);
      if (tvDownload == null) {
        break missingId;
      }

      id = R.id.tv_likes;
      TextView tvLikes = rootView.findViewById(id);
      if (tvLikes == null) {
        break missingId;
      }

      id = R.id.tv_user;
      TextView tvUser = rootView.findViewById(id);
      if (tvUser == null) {
        break missingId;
      }

      // Every local is non-null at this point, and the cast requires the root passed in to be a
      // ConstraintLayout.
      return new ItemUserBinding((ConstraintLayout) rootView, imageView4, imgSetting, imgVip,
          linearLayout, linearLayout2, llCollect, llDownload, llLikes, relAboutUs, relMore,
          relativeLayout, tvCollect, tvDownload, tvLikes, tvUser);
    }
    // For example, if the first thirteen views are present but tv_likes is absent, id still holds
    // R.id.tv_likes and the message ends with its package:id/tv_likes name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
