/*
 * Binds the view_movie layout, a ConstraintLayout root holding an MZBannerView, four LinearLayout
 * sections, three RecyclerViews and three TextViews, to typed final fields. inflate creates the
 * tree, optionally adds it to a parent and passes it to bind, and bind can also be called on an
 * existing tree. bind fetches eleven ids in declaration order and returns a binding only if all
 * are present. Otherwise it throws naming the first absent one.
 */
package com.teldalia.play0974.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.teldalia.play0974.R;
import com.zhouwei.mzbanner.MZBannerView;

public final class ViewMovieBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The view with id banner must be an MZBannerView, since bind assigns it to this type.
   */
  @NonNull
  public final MZBannerView banner;

  @NonNull
  public final LinearLayout llBanner;

  @NonNull
  public final LinearLayout llBillboard;

  @NonNull
  public final LinearLayout llHot;

  @NonNull
  public final LinearLayout llNewest;

  @NonNull
  public final RecyclerView recycleBillboard;

  @NonNull
  public final RecyclerView recycleHot;

  @NonNull
  public final RecyclerView recycleNewest;

  @NonNull
  public final TextView tvMoreBillboard;

  @NonNull
  public final TextView tvMoreHot;

  @NonNull
  public final TextView tvMoreNewest;

  private ViewMovieBinding(@NonNull ConstraintLayout rootView, @NonNull MZBannerView banner,
      @NonNull LinearLayout llBanner, @NonNull LinearLayout llBillboard,
      @NonNull LinearLayout llHot, @NonNull LinearLayout llNewest,
      @NonNull RecyclerView recycleBillboard, @NonNull RecyclerView recycleHot,
      @NonNull RecyclerView recycleNewest, @NonNull TextView tvMoreBillboard,
      @NonNull TextView tvMoreHot, @NonNull TextView tvMoreNewest) {
    this.rootView = rootView;
    this.banner = banner;
    this.llBanner = llBanner;
    this.llBillboard = llBillboard;
    this.llHot = llHot;
    this.llNewest = llNewest;
    this.recycleBillboard = recycleBillboard;
    this.recycleHot = recycleHot;
    this.recycleNewest = recycleNewest;
    this.tvMoreBillboard = tvMoreBillboard;
    this.tvMoreHot = tvMoreHot;
    this.tvMoreNewest = tvMoreNewest;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMovieBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root gets no parent layout params and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMovieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_movie, parent, false);
    // parent must be non-null on this branch since addView is called on it; the root was inflated
    // detached, so it is added exactly once.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMovieBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.banner;
      // findViewById checks rootView itself and every descendant, returning null when no view
      // carries this id; each null triggers the break.
      MZBannerView banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.ll_banner;
      LinearLayout llBanner = rootView.findViewById(id);
      if (llBanner == null) {
        break missingId;
      }

      id = R.id.ll_billboard;
      LinearLayout llBillboard = rootView.findViewById(id);
      if (llBillboard == null) {
        break missingId;
      }

      id = R.id.ll_hot;
      LinearLayout llHot = rootView.findViewById(id);
      if (llHot == null) {
        break missingId;
      }

      id = R.id.ll_newest;
      LinearLayout llNewest = rootView.findViewById(id);
      if (llNewest == null) {
        break missingId;
      }

      id = R.id.recycle_billboard;
      RecyclerView recycleBillboard = rootView.findViewById(id);
      if (recycleBillboard == null) {
        break missingId;
      }

      id = R.id.recycle_hot;
      RecyclerView recycleHot = rootView.findViewById(id);
      if (recycleHot == null) {
        break missingId;
      }

      id = R.id.recycle_newest;
      RecyclerView recycleNewest = rootView.findViewById(id);
      if (recycleNewest == null) {
        break missingId;
      }

      id = R.id.tv_more_billboard;
      TextView tvMoreBillboard = rootView.findViewById(id);
      if (tvMoreBillboard == null) {
        break missingId;
      }

      id = R.id.tv_more_hot;
      TextView tvMoreHot = rootView.findViewById(id);
      if (tvMoreHot == null) {
        break missingId;
      }

      id = R.id.tv_more_newest;
      TextView tvMoreNewest = rootView.findViewById(id);
      if (tvMoreNewest == null) {
        break missingId;
      }

      // Every local is non-null at this point, as each failed lookup breaks out earlier; the root
      // must be a ConstraintLayout or this cast throws ClassCastException.
      return new ViewMovieBinding((ConstraintLayout) rootView, banner, llBanner, llBillboard, llHot,
          llNewest, recycleBillboard, recycleHot, recycleNewest, tvMoreBillboard, tvMoreHot,
          tvMoreNewest);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: a layout that lacks tv_more_hot passes the first nine lookups, sets id to
    // R.id.tv_more_hot and breaks, so the message names that id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
