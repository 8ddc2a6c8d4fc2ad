/*
 * Binds the ac_video_play layout, rooted in a CoordinatorLayout, to three required views: a
 * VideoPlayer from the com.yc.video.player package, a material TabLayout and a ViewPager. inflate
 * creates the tree, and bind resolves the three ids in that order. It returns a binding that
 * exposes them as final fields, or throws if any is missing. The class does not connect the tabs
 * to the pager or configure the player; it only hands out the references.
 */
package com.teldalia.play0974.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.teldalia.play0974.R;
import com.google.android.material.tabs.TabLayout;
import com.yc.video.player.VideoPlayer;

public final class AcVideoPlayBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final VideoPlayer mVideoPlayer;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewpager;

  private AcVideoPlayBinding(@NonNull CoordinatorLayout rootView,
      @NonNull VideoPlayer mVideoPlayer, @NonNull TabLayout tabLayout,
      @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.mVideoPlayer = mVideoPlayer;
    this.tabLayout = tabLayout;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcVideoPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // that parent. A null parent, as from the one-argument inflate, skips that step.
    View root = inflater.inflate(R.layout.ac_video_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcVideoPlayBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.mVideoPlayer;
      VideoPlayer mVideoPlayer = rootView.findViewById(id);
      if (mVideoPlayer == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CoordinatorLayout; any other root type throws
      // ClassCastException here.
      return new AcVideoPlayBinding((CoordinatorLayout) rootView, mVideoPlayer, tabLayout,
          viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
