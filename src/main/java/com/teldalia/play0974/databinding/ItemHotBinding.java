/*
 * Wraps the item_hot layout, whose root LinearLayout is exposed both as getRoot() and as llHot.
 * Inflating builds the tree and passes the root to bind. bind looks up the RecyclerView and the
 * TextView by id and throws on the first one missing.
 */
package com.teldalia.play0974.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.teldalia.play0974.R;

public final class ItemHotBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same object as rootView, since bind takes it from the root instead of searching for
   * it.
   */
  @NonNull
  public final LinearLayout llHot;

  @NonNull
  public final RecyclerView recycleRecommend;

  @NonNull
  public final TextView tvMore;

  private ItemHotBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llHot,
      @NonNull RecyclerView recycleRecommend, @NonNull TextView tvMore) {
    this.rootView = rootView;
    this.llHot = llHot;
    this.recycleRecommend = recycleRecommend;
    this.tvMore = tvMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates detached so the item root is returned, and attaches only on request; a null parent
    // with attachToParent true throws.
    View root = inflater.inflate(R.layout.item_hot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHotBinding bind(@NonNull View rootView) {
    // Looks up each required view in order and reports the first one that is missing.
    int id;
    missingId: {
      // Casts the root instead of looking it up, so llHot needs no missing-view check; a
      // non-LinearLayout root throws ClassCastException here.
      LinearLayout llHot = (LinearLayout) rootView;

      // Only these two lookups can fail, and id keeps the one that did.
      id = R.id.recycle_recommend;
      RecyclerView recycleRecommend = rootView.findViewById(id);
      if (recycleRecommend == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = rootView.findViewById(id);
      if (tvMore == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as llHot.
      return new ItemHotBinding((LinearLayout) rootView, llHot, recycleRecommend, tvMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
