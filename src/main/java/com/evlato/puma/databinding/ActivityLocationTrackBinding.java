/*
 * Wraps the activity_location_track layout, whose FrameLayout root holds one FrameLayout child
 * with id fl_root. inflate builds the view tree from the layout and hands its root to bind. bind
 * can also be called on a tree built elsewhere, and it either returns a holder with both views or
 * throws.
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

public final class ActivityLocationTrackBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout flRoot;

  public ActivityLocationTrackBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flRoot) {
    this.rootView = rootView;
    this.flRoot = flRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocationTrackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocationTrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params can be resolved against it. Attaching happens
    // separately below, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_location_track, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocationTrackBinding bind(@NonNull View rootView) {
    // Holds the name of the view being looked up, reported if it is missing.
    String missingId;
    missingId: {
      missingId = "flRoot";
      FrameLayout flRoot = rootView.findViewById(R.id.fl_root);
      if (flRoot == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout; any other root type fails here with a
      // ClassCastException.
      return new ActivityLocationTrackBinding((FrameLayout) rootView, flRoot);
    }
    // If fl_root is absent, the message reads "Missing required view with ID: flRoot".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
