/*
 * Holds references to the activity_main_new layout: a title area with mine, notice and red-point
 * icons, a content FrameLayout and an add-care LinearLayout, all under a ConstraintLayout root.
 * inflate creates the tree and calls bind. bind checks seven ids in order and throws a
 * NullPointerException naming the first one not found; otherwise it returns a holder with every
 * view field set.
 */
package com.evlato.puma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evlato.radar.R;

public final class ActivityMainNewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ConstraintLayout csTitle;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView ivMine;

  @NonNull
  public final ImageView ivNotice;

  @NonNull
  public final ImageView ivRedPoint;

  @NonNull
  public final LinearLayout llAddCare;

  /**
   * Stores references without checking them, so only holders made by bind are known to have every
   * view present.
   */
  public ActivityMainNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ConstraintLayout csTitle,
      @NonNull FrameLayout flContainer, @NonNull ImageView ivMine, @NonNull ImageView ivNotice,
      @NonNull ImageView ivRedPoint, @NonNull LinearLayout llAddCare) {
    this.rootView = rootView;
    this.container = container;
    this.csTitle = csTitle;
    this.flContainer = flContainer;
    this.ivMine = ivMine;
    this.ivNotice = ivNotice;
    this.ivRedPoint = ivRedPoint;
    this.llAddCare = llAddCare;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent with no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params; attaching is done below, so a true flag
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_main_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainNewBinding bind(@NonNull View rootView) {
    // Holds the name of the view being looked up, reported if it is missing.
    String missingId;
    // Each name is recorded before its lookup, so a break reports the first id not found. For
    // example, if iv_notice is absent after container, csTitle, flContainer and ivMine were found,
    // the message ends in ivNotice.
    missingId: {
      missingId = "container";
      // The container id comes from a different resource class than the other ids of this layout.
      ConstraintLayout container = rootView.findViewById(cn.weli.base.R.id.container);
      if (container == null) {
        break missingId;
      }

      missingId = "csTitle";
      ConstraintLayout csTitle = rootView.findViewById(R.id.cs_title);
      if (csTitle == null) {
        break missingId;
      }

      missingId = "flContainer";
      FrameLayout flContainer = rootView.findViewById(R.id.fl_container);
      if (flContainer == null) {
        break missingId;
      }

      missingId = "ivMine";
      ImageView ivMine = rootView.findViewById(R.id.iv_mine);
      if (ivMine == null) {
        break missingId;
      }

      missingId = "ivNotice";
      ImageView ivNotice = rootView.findViewById(R.id.iv_notice);
      if (ivNotice == null) {
        break missingId;
      }

      missingId = "ivRedPoint";
      ImageView ivRedPoint = rootView.findViewById(R.id.iv_red_point);
      if (ivRedPoint == null) {
        break missingId;
      }

      missingId = "llAddCare";
      LinearLayout llAddCare = rootView.findViewById(R.id.ll_add_care);
      if (llAddCare == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other type throws a
      // ClassCastException.
      return new ActivityMainNewBinding((ConstraintLayout) rootView, container, csTitle,
          flContainer, ivMine, ivNotice, ivRedPoint, llAddCare);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
