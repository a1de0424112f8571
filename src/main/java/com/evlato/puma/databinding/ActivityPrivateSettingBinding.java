/*
 * Holds references to the activity_private_setting layout: an included title bar, label and state
 * text pairs for location, phone and storage, and a privilege text view. inflate builds the tree
 * and passes it to bind. bind resolves eight ids in order, wrapping the title bar first, and
 * throws on the first id not found.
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

import com.evlato.radar.R;

public final class ActivityPrivateSettingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final IncludeTitleBarBinding titleBar;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvLocationState;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPhoneState;

  @NonNull
  public final TextView tvPrivilege;

  @NonNull
  public final TextView tvStorage;

  /**
   * Filled from the id tv_tv_storage_state, whose spelling differs from the field name.
   */
  @NonNull
  public final TextView tvStorageState;

  /**
   * Stores references without checking them; only bind confirms every view was found.
   */
  public ActivityPrivateSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeTitleBarBinding titleBar, @NonNull TextView tvLocation,
      @NonNull TextView tvLocationState, @NonNull TextView tvPhone, @NonNull TextView tvPhoneState,
      @NonNull TextView tvPrivilege, @NonNull TextView tvStorage,
      @NonNull TextView tvStorageState) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.tvLocation = tvLocation;
    this.tvLocationState = tvLocationState;
    this.tvPhone = tvPhone;
    this.tvPhoneState = tvPhoneState;
    this.tvPrivilege = tvPrivilege;
    this.tvStorage = tvStorage;
    this.tvStorageState = tvStorageState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivateSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent with no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivateSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done separately, so a true flag needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_private_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivateSettingBinding bind(@NonNull View rootView) {
    // Holds the name of the view being looked up, reported if it is missing.
    String missingId;
    // Each name is recorded before its lookup, so a break reports the first id not found. For
    // example, if tv_phone is absent after the title bar, tvLocation and tvLocationState were
    // found, the message ends in tvPhone.
    missingId: {
      missingId = "includeTitleBar";
      View titleBar = rootView.findViewById(R.id.include_title_bar);
      if (titleBar == null) {
        break missingId;
      }
      // Wraps the included subtree so its views are reached through the titleBar field.
      IncludeTitleBarBinding binding_titleBar = IncludeTitleBarBinding.bind(titleBar);

      missingId = "tvLocation";
      TextView tvLocation = rootView.findViewById(R.id.tv_location);
      if (tvLocation == null) {
        break missingId;
      }

      missingId = "tvLocationState";
      TextView tvLocationState = rootView.findViewById(R.id.tv_location_state);
      if (tvLocationState == null) {
        break missingId;
      }

      missingId = "tvPhone";
      TextView tvPhone = rootView.findViewById(R.id.tv_phone);
      if (tvPhone == null) {
        break missingId;
      }

      missingId = "tvPhoneState";
      TextView tvPhoneState = rootView.findViewById(R.id.tv_phone_state);
      if (tvPhoneState == null) {
        break missingId;
      }

      missingId = "tvPrivilege";
      TextView tvPrivilege = rootView.findViewById(R.id.tv_privilege);
      if (tvPrivilege == null) {
        break missingId;
      }

      missingId = "tvStorage";
      TextView tvStorage = rootView.findViewById(R.id.tv_storage);
      if (tvStorage == null) {
        break missingId;
      }

      // The reported name follows the id (tvTvStorageState), not the field name tvStorageState, so
      // an error for this view shows the former.
      missingId = "tvTvStorageState";
      TextView tvStorageState = rootView.findViewById(R.id.tv_tv_storage_state);
      if (tvStorageState == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other type throws a
      // ClassCastException.
      return new ActivityPrivateSettingBinding((ConstraintLayout) rootView, binding_titleBar,
          tvLocation, tvLocationState, tvPhone, tvPhoneState, tvPrivilege, tvStorage,
          tvStorageState);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
