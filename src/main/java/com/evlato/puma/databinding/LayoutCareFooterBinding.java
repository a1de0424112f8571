/*
 * Gives typed access to layout_care_footer: an ETADLayout ad view and the add button. inflate
 * builds the footer and gives its root to bind. bind looks up the ad view first and then the
 * button, throwing a NullPointerException naming the first missing one, so a caller gets either
 * both views or no binding.
 */
package com.evlato.puma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.weli.common.statistics.ETADLayout;

import com.evlato.radar.R;

/**
 * Binding for layout_care_footer: the add button below the care list.
 */
public final class LayoutCareFooterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ETADLayout adView;

  @NonNull
  public final TextView addButton;

  public LayoutCareFooterBinding(@NonNull ConstraintLayout rootView, @NonNull ETADLayout adView, @NonNull TextView addButton) {
    this.rootView = rootView;
    this.adView = adView;
    this.addButton = addButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCareFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCareFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the return value as the footer root for bind, with layout params
    // taken from parent when one is given.
    View root = inflater.inflate(R.layout.layout_care_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCareFooterBinding bind(@NonNull View rootView) {
    // The first view that cannot be found is named in the exception.
    String missingId;
    // The labeled block turns any failed lookup into a jump to the throw below.
    missingId: {
      missingId = "adView";
      ETADLayout adView = rootView.findViewById(R.id.et_ad);
      if (adView == null) {
        break missingId;
      }

      missingId = "addButton";
      TextView addButton = rootView.findViewById(R.id.tv_add_care);
      if (addButton == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new LayoutCareFooterBinding((ConstraintLayout) rootView, adView, addButton);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
