/*
 * Wraps the ac_user layout, whose ConstraintLayout root holds a single required RecyclerView.
 * inflate creates the tree, optionally adds it to a parent, and passes it to bind. bind finds
 * recycle_user and returns a binding, or throws if that view is absent.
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

public final class AcUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recycleUser;

  private AcUserBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView recycleUser) {
    this.rootView = rootView;
    this.recycleUser = recycleUser;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ac_user, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; parent must then be non-null, or this call
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcUserBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.recycle_user;
      // findViewById searches rootView and all its descendants, so the RecyclerView can sit at any
      // depth under the root.
      RecyclerView recycleUser = rootView.findViewById(id);
      if (recycleUser == null) {
        break missingId;
      }

      return new AcUserBinding((ConstraintLayout) rootView, recycleUser);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
