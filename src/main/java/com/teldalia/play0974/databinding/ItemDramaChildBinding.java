/*
 * Gives typed access to the item_drama_child layout: a RelativeLayout, an inner LinearLayout and
 * two TextViews. Inflating produces the root and passes it to bind, which checks each child in a
 * fixed order and throws on the first absent one. Callers can also call bind directly on a view
 * they already hold.
 */
package com.teldalia.play0974.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldalia.play0974.R;

public final class ItemDramaChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout llDrama;

  @NonNull
  public final LinearLayout llVip;

  @NonNull
  public final TextView tvDramaS;

  @NonNull
  public final TextView tvVip;

  /**
   * Reached only from bind, once all four children have been found.
   */
  private ItemDramaChildBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout llDrama,
      @NonNull LinearLayout llVip, @NonNull TextView tvDramaS, @NonNull TextView tvVip) {
    this.rootView = rootView;
    this.llDrama = llDrama;
    this.llVip = llVip;
    this.tvDramaS = tvDramaS;
    this.tvVip = tvVip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDramaChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDramaChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the root itself comes back, then adds it to parent only
    // when asked; parent must then be non-null.
    View root = inflater.inflate(R.layout.item_drama_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDramaChildBinding bind(@NonNull View rootView) {
    // Looks up each required view in order and reports the first one that is missing.
    int id;
    // Checks run in field order, and id always holds the id last tried, so the exception names the
    // first gap; if only tv_vip is missing, three lookups succeed and id ends as R.id.tv_vip.
    missingId: {
      id = R.id.ll_drama;
      RelativeLayout llDrama = rootView.findViewById(id);
      if (llDrama == null) {
        break missingId;
      }

      id = R.id.ll_vip;
      LinearLayout llVip = rootView.findViewById(id);
      if (llVip == null) {
        break missingId;
      }

      id = R.id.tv_drama_s;
      TextView tvDramaS = rootView.findViewById(id);
      if (tvDramaS == null) {
        break missingId;
      }

      id = R.id.tv_vip;
      TextView tvVip = rootView.findViewById(id);
      if (tvVip == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ItemDramaChildBinding((LinearLayout) rootView, llDrama, llVip, tvDramaS, tvVip);
    }
    // Turns the stored id into its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
