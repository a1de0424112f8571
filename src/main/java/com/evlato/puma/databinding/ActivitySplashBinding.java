/*
 * Gives typed access to activity_splash, whose root FrameLayout holds one required child, the ad
 * container. inflate builds the layout, and bind checks for that child, throwing a
 * NullPointerException naming adContainer when it is absent.
 */
package com.evlato.puma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evlato.radar.R;

/**
 * Binding for activity_splash: the container the splash ad is shown in.
 */
public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  public ActivitySplashBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout adContainer) {
    this.rootView = rootView;
    this.adContainer = adContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is not attached during inflation, so the returned view is the layout root; it is
    // added to parent afterwards only on request.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // The first view that cannot be found is named in the exception.
    String missingId;
    // A labeled block whose break skips the return and reaches the throw.
    missingId: {
      missingId = "adContainer";
      FrameLayout adContainer = rootView.findViewById(R.id.ad_container);
      if (adContainer == null) {
        break missingId;
      }

      // Here the root must be a FrameLayout, unlike most layouts bound in this package; any other
      // type makes this cast throw ClassCastException.
      return new ActivitySplashBinding((FrameLayout) rootView, adContainer);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
