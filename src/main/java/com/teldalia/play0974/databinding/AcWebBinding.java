/*
 * Wraps the ac_web layout, a ConstraintLayout holding one required WebView of the
 * com.tencent.smtt.sdk type rather than the android.webkit one. inflate produces the tree and
 * hands it to bind. bind finds x5_web_view and returns the binding, or throws NullPointerException
 * naming that id.
 */
package com.teldalia.play0974.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.teldalia.play0974.R;
import com.tencent.smtt.sdk.WebView;

public final class AcWebBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WebView x5WebView;

  private AcWebBinding(@NonNull ConstraintLayout rootView, @NonNull WebView x5WebView) {
    this.rootView = rootView;
    this.x5WebView = x5WebView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcWebBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.ac_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcWebBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.x5_web_view;
      // The lookup is typed to the com.tencent.smtt.sdk WebView, so a view with this id of another
      // class throws ClassCastException before the null check is reached.
      WebView x5WebView = rootView.findViewById(id);
      if (x5WebView == null) {
        break missingId;
      }

      return new AcWebBinding((ConstraintLayout) rootView, x5WebView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
