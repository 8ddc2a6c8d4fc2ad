/*
 * Gives typed access to the views of the item_comment layout. Either inflate overload builds the
 * view tree and hands its root to bind. bind looks up the six required children by id and passes
 * them to the private constructor, and it can also be called on a root that was inflated
 * elsewhere. The fields are final, so a binding keeps the same view objects for its whole life.
 */
package com.teldalia.play0974.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.teldalia.play0974.R;

public final class ItemCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgHeader;

  @NonNull
  public final RecyclerView recycleChile;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvReply;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUserName;

  /**
   * Private, so an instance exists only after bind has found every child view.
   */
  private ItemCommentBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgHeader,
      @NonNull RecyclerView recycleChile, @NonNull TextView tvMsg, @NonNull TextView tvReply,
      @NonNull TextView tvTime, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.imgHeader = imgHeader;
    this.recycleChile = recycleChile;
    this.tvMsg = tvMsg;
    this.tvReply = tvReply;
    this.tvTime = tvTime;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so LayoutInflater returns the inflated root rather than the parent, while a
    // non-null parent still supplies the root's layout parameters; attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.item_comment, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentBinding bind(@NonNull View rootView) {
    // Looks up each required view in order and reports the first one that is missing.
    int id;
    // Each step stores its id before testing the result, so a break leaves id naming the first
    // missing view; if tv_msg is absent, img_header and recycle_chile are found first and the
    // break leaves id equal to R.id.tv_msg.
    missingId: {
      id = R.id.img_header;
      ImageView imgHeader = rootView.findViewById(id);
      if (imgHeader == null) {
        break missingId;
      }

      id = R.id.recycle_chile;
      RecyclerView recycleChile = rootView.findViewById(id);
      if (recycleChile == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = rootView.findViewById(id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_reply;
      TextView tvReply = rootView.findViewById(id);
      if (tvReply == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ItemCommentBinding((LinearLayout) rootView, imgHeader, recycleChile, tvMsg,
          tvReply, tvTime, tvUserName);
    }
    // Converts the numeric id into its full resource name, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
