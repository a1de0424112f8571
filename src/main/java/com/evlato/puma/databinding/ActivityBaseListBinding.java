/*
 * Gives typed access to activity_base_list. inflate builds the layout and passes it to bind. bind
 * finds the included title bar and the container, wraps the title bar in an
 * IncludeTitleBarBinding, and throws a NullPointerException naming the first view that is absent.
 */
package com.evlato.puma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evlato.radar.R;

/**
 * Binding for activity_base_list: a title bar above the container a list fragment is put in.
 */
public final class ActivityBaseListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final IncludeTitleBarBinding titleBar;

  @NonNull
  public final FrameLayout container;

  public ActivityBaseListBinding(@NonNull ConstraintLayout rootView, @NonNull IncludeTitleBarBinding titleBar, @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so the returned view is the layout root that bind
    // expects. It is added to parent only when attachToParent is set.
    View root = inflater.inflate(R.layout.activity_base_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseListBinding bind(@NonNull View rootView) {
    // The first view that cannot be found is named in the exception.
    String missingId;
    // Each failed lookup breaks out of this labeled block to the throw, with missingId already set
    // to the view just searched.
    missingId: {
      missingId = "includeTitleBar";
      View titleBar = rootView.findViewById(R.id.include_title_bar);
      if (titleBar == null) {
        break missingId;
      }
      IncludeTitleBarBinding binding_titleBar = IncludeTitleBarBinding.bind(titleBar);

      missingId = "container";
      // The container id comes from the cn.weli.base module's R, not this app's, so the layout
      // must use that id.
      FrameLayout container = rootView.findViewById(cn.weli.base.R.id.container);
      if (container == null) {
        break missingId;
      }

      return new ActivityBaseListBinding((ConstraintLayout) rootView, binding_titleBar, container);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
