/*
 * Holds typed references to the views of the activity_about layout. inflate builds the view tree
 * and hands its root to bind, which looks up each required view by id and either returns a binding
 * over them or throws. The title bar is an included layout, so bind wraps it in its own
 * IncludeTitleBarBinding.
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

/**
 * Binding for activity_about: title bar, logo, version and the introduce and feedback entries.
 */
public final class ActivityAboutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final IncludeTitleBarBinding titleBar;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final TextView versionText;

  @NonNull
  public final TextView introduceText;

  @NonNull
  public final TextView feedbackText;

  /**
   * Takes views that bind has already found; the constructor checks nothing itself.
   */
  public ActivityAboutBinding(@NonNull ConstraintLayout rootView, @NonNull IncludeTitleBarBinding titleBar, @NonNull ImageView logoImage, @NonNull TextView versionText, @NonNull TextView introduceText, @NonNull TextView feedbackText) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.logoImage = logoImage;
    this.versionText = versionText;
    this.introduceText = introduceText;
    this.feedbackText = feedbackText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params from the XML are not applied until it
    // is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout root, with layout params taken from
    // parent, so bind sees the root and not the parent. The view is added by hand afterwards when
    // asked.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // The first view that cannot be found is named in the exception.
    String missingId;
    // A labeled block: each failed lookup breaks out to the throw below, carrying the name set
    // just before it. Reaching the return therefore means every view was found.
    missingId: {
      missingId = "includeTitleBar";
      View titleBar = rootView.findViewById(R.id.include_title_bar);
      if (titleBar == null) {
        break missingId;
      }
      // This throws its own exception, naming backButton or titleText, if the included layout
      // lacks them.
      IncludeTitleBarBinding binding_titleBar = IncludeTitleBarBinding.bind(titleBar);

      missingId = "logoImage";
      ImageView logoImage = rootView.findViewById(R.id.iv_logo);
      if (logoImage == null) {
        break missingId;
      }

      missingId = "versionText";
      TextView versionText = rootView.findViewById(R.id.tv_version);
      if (versionText == null) {
        break missingId;
      }

      missingId = "introduceText";
      TextView introduceText = rootView.findViewById(R.id.tv_introduce);
      if (introduceText == null) {
        break missingId;
      }

      missingId = "feedbackText";
      TextView feedbackText = rootView.findViewById(R.id.tv_feedback);
      if (feedbackText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityAboutBinding((ConstraintLayout) rootView, binding_titleBar, logoImage, versionText, introduceText, feedbackText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
