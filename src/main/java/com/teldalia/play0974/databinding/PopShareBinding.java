/*
 * Wraps the pop_share layout, a RelativeLayout root holding three LinearLayout rows and a cancel
 * TextView, in typed fields. inflate builds the view tree and hands it to bind, which looks up
 * each child by id and either returns a filled instance or throws naming the first id it could not
 * find. The fields are final and set only in the private constructor.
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

public final class PopShareBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llLogin;

  @NonNull
  public final LinearLayout llShareFriends;

  @NonNull
  public final LinearLayout llShareMoments;

  @NonNull
  public final TextView tvCancelShare;

  private PopShareBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llLogin,
      @NonNull LinearLayout llShareFriends, @NonNull LinearLayout llShareMoments,
      @NonNull TextView tvCancelShare) {
    this.rootView = rootView;
    this.llLogin = llLogin;
    this.llShareFriends = llShareFriends;
    this.llShareMoments = llShareMoments;
    this.tvCancelShare = tvCancelShare;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the inflated root itself rather than the parent,
    // and bind needs that root. Passing parent still lets its layout params be applied to the
    // root, and attaching is then done by hand.
    View root = inflater.inflate(R.layout.pop_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopShareBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.ll_login;
      LinearLayout llLogin = rootView.findViewById(id);
      if (llLogin == null) {
        break missingId;
      }

      id = R.id.ll_share_friends;
      LinearLayout llShareFriends = rootView.findViewById(id);
      if (llShareFriends == null) {
        break missingId;
      }

      id = R.id.ll_share_moments;
      LinearLayout llShareMoments = rootView.findViewById(id);
      if (llShareMoments == null) {
        break missingId;
      }

      id = R.id.tv_cancel_share;
      TextView tvCancelShare = rootView.findViewById(id);
      if (tvCancelShare == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; any other root type throws
      // ClassCastException here, after all four children were found.
      return new PopShareBinding((RelativeLayout) rootView, llLogin, llShareFriends,
          llShareMoments, tvCancelShare);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if ll_login is present but ll_share_friends is absent, id still holds
    // R.id.ll_share_friends at the break, so the message names that view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
