/*
 * Binds the fragment's RecyclerView field to the view found in the inflated layout, and sets it
 * back to null on unbind.
 */
package com.teldalia.play0974.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldalia.play0974.R;

public class PlayRecordFragment_ViewBinding implements Unbinder {
  private PlayRecordFragment target;

  public PlayRecordFragment_ViewBinding(PlayRecordFragment target, View source) {
    this.target = target;

    target.recycleIntroduction = Utils.findRequiredViewAsType(source, R.id.recycle_introduction, "field 'recycleIntroduction'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PlayRecordFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleIntroduction = null;
  }
}
