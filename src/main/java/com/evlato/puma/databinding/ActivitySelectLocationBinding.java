/*
 * Holds references to the activity_select_location layout: a search box, an included title bar, a
 * my-location icon, a map view, a list of nearby points, a seek bar with radius text, and guide
 * and hint texts. inflate builds the tree and calls bind. bind resolves nine ids in order and
 * returns a holder only if all are present; otherwise it throws a NullPointerException naming the
 * first absent one.
 */
package com.evlato.puma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.amap.api.maps.MapView;
import com.evlato.radar.R;

public final class ActivitySelectLocationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final IncludeTitleBarBinding titleBar;

  @NonNull
  public final ImageView ivMyLocation;

  /**
   * A map view from the com.amap.api.maps package; this class only stores it and calls none of its
   * lifecycle methods.
   */
  @NonNull
  public final MapView map;

  @NonNull
  public final RecyclerView nearPoiRecyclerview;

  @NonNull
  public final AppCompatSeekBar seekBar;

  @NonNull
  public final TextView tvGuide;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvRadius;

  /**
   * Stores references without checking them; only bind confirms every view was found.
   */
  public ActivitySelectLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etSearch, @NonNull IncludeTitleBarBinding titleBar,
      @NonNull ImageView ivMyLocation, @NonNull MapView map,
      @NonNull RecyclerView nearPoiRecyclerview, @NonNull AppCompatSeekBar seekBar,
      @NonNull TextView tvGuide, @NonNull TextView tvHint, @NonNull TextView tvRadius) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.titleBar = titleBar;
    this.ivMyLocation = ivMyLocation;
    this.map = map;
    this.nearPoiRecyclerview = nearPoiRecyclerview;
    this.seekBar = seekBar;
    this.tvGuide = tvGuide;
    this.tvHint = tvHint;
    this.tvRadius = tvRadius;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent with no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done below, so a true flag needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_select_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectLocationBinding bind(@NonNull View rootView) {
    // Holds the name of the view being looked up, reported if it is missing.
    String missingId;
    // Each name is recorded before its lookup, so a break reports the first id not found. For
    // example, if map is absent after etSearch, the title bar and ivMyLocation were found, the
    // title bar binding already built is dropped and the message ends in map.
    missingId: {
      missingId = "etSearch";
      EditText etSearch = rootView.findViewById(R.id.et_search);
      if (etSearch == null) {
        break missingId;
      }

      missingId = "includeTitleBar";
      View titleBar = rootView.findViewById(R.id.include_title_bar);
      if (titleBar == null) {
        break missingId;
      }
      // Wraps the included subtree so its views are reached through titleBar.
      IncludeTitleBarBinding binding_titleBar = IncludeTitleBarBinding.bind(titleBar);

      missingId = "ivMyLocation";
      ImageView ivMyLocation = rootView.findViewById(R.id.iv_my_location);
      if (ivMyLocation == null) {
        break missingId;
      }

      missingId = "map";
      // The view with this id must be a MapView; a different view type would fail with a
      // ClassCastException at this assignment.
      MapView map = rootView.findViewById(R.id.map);
      if (map == null) {
        break missingId;
      }

      missingId = "nearPoiRecyclerview";
      RecyclerView nearPoiRecyclerview = rootView.findViewById(R.id.near_poi_recyclerview);
      if (nearPoiRecyclerview == null) {
        break missingId;
      }

      missingId = "seekBar";
      AppCompatSeekBar seekBar = rootView.findViewById(R.id.seek_bar);
      if (seekBar == null) {
        break missingId;
      }

      missingId = "tvGuide";
      TextView tvGuide = rootView.findViewById(R.id.tv_guide);
      if (tvGuide == null) {
        break missingId;
      }

      missingId = "tvHint";
      TextView tvHint = rootView.findViewById(R.id.tv_hint);
      if (tvHint == null) {
        break missingId;
      }

      missingId = "tvRadius";
      TextView tvRadius = rootView.findViewById(R.id.tv_radius);
      if (tvRadius == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other type throws a
      // ClassCastException.
      return new ActivitySelectLocationBinding((ConstraintLayout) rootView, etSearch,
          binding_titleBar, ivMyLocation, map, nearPoiRecyclerview, seekBar, tvGuide, tvHint,
          tvRadius);
    }
    // This line is reached only by a break, so the message names the one view that was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
