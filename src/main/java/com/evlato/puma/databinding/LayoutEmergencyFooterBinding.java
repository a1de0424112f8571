/*
 * Gives typed access to the root ConstraintLayout of layout_emergency_footer and to its TextViews
 * tvAdd, tvNotice and tvSend. The inflate overloads create the tree and hand it to bind, which
 * looks each child up by id in that order and then constructs the binding; bind also accepts a
 * tree inflated elsewhere. Fields are final, so a binding keeps pointing at the tree it was built
 * from.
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

public final class LayoutEmergencyFooterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvNotice;

  @NonNull
  public final TextView tvSend;

  public LayoutEmergencyFooterBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvAdd,
      @NonNull TextView tvNotice, @NonNull TextView tvSend) {
    this.rootView = rootView;
    this.tvAdd = tvAdd;
    this.tvNotice = tvNotice;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmergencyFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmergencyFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the call returns the new root rather than parent; parent is passed
    // only so the root gets LayoutParams of the parent's type.
    View root = inflater.inflate(R.layout.layout_emergency_footer, parent, false);
    // A null parent with attachToParent true throws a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmergencyFooterBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing one is reported by name.
    int id;
    String missingName;
    missingId: {
      // If only tv_send is missing, tvAdd and tvNotice are found first and the exception message
      // ends in "tvSend".
      id = R.id.tv_add;
      missingName = "tvAdd";
      TextView tvAdd = rootView.findViewById(id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_notice;
      missingName = "tvNotice";
      TextView tvNotice = rootView.findViewById(id);
      if (tvNotice == null) {
        break missingId;
      }

      id = R.id.tv_send;
      missingName = "tvSend";
      TextView tvSend = rootView.findViewById(id);
      if (tvSend == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout; any other type throws ClassCastException at this
      // cast.
      return new LayoutEmergencyFooterBinding((ConstraintLayout) rootView, tvAdd, tvNotice,
          tvSend);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
