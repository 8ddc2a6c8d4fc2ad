/*
 * Collects thirteen required views of the ac_user_setting layout into public final fields on a
 * ConstraintLayout-rooted binding. These are four ImageViews, five RelativeLayouts, an ImageView
 * stored as tvNext, and three TextViews. The inflate overloads turn the layout into a view tree
 * and pass it to bind, which looks up each view by id and builds the instance only when every
 * lookup succeeds. Callers reach the views through the fields and the root through getRoot; the
 * class keeps only the references handed to its private constructor.
 */
package com.teldalia.play0974.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.teldalia.play0974.R;

public final class AcUserSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgHeader;

  @NonNull
  public final ImageView imgNext;

  @NonNull
  public final ImageView imgNext1;

  @NonNull
  public final ImageView imgNext2;

  @NonNull
  public final RelativeLayout relHeader;

  @NonNull
  public final RelativeLayout relNick;

  @NonNull
  public final RelativeLayout relPhone;

  @NonNull
  public final RelativeLayout relPwd;

  @NonNull
  public final RelativeLayout relSex;

  @NonNull
  public final ImageView tvNext;

  @NonNull
  public final TextView tvNick;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvSex;

  /**
   * Arguments arrive by position, in the same order as the lookups in bind. Swapping two of the
   * same type, such as relNick and relPhone, would still compile but bind the wrong views to those
   * fields.
   */
  private AcUserSettingBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgHeader,
      @NonNull ImageView imgNext, @NonNull ImageView imgNext1, @NonNull ImageView imgNext2,
      @NonNull RelativeLayout relHeader, @NonNull RelativeLayout relNick,
      @NonNull RelativeLayout relPhone, @NonNull RelativeLayout relPwd,
      @NonNull RelativeLayout relSex, @NonNull ImageView tvNext, @NonNull TextView tvNick,
      @NonNull TextView tvPhone, @NonNull TextView tvSex) {
    this.rootView = rootView;
    this.imgHeader = imgHeader;
    this.imgNext = imgNext;
    this.imgNext1 = imgNext1;
    this.imgNext2 = imgNext2;
    this.relHeader = relHeader;
    this.relNick = relNick;
    this.relPhone = relPhone;
    this.relPwd = relPwd;
    this.relSex = relSex;
    this.tvNext = tvNext;
    this.tvNick = tvNick;
    this.tvPhone = tvPhone;
    this.tvSex = tvSex;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object bind received, narrowed to ConstraintLayout through the covariant
    // return type.
    return rootView;
  }

  @NonNull
  public static AcUserSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcUserSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent only supplies layout params; attaching is done
    // separately so that the caller's flag decides it.
    View root = inflater.inflate(R.layout.ac_user_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcUserSettingBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first view that is missing.
    int id;
    // The thirteen lookups run in sequence, so a late missing view is found only after the earlier
    // searches. If only tv_sex is absent, twelve lookups succeed before the break sets the message
    // to that id.
    missingId: {
      id = R.id.img_header;
      ImageView imgHeader = rootView.findViewById(id);
      if (imgHeader == null) {
        break missingId;
      }

      id = R.id.img_next;
      ImageView imgNext = rootView.findViewById(id);
      if (imgNext == null) {
        break missingId;
      }

      id = R.id.img_next1;
      ImageView imgNext1 = rootView.findViewById(id);
      if (imgNext1 == null) {
        break missingId;
      }

      id = R.id.img_next2;
      ImageView imgNext2 = rootView.findViewById(id);
      if (imgNext2 == null) {
        break missingId;
      }

      id = R.id.rel_header;
      RelativeLayout relHeader = rootView.findViewById(id);
      if (relHeader == null) {
        break missingId;
      }

      id = R.id.rel_nick;
      RelativeLayout relNick = rootView.findViewById(id);
      if (relNick == null) {
        break missingId;
      }

      id = R.id.rel_phone;
      RelativeLayout relPhone = rootView.findViewById(id);
      if (relPhone == null) {
        break missingId;
      }

      id = R.id.rel_pwd;
      RelativeLayout relPwd = rootView.findViewById(id);
      if (relPwd == null) {
        break missingId;
      }

      id = R.id.rel_sex;
      RelativeLayout relSex = rootView.findViewById(id);
      if (relSex == null) {
        break missingId;
      }

      id = R.id.tv_next;
      // The generic findViewById infers ImageView here, so a tv_next view that exists but is not
      // an ImageView fails with ClassCastException instead of reaching the break.
      ImageView tvNext = rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_nick;
      TextView tvNick = rootView.findViewById(id);
      if (tvNick == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_sex;
      TextView tvSex = rootView.findViewById(id);
      if (tvSex == null) {
        break missingId;
      }

      // Reached only when all thirteen references are non-null, which is what keeps the
      // constructor's @NonNull parameters true.
      return new AcUserSettingBinding((ConstraintLayout) rootView, imgHeader, imgNext, imgNext1,
          imgNext2, relHeader, relNick, relPhone, relPwd, relSex, tvNext, tvNick, tvPhone, tvSex);
    }
    // The message carries the full resource name, for example "com.teldalia.play0974:id/rel_pwd", not
    // the raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
