/*
 * Wraps the pop_select_language layout, a RelativeLayout holding two TextViews, so callers can
 * reach both through fields. The inflate overloads feed bind, which requires both ids and throws
 * on the first missing one.
 */
package com.teldalia.play0974.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldalia.play0974.R;

public final class PopSelectLanguageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvDefaultLanguage;

  @NonNull
  public final TextView tvTibetan;

  /**
   * Reached only from bind, so both TextViews are non-null in every instance.
   */
  private PopSelectLanguageBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvDefaultLanguage, @NonNull TextView tvTibetan) {
    this.rootView = rootView;
    this.tvDefaultLanguage = tvDefaultLanguage;
    this.tvTibetan = tvTibetan;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopSelectLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout_ attributes on the root are not applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopSelectLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so inflate returns the new root, and parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.pop_select_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopSelectLanguageBinding bind(@NonNull View rootView) {
    // On leaving the block early, id holds the first view that could not be found.
    int id;
    missingId: {
      id = R.id.tv_default_language;
      TextView tvDefaultLanguage = rootView.findViewById(id);
      if (tvDefaultLanguage == null) {
        break missingId;
      }

      // Looked up only after tv_default_language was found, so a missing tv_tibetan is reported
      // only when the first view exists.
      id = R.id.tv_tibetan;
      TextView tvTibetan = rootView.findViewById(id);
      if (tvTibetan == null) {
        break missingId;
      }

      return new PopSelectLanguageBinding((RelativeLayout) rootView, tvDefaultLanguage, tvTibetan);
    }
    // getResourceName turns the stored id into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
