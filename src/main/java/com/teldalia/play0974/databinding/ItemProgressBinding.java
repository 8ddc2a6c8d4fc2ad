/*
 * Wraps the item_progress layout, which holds a single RxProgressBar under a LinearLayout root.
 * inflate builds the view and delegates to bind. bind finds the bar by id and throws with its
 * resource name if it is absent.
 */
package com.teldalia.play0974.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldalia.play0974.R;
import com.vondear.rxui.view.RxProgressBar;

public final class ItemProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RxProgressBar roundFlikerbar;

  private ItemProgressBinding(@NonNull LinearLayout rootView,
      @NonNull RxProgressBar roundFlikerbar) {
    this.rootView = rootView;
    this.roundFlikerbar = roundFlikerbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the item root is returned; attaching to parent happens only when
    // requested and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProgressBinding bind(@NonNull View rootView) {
    // Looks up each required view in order and reports the first one that is missing.
    int id;
    missingId: {
      // With one required view, any failure reports round_flikerbar.
      id = R.id.round_flikerbar;
      RxProgressBar roundFlikerbar = rootView.findViewById(id);
      if (roundFlikerbar == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ItemProgressBinding((LinearLayout) rootView, roundFlikerbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
