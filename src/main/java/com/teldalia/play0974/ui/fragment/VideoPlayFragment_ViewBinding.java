/*
 * Binds the fragment's recycle_introduction RecyclerView from the source view. Utils fails if that
 * view is missing or of another type, and unbind clears the field again.
 */
package com.teldalia.play0974.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldalia.play0974.R;

public class VideoPlayFragment_ViewBinding implements Unbinder {
  private VideoPlayFragment target;

  public VideoPlayFragment_ViewBinding(VideoPlayFragment target, View source) {
    this.target = target;

    target.recycleIntroduction = Utils.findRequiredViewAsType(source, R.id.recycle_introduction, "field 'recycleIntroduction'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    VideoPlayFragment target = this.target;
    // A second unbind throws, because target is set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleIntroduction = null;
  }
}
