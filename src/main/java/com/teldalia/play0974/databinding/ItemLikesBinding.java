/*
 * Gives typed access to the fifteen named child views of the item_likes layout under a
 * ConstraintLayout root. Both inflate overloads create the tree and call bind. bind looks up every
 * child by id in a fixed order, stopping at the first miss, and passes all fifteen to the private
 * constructor. Each lookup's declared type is the type bind casts that view to, so changing a
 * view's class in the layout means changing its field here too. Instances are immutable and hold
 * the same view objects for as long as they are kept.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.teldalia.play0974.R;
import com.teldalia.play0974.ui.view.CornerImageView;

public final class ItemLikesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CornerImageView imageView4;

  @NonNull
  public final ImageView imgSetting;

  @NonNull
  public final ImageView imgVip;

  /**
   * The field named linearLayout holds a RelativeLayout; bind casts the view with that id to
   * RelativeLayout.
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
  public final RecyclerView recycleWatch;

  @NonNull
  public final RelativeLayout relAboutUs;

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
   * The argument order matches the order of the lookups in bind; reordering parameters without
   * updating the call there would pass views into the wrong fields where types match.
   */
  private ItemLikesBinding(@NonNull ConstraintLayout rootView, @NonNull CornerImageView imageView4,
      @NonNull ImageView imgSetting, @NonNull ImageView imgVip,
      @NonNull RelativeLayout linearLayout, @NonNull LinearLayout linearLayout2,
      @NonNull LinearLayout llCollect, @NonNull LinearLayout llDownload,
      @NonNull LinearLayout llLikes, @NonNull RecyclerView recycleWatch,
      @NonNull RelativeLayout relAboutUs, @NonNull RelativeLayout relativeLayout,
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
    this.recycleWatch = recycleWatch;
    this.relAboutUs = relAboutUs;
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
  public static ItemLikesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLikesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the returned view is the item root; attaching to the parent is a
    // separate step and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_likes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLikesBinding bind(@NonNull View rootView) {
    // Looks up each required view in order and reports the first one that is missing.
    int id;
    // Each step writes its id before testing, so only the first missing view is reported; if
    // img_vip and tv_user are both absent, the break comes at img_vip and the later ids are never
    // tried.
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

      // The generic findViewById casts to RelativeLayout here; a view of another class under this
      // id throws ClassCastException instead of reaching the missing-view path.
      id = R.id.linearLayout;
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

      id = R.id.recycle_watch;
      RecyclerView recycleWatch = rootView.findViewById(id);
      if (recycleWatch == null) {
        break missingId;
      }

      id = R.id.rel_about_us;
      RelativeLayout relAboutUs = rootView.findViewById(id);
      if (relAboutUs == null) {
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

      // Reached only when all fifteen lookups returned non-null, and the root must be a
      // ConstraintLayout for the cast.
      return new ItemLikesBinding((ConstraintLayout) rootView, imageView4, imgSetting, imgVip,
          linearLayout, linearLayout2, llCollect, llDownload, llLikes, recycleWatch, relAboutUs,
          relativeLayout, tvCollect, tvDownload, tvLikes, tvUser);
    }
    // Resolves the last stored id to its resource name, naming the view that stopped the lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
