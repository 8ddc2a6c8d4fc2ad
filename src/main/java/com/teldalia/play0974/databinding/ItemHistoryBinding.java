/*
 * Wraps the item_history layout, whose only required child is a RecyclerView under a
 * ConstraintLayout root. inflate builds the tree and delegates to bind, which either returns the
 * binding or throws naming the missing id.
 */
package com.teldalia.play0974.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.teldalia.play0974.R;

public final class ItemHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recycleMoreItem;

  private ItemHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recycleMoreItem) {
    this.rootView = rootView;
    this.recycleMoreItem = recycleMoreItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflation, so the method returns the item root, not
    // the parent.
    View root = inflater.inflate(R.layout.item_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryBinding bind(@NonNull View rootView) {
    // Looks up each required view in order and reports the first one that is missing.
    int id;
    // With one lookup, a failure always reports recycle_more_item.
    missingId: {
      id = R.id.recycle_more_item;
      RecyclerView recycleMoreItem = rootView.findViewById(id);
      if (recycleMoreItem == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemHistoryBinding((ConstraintLayout) rootView, recycleMoreItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
