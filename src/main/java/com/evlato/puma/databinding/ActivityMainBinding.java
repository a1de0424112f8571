/*
 * Holds references to the activity_main layout: a content FrameLayout, a bottom LinearLayout, and
 * three bottom tabs that are each exposed as an ItemBottomTabBinding. inflate creates the tree and
 * defers to bind, which looks the views up one by one and throws on the first one that is absent.
 * The three tabs share one item binding type and differ only by the tab id they were found under.
 */
package com.evlato.puma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evlato.radar.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final ItemBottomTabBinding tab1Binding;

  @NonNull
  public final ItemBottomTabBinding tab2Binding;

  @NonNull
  public final ItemBottomTabBinding tab3Binding;

  public ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull FrameLayout flContainer,
      @NonNull LinearLayout llBottom, @NonNull ItemBottomTabBinding tab1Binding,
      @NonNull ItemBottomTabBinding tab2Binding, @NonNull ItemBottomTabBinding tab3Binding) {
    this.rootView = rootView;
    this.container = container;
    this.flContainer = flContainer;
    this.llBottom = llBottom;
    this.tab1Binding = tab1Binding;
    this.tab2Binding = tab2Binding;
    this.tab3Binding = tab3Binding;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root has no parent layout params until a caller adds
    // it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // Attaching by hand keeps the inflated root, not the parent, as the view handed to bind; a
    // true flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Holds the name of the view being looked up, reported if it is missing.
    String missingId;
    // The name is set before each lookup, so a break reports the first id not found. For example,
    // if tab_2 is missing, the already wrapped tab1 binding is dropped and the message ends in
    // tab2.
    missingId: {
      missingId = "container";
      // The container id comes from a different resource class than the other ids of this layout.
      ConstraintLayout container = rootView.findViewById(cn.weli.base.R.id.container);
      if (container == null) {
        break missingId;
      }

      missingId = "flContainer";
      FrameLayout flContainer = rootView.findViewById(R.id.fl_container);
      if (flContainer == null) {
        break missingId;
      }

      missingId = "llBottom";
      LinearLayout llBottom = rootView.findViewById(R.id.ll_bottom);
      if (llBottom == null) {
        break missingId;
      }

      missingId = "tab1";
      View tab1 = rootView.findViewById(R.id.tab_1);
      if (tab1 == null) {
        break missingId;
      }
      // Each tab root is wrapped separately, so the three bindings refer to different subtrees of
      // the same layout.
      ItemBottomTabBinding binding_tab1 = ItemBottomTabBinding.bind(tab1);

      missingId = "tab2";
      View tab2 = rootView.findViewById(R.id.tab_2);
      if (tab2 == null) {
        break missingId;
      }
      ItemBottomTabBinding binding_tab2 = ItemBottomTabBinding.bind(tab2);

      missingId = "tab3";
      View tab3 = rootView.findViewById(R.id.tab_3);
      if (tab3 == null) {
        break missingId;
      }
      ItemBottomTabBinding binding_tab3 = ItemBottomTabBinding.bind(tab3);

      // The cast requires the layout root to be a ConstraintLayout; any other type throws a
      // ClassCastException here.
      return new ActivityMainBinding((ConstraintLayout) rootView, container, flContainer, llBottom,
          binding_tab1, binding_tab2, binding_tab3);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
