/*
 * Gives typed access to the layout_vip_pay_header tree: its root ConstraintLayout, a nested
 * ConstraintLayout csTop, an ivAvatar image of type NetImageView, the four TextViews tvIcon1 to
 * tvIcon4, and the TextViews tvNick and tvVipHint. Either inflate overload builds the tree and
 * passes its root to bind, which resolves the eight children by id in field order, throws on the
 * first absent one and otherwise calls the constructor. References are final, so each binding
 * serves the one tree it was made from.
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

import cn.weli.common.image.NetImageView;

import com.evlato.radar.R;

public final class LayoutVipPayHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout csTop;

  @NonNull
  public final NetImageView ivAvatar;

  @NonNull
  public final TextView tvIcon1;

  @NonNull
  public final TextView tvIcon2;

  @NonNull
  public final TextView tvIcon3;

  @NonNull
  public final TextView tvIcon4;

  @NonNull
  public final TextView tvNick;

  @NonNull
  public final TextView tvVipHint;

  /**
   * Stores references only; it checks neither nulls nor that the views share a tree, which bind
   * ensures before calling it.
   */
  public LayoutVipPayHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout csTop, @NonNull NetImageView ivAvatar, @NonNull TextView tvIcon1,
      @NonNull TextView tvIcon2, @NonNull TextView tvIcon3, @NonNull TextView tvIcon4,
      @NonNull TextView tvNick, @NonNull TextView tvVipHint) {
    this.rootView = rootView;
    this.csTop = csTop;
    this.ivAvatar = ivAvatar;
    this.tvIcon1 = tvIcon1;
    this.tvIcon2 = tvIcon2;
    this.tvIcon3 = tvIcon3;
    this.tvIcon4 = tvIcon4;
    this.tvNick = tvNick;
    this.tvVipHint = tvVipHint;
  }

  /**
   * Returns the same ConstraintLayout bind was given, typed narrower than ViewBinding's View.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVipPayHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVipPayHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the return value is the layout's root; passing parent still gives
    // that root LayoutParams matching the parent's type.
    View root = inflater.inflate(R.layout.layout_vip_pay_header, parent, false);
    // A null parent with attachToParent true makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVipPayHeaderBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing one is reported by name.
    int id;
    String missingName;
    // Each break skips the return and reaches the throw, whose message uses missingName as set
    // just before the failed lookup.
    missingId: {
      id = R.id.cs_top;
      missingName = "csTop";
      ConstraintLayout csTop = rootView.findViewById(id);
      if (csTop == null) {
        break missingId;
      }

      // The same iv_avatar id is also looked up by the care header binding; the two never clash
      // because findViewById only searches rootView and its descendants.
      id = R.id.iv_avatar;
      missingName = "ivAvatar";
      NetImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      // The four icon views are resolved in number order, so when several are missing the
      // lowest-numbered one is reported; e.g. with tv_icon_2 and tv_icon_4 absent the message ends
      // in "tvIcon2".
      id = R.id.tv_icon_1;
      missingName = "tvIcon1";
      TextView tvIcon1 = rootView.findViewById(id);
      if (tvIcon1 == null) {
        break missingId;
      }

      id = R.id.tv_icon_2;
      missingName = "tvIcon2";
      TextView tvIcon2 = rootView.findViewById(id);
      if (tvIcon2 == null) {
        break missingId;
      }

      id = R.id.tv_icon_3;
      missingName = "tvIcon3";
      TextView tvIcon3 = rootView.findViewById(id);
      if (tvIcon3 == null) {
        break missingId;
      }

      id = R.id.tv_icon_4;
      missingName = "tvIcon4";
      TextView tvIcon4 = rootView.findViewById(id);
      if (tvIcon4 == null) {
        break missingId;
      }

      id = R.id.tv_nick;
      missingName = "tvNick";
      TextView tvNick = rootView.findViewById(id);
      if (tvNick == null) {
        break missingId;
      }

      id = R.id.tv_vip_hint;
      missingName = "tvVipHint";
      TextView tvVipHint = rootView.findViewById(id);
      if (tvVipHint == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new LayoutVipPayHeaderBinding((ConstraintLayout) rootView, csTop, ivAvatar, tvIcon1,
          tvIcon2, tvIcon3, tvIcon4, tvNick, tvVipHint);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
