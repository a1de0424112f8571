/*
 * Holds the root ConstraintLayout of layout_guide_view together with its images ivGuide and
 * ivGuideSlogan and its text view tvNext. Inflating goes through inflate, which builds the tree
 * and passes its root to bind; bind finds the three children by id, fails on the first one absent
 * and otherwise calls the constructor. The references are final and fixed to one tree.
 */
package com.evlato.puma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evlato.radar.R;

public final class LayoutGuideViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivGuide;

  @NonNull
  public final ImageView ivGuideSlogan;

  @NonNull
  public final TextView tvNext;

  public LayoutGuideViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivGuide,
      @NonNull ImageView ivGuideSlogan, @NonNull TextView tvNext) {
    this.rootView = rootView;
    this.ivGuide = ivGuide;
    this.ivGuideSlogan = ivGuideSlogan;
    this.tvNext = tvNext;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGuideViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGuideViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the return value as the layout's own root, which bind
    // needs; attaching, if asked for, happens on the next lines.
    View root = inflater.inflate(R.layout.layout_guide_view, parent, false);
    // attachToParent true requires a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGuideViewBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing one is reported by name.
    int id;
    String missingName;
    missingId: {
      // missingName is set before each lookup so the exception names the view that was not found;
      // e.g. a tree lacking iv_guide_slogan yields a message ending in "ivGuideSlogan".
      id = R.id.iv_guide;
      missingName = "ivGuide";
      ImageView ivGuide = rootView.findViewById(id);
      if (ivGuide == null) {
        break missingId;
      }

      id = R.id.iv_guide_slogan;
      missingName = "ivGuideSlogan";
      ImageView ivGuideSlogan = rootView.findViewById(id);
      if (ivGuideSlogan == null) {
        break missingId;
      }

      id = R.id.tv_next;
      missingName = "tvNext";
      TextView tvNext = rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root and throws ClassCastException otherwise.
      return new LayoutGuideViewBinding((ConstraintLayout) rootView, ivGuide, ivGuideSlogan,
          tvNext);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
