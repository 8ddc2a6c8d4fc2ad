/*
 * Binds the comment_dialog_layout layout, a LinearLayout root with a required Button and EditText,
 * and hands both out as final fields. inflate creates the tree and attaches it to parent only when
 * attachToParent is true. bind finds dialog_comment_bt before dialog_comment_et and throws at the
 * first one that is absent.
 */
package com.teldalia.play0974.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldalia.play0974.R;

public final class CommentDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button dialogCommentBt;

  @NonNull
  public final EditText dialogCommentEt;

  private CommentDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Button dialogCommentBt, @NonNull EditText dialogCommentEt) {
    this.rootView = rootView;
    this.dialogCommentBt = dialogCommentBt;
    this.dialogCommentEt = dialogCommentEt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from that parent.
    // The later addView then attaches it once, and with attachToParent true parent must not be
    // null.
    View root = inflater.inflate(R.layout.comment_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentDialogLayoutBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.dialog_comment_bt;
      Button dialogCommentBt = rootView.findViewById(id);
      if (dialogCommentBt == null) {
        break missingId;
      }

      id = R.id.dialog_comment_et;
      EditText dialogCommentEt = rootView.findViewById(id);
      if (dialogCommentEt == null) {
        break missingId;
      }

      // Both lookups have succeeded here, so neither constructor argument is null. A root that is
      // not a LinearLayout throws ClassCastException at this cast.
      return new CommentDialogLayoutBinding((LinearLayout) rootView, dialogCommentBt,
          dialogCommentEt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
