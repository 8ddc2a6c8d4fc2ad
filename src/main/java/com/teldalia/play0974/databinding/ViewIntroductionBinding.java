/*
 * Binds the view_introduction layout, a ConstraintLayout root holding two ImageViews, five
 * LinearLayout action rows, two RecyclerViews, two TextViews and an ExpandableTextView, to typed
 * final fields. Callers either inflate it, optionally adding it to a parent, or bind a view tree
 * they already have, and both paths end in bind. bind looks up twelve ids in field order. It
 * returns a binding only when all are found, and otherwise throws with the resource name of the
 * first absent id.
 */
package com.teldalia.play0974.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.teldalia.play0974.R;
import com.teldalia.play0974.ui.view.ExpandableTextView;

public final class ViewIntroductionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgCollect;

  @NonNull
  public final ImageView imgLikes;

  @NonNull
  public final LinearLayout llCollect;

  @NonNull
  public final LinearLayout llDownload;

  @NonNull
  public final LinearLayout llDrama;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final LinearLayout llThumbsUp;

  @NonNull
  public final RecyclerView recycleDrama;

  @NonNull
  public final RecyclerView recycleRecommend;

  @NonNull
  public final TextView tvDramaNum;

  @NonNull
  public final TextView tvIntroduction;

  @NonNull
  public final ExpandableTextView tvIntroductionInfo;

  private ViewIntroductionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgCollect, @NonNull ImageView imgLikes,
      @NonNull LinearLayout llCollect, @NonNull LinearLayout llDownload,
      @NonNull LinearLayout llDrama, @NonNull LinearLayout llShare,
      @NonNull LinearLayout llThumbsUp, @NonNull RecyclerView recycleDrama,
      @NonNull RecyclerView recycleRecommend, @NonNull TextView tvDramaNum,
      @NonNull TextView tvIntroduction, @NonNull ExpandableTextView tvIntroductionInfo) {
    this.rootView = rootView;
    this.imgCollect = imgCollect;
    this.imgLikes = imgLikes;
    this.llCollect = llCollect;
    this.llDownload = llDownload;
    this.llDrama = llDrama;
    this.llShare = llShare;
    this.llThumbsUp = llThumbsUp;
    this.recycleDrama = recycleDrama;
    this.recycleRecommend = recycleRecommend;
    this.tvDramaNum = tvDramaNum;
    this.tvIntroduction = tvIntroduction;
    this.tvIntroductionInfo = tvIntroductionInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewIntroductionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no container layout params are applied to the root, and the view is left
    // unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewIntroductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the ConstraintLayout itself, which bind casts; with
    // true it would return the parent instead. The parent is still passed so its layout params are
    // applied to the root before the manual addView.
    View root = inflater.inflate(R.layout.view_introduction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewIntroductionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.img_collect;
      // A null here means the id is absent from this tree; the break skips the remaining lookups
      // and the return, landing at the throw with id still set to R.id.img_collect.
      ImageView imgCollect = rootView.findViewById(id);
      if (imgCollect == null) {
        break missingId;
      }

      id = R.id.img_likes;
      ImageView imgLikes = rootView.findViewById(id);
      if (imgLikes == null) {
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

      id = R.id.ll_drama;
      LinearLayout llDrama = rootView.findViewById(id);
      if (llDrama == null) {
        break missingId;
      }

      id = R.id.ll_share;
      LinearLayout llShare = rootView.findViewById(id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.ll_thumbs_up;
      LinearLayout llThumbsUp = rootView.findViewById(id);
      if (llThumbsUp == null) {
        break missingId;
      }

      id = R.id.recycle_drama;
      RecyclerView recycleDrama = rootView.findViewById(id);
      if (recycleDrama == null) {
        break missingId;
      }

      id = R.id.recycle_recommend;
      RecyclerView recycleRecommend = rootView.findViewById(id);
      if (recycleRecommend == null) {
        break missingId;
      }

      id = R.id.tv_drama_num;
      TextView tvDramaNum = rootView.findViewById(id);
      if (tvDramaNum == null) {
        break missingId;
      }

      id = R.id.tv_introduction;
      TextView tvIntroduction = rootView.findViewById(id);
      if (tvIntroduction == null) {
        break missingId;
      }

      id = R.id.tv_introduction_info;
      // The view with this id must be an ExpandableTextView or a subclass. findViewById's generic
      // result is cast on assignment, so another widget type throws ClassCastException here rather
      // than yielding null.
      ExpandableTextView tvIntroductionInfo = rootView.findViewById(id);
      if (tvIntroductionInfo == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded, so every field of the returned binding is
      // non-null; the root must also be a ConstraintLayout for this cast to pass.
      return new ViewIntroductionBinding((ConstraintLayout) rootView, imgCollect, imgLikes,
          llCollect, llDownload, llDrama, llShare, llThumbsUp, recycleDrama, recycleRecommend,
          tvDramaNum, tvIntroduction, tvIntroductionInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Because lookups run in field order, only the first missing view is reported when several are
    // absent. For example, with both ll_share and recycle_drama absent, the message names
    // ll_share.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
