/*
 * Finds and holds the views of the movie grid layout: a RecyclerView and the SmartRefreshLayout
 * that wraps it. inflate passes the new root to bind, which resolves both by id and throws a
 * NullPointerException naming the first one absent. Callers can therefore use both fields without
 * null checks.
 */
package com.teldalia.play0974.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.teldalia.play0974.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Holds the grid and its refresh layout of R.layout.fragment_movie, both required.
 */
public final class FragmentMovieBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recycleMoreItem;

  @NonNull
  public final SmartRefreshLayout srlMoreItem;

  private FragmentMovieBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recycleMoreItem, @NonNull SmartRefreshLayout srlMoreItem) {
    this.rootView = rootView;
    this.recycleMoreItem = recycleMoreItem;
    this.srlMoreItem = srlMoreItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMovieBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMovieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_movie, parent, false);
    // attachToParent may only be true with a non-null parent, since the root is added to it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMovieBinding bind(@NonNull View rootView) {
    // On leaving the block early, id holds the first view that could not be found.
    int id;
    missingId: {
      // The grid is looked up before its refresh layout, so if both are missing the message names
      // recycle_more_item.
      id = R.id.recycle_more_item;
      RecyclerView recycleMoreItem = rootView.findViewById(id);
      if (recycleMoreItem == null) {
        break missingId;
      }

      id = R.id.srl_more_item;
      SmartRefreshLayout srlMoreItem = rootView.findViewById(id);
      if (srlMoreItem == null) {
        break missingId;
      }

      // Every field is final, so this is the only place the views are assigned.
      return new FragmentMovieBinding((LinearLayout) rootView, recycleMoreItem, srlMoreItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
