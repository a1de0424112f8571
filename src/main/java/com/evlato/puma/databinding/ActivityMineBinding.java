/*
 * Binds the activity_mine layout, whose only looked-up child is an included title bar exposed as
 * an IncludeTitleBarBinding. inflate builds the tree and calls bind, which throws a
 * NullPointerException naming includeTitleBar if that id is absent.
 */
package com.evlato.puma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evlato.radar.R;

public final class ActivityMineBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final IncludeTitleBarBinding titleBar;

  public ActivityMineBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeTitleBarBinding titleBar) {
    this.rootView = rootView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent with no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below, so a true flag needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMineBinding bind(@NonNull View rootView) {
    // Holds the name of the view being looked up, reported if it is missing.
    String missingId;
    missingId: {
      missingId = "includeTitleBar";
      View titleBar = rootView.findViewById(R.id.include_title_bar);
      if (titleBar == null) {
        break missingId;
      }
      // Wraps the included subtree so its views are reached through titleBar.
      IncludeTitleBarBinding binding_titleBar = IncludeTitleBarBinding.bind(titleBar);

      // The cast requires the layout root to be a ConstraintLayout; any other type throws a
      // ClassCastException.
      return new ActivityMineBinding((ConstraintLayout) rootView, binding_titleBar);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
