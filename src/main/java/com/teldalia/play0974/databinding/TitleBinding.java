/*
 * Binds the title layout, a RelativeLayout with a back image, a back LinearLayout and a title
 * TextView, to typed fields. The one-argument inflate delegates to the three-argument one with no
 * parent, which inflates and then calls bind. bind checks the three ids in a fixed order and
 * throws on the first that is absent, so a returned binding has every field set.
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
import androidx.viewbinding.ViewBinding;

import com.teldalia.play0974.R;

public final class TitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final TextView tvTitle;

  private TitleBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgBack,
      @NonNull LinearLayout llBack, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.llBack = llBack;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.title, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // findViewById searches rootView and all its descendants, so these views may sit at any
      // depth under the root.
      id = R.id.img_back;
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.ll_back;
      LinearLayout llBack = rootView.findViewById(id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast without a check; a layout whose root is not a RelativeLayout fails here
      // with ClassCastException.
      return new TitleBinding((RelativeLayout) rootView, imgBack, llBack, tvTitle);
    }
    // The resource name, such as com.teldalia.play0974:id/tv_title, points at the layout entry rather
    // than a raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
