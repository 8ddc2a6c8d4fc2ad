/*
 * Binds the ac_vip layout, a ConstraintLayout root holding a required Button and a RecyclerView.
 * inflate builds the tree and optionally attaches it. bind then looks up btn_vip and recycle_vip
 * in that order and returns a binding holding both, or throws naming the first one that is
 * missing.
 */
package com.teldalia.play0974.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.teldalia.play0974.R;

public final class AcVipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnVip;

  @NonNull
  public final RecyclerView recycleVip;

  private AcVipBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnVip,
      @NonNull RecyclerView recycleVip) {
    this.rootView = rootView;
    this.btnVip = btnVip;
    this.recycleVip = recycleVip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcVipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.ac_vip, parent, false);
    if (attachToParent) {
      // Attaching here, after inflation, adds the view exactly once. Inflating with attachToRoot
      // true would return parent rather than the layout root, and bind would then cast the wrong
      // view.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcVipBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first view that is missing.
    int id;
    // If both views are missing, the message names btn_vip, because the break happens at the first
    // failed lookup and recycle_vip is never searched.
    missingId: {
      id = R.id.btn_vip;
      Button btnVip = rootView.findViewById(id);
      if (btnVip == null) {
        break missingId;
      }

      id = R.id.recycle_vip;
      RecyclerView recycleVip = rootView.findViewById(id);
      if (recycleVip == null) {
        break missingId;
      }

      return new AcVipBinding((ConstraintLayout) rootView, btnVip, recycleVip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
