/*
 * Gives typed access to fragment_care_new: the SmartRefreshLayout, the RecyclerView and the
 * emergency TextView. inflate builds the layout and passes its root to bind. bind searches the
 * whole tree for each id, so the RecyclerView is found even if it sits inside the refresh layout.
 * A missing view raises a NullPointerException with its name.
 */
package com.evlato.puma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.evlato.radar.R;

/**
 * Binding for fragment_care_new: the refreshable care list and the emergency button.
 */
public final class FragmentCareNewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView emergencyButton;

  public FragmentCareNewBinding(@NonNull ConstraintLayout rootView, @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView recyclerView, @NonNull TextView emergencyButton) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.emergencyButton = emergencyButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCareNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so the root layout params from the XML are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCareNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout root, which bind needs, while the parent
    // still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_care_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCareNewBinding bind(@NonNull View rootView) {
    // The first view that cannot be found is named in the exception.
    String missingId;
    // Lookups run in this order: refresh layout, list, button. The first null breaks out to the
    // throw below, and the rest are not searched.
    missingId: {
      missingId = "refreshLayout";
      SmartRefreshLayout refreshLayout = rootView.findViewById(R.id.refresh_layout);
      if (refreshLayout == null) {
        break missingId;
      }

      missingId = "recyclerView";
      RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      missingId = "emergencyButton";
      TextView emergencyButton = rootView.findViewById(R.id.tv_emergency);
      if (emergencyButton == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentCareNewBinding((ConstraintLayout) rootView, refreshLayout, recyclerView, emergencyButton);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
