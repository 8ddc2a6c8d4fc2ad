/*
 * Wraps the pop_comment layout, a RelativeLayout with a Button and an EditText, as two public
 * fields. The inflate overloads hand the new root to bind, which requires both ids to be present
 * and throws otherwise.
 */
package com.teldalia.play0974.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldalia.play0974.R;

public final class PopCommentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCommit;

  @NonNull
  public final EditText edInfo;

  /**
   * Private because bind is the only caller, so both views are always present.
   */
  private PopCommentBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCommit,
      @NonNull EditText edInfo) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.edInfo = edInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's own layout_ attributes are dropped and the view is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_comment, parent, false);
    if (attachToParent) {
      // Attaching here rather than in inflate keeps the return value the root, and parent must be
      // non-null on this path.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopCommentBinding bind(@NonNull View rootView) {
    // On leaving the block early, id holds the first view that could not be found.
    int id;
    missingId: {
      id = R.id.btn_commit;
      Button btnCommit = rootView.findViewById(id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.ed_info;
      EditText edInfo = rootView.findViewById(id);
      if (edInfo == null) {
        break missingId;
      }

      return new PopCommentBinding((RelativeLayout) rootView, btnCommit, edInfo);
    }
    // If btn_commit is missing, the ed_info lookup never runs and the message names btn_commit
    // only.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
