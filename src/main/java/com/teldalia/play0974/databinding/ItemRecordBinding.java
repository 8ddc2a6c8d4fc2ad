/*
 * Wraps the item_record layout, a ConstraintLayout whose children are a cover image, a SeekBar and
 * six TextViews, and exposes each as a public final field. Either inflate overload turns the
 * layout into views and hands the root to bind, and bind may also be given a view inflated
 * elsewhere. bind looks up the eight children in field order and stops at the first one missing,
 * throwing with its resource name, so an instance exists only when all eight were found.
 */
package com.teldalia.play0974.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.teldalia.play0974.R;
import com.teldalia.play0974.ui.view.CornerImageView;

public final class ItemRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CornerImageView imgCover;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView tvPlayTime;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvVideoDrama;

  @NonNull
  public final TextView tvVideoName;

  @NonNull
  public final TextView tvVideoType;

  @NonNull
  public final TextView tvVip;

  /**
   * Private because instances come only from bind, after every argument has been checked against
   * null.
   */
  private ItemRecordBinding(@NonNull ConstraintLayout rootView, @NonNull CornerImageView imgCover,
      @NonNull SeekBar seekBar, @NonNull TextView tvPlayTime, @NonNull TextView tvTime,
      @NonNull TextView tvVideoDrama, @NonNull TextView tvVideoName, @NonNull TextView tvVideoType,
      @NonNull TextView tvVip) {
    this.rootView = rootView;
    this.imgCover = imgCover;
    this.seekBar = seekBar;
    this.tvPlayTime = tvPlayTime;
    this.tvTime = tvTime;
    this.tvVideoDrama = tvVideoDrama;
    this.tvVideoName = tvVideoName;
    this.tvVideoType = tvVideoType;
    this.tvVip = tvVip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach, so the result is detached and its root
    // layout_ attributes are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the new root itself rather than
    // parent, which bind needs.
    View root = inflater.inflate(R.layout.item_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecordBinding bind(@NonNull View rootView) {
    // On leaving the block early, id holds the first view that could not be found.
    int id;
    missingId: {
      id = R.id.img_cover;
      CornerImageView imgCover = rootView.findViewById(id);
      if (imgCover == null) {
        break missingId;
      }

      // The ids are looked up in this order, so when several are absent the exception names the
      // earliest, here img_cover before seekBar.
      id = R.id.seekBar;
      SeekBar seekBar = rootView.findViewById(id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tv_play_time;
      TextView tvPlayTime = rootView.findViewById(id);
      if (tvPlayTime == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_video_drama;
      TextView tvVideoDrama = rootView.findViewById(id);
      if (tvVideoDrama == null) {
        break missingId;
      }

      id = R.id.tv_video_name;
      TextView tvVideoName = rootView.findViewById(id);
      if (tvVideoName == null) {
        break missingId;
      }

      id = R.id.tv_video_type;
      TextView tvVideoType = rootView.findViewById(id);
      if (tvVideoType == null) {
        break missingId;
      }

      id = R.id.tv_vip;
      TextView tvVip = rootView.findViewById(id);
      if (tvVip == null) {
        break missingId;
      }

      // The cast needs the found root to be a ConstraintLayout, and getRoot returns it with that
      // type.
      return new ItemRecordBinding((ConstraintLayout) rootView, imgCover, seekBar, tvPlayTime,
          tvTime, tvVideoDrama, tvVideoName, tvVideoType, tvVip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
