/*
 * Finds and holds the views of the mine page layout. Both inflate overloads end in bind, which
 * checks recycle_user and then tv_title and throws for the first one missing. A built instance
 * therefore never carries a null view.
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

/**
 * Holds the list and title of R.layout.fragment_mine, both required.
 */
public final class FragmentMineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recycleUser;

  @NonNull
  public final TextView tvTitle;

  private FragmentMineBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recycleUser,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.recycleUser = recycleUser;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_width and layout_height are not turned into layout
    // params, so whatever container it is later added to applies its own defaults.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // On leaving the block early, id holds the first view that could not be found.
    int id;
    // Each lookup stores its id before searching, so leaving the block by break reports exactly
    // the view that failed.
    missingId: {
      id = R.id.recycle_user;
      RecyclerView recycleUser = rootView.findViewById(id);
      if (recycleUser == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the root must be a LinearLayout or the cast
      // throws.
      return new FragmentMineBinding((LinearLayout) rootView, recycleUser, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
