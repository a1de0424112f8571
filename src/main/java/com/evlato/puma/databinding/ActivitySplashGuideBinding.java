/*
 * Gives typed access to activity_splash_guide: the ViewPager of guide pages, the skip text and the
 * LinearLayout for the dots. inflate builds the layout and passes its root to bind. bind finds the
 * three views in that order and throws a NullPointerException naming the first one absent.
 */
package com.evlato.puma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.evlato.radar.R;

/**
 * Binding for activity_splash_guide: the guide pager, the skip button and the page dots.
 */
public final class ActivitySplashGuideBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final TextView skipView;

  @NonNull
  public final LinearLayout pointLayout;

  /**
   * Takes the views bind found; nothing is checked here.
   */
  public ActivitySplashGuideBinding(@NonNull ConstraintLayout rootView, @NonNull ViewPager viewPager, @NonNull TextView skipView, @NonNull LinearLayout pointLayout) {
    this.rootView = rootView;
    this.viewPager = viewPager;
    this.skipView = skipView;
    this.pointLayout = pointLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout root for bind. The root is added to parent
    // afterwards, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_splash_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashGuideBinding bind(@NonNull View rootView) {
    // The first view that cannot be found is named in the exception.
    String missingId;
    // missingId is set before each lookup, so a break out of this block carries the name of the
    // view that was not found to the throw.
    missingId: {
      missingId = "viewPager";
      ViewPager viewPager = rootView.findViewById(R.id.view_pager);
      if (viewPager == null) {
        break missingId;
      }

      missingId = "skipView";
      TextView skipView = rootView.findViewById(R.id.tv_skip);
      if (skipView == null) {
        break missingId;
      }

      missingId = "pointLayout";
      LinearLayout pointLayout = rootView.findViewById(R.id.ll_point);
      if (pointLayout == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws ClassCastException if the layout's root is of
      // another type.
      return new ActivitySplashGuideBinding((ConstraintLayout) rootView, viewPager, skipView, pointLayout);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
