/*
 * Wraps the layout_care_header_new view tree in one object that holds final, typed references to
 * its root ConstraintLayout and to seventeen named child views, so callers use fields instead of
 * repeated lookups. Both inflate overloads build the tree and pass it to bind, which finds every
 * child by id and then calls the constructor; bind can also be used on a tree inflated elsewhere.
 * Most children come in pairs where one name carries a Random suffix (clMine with clRandom,
 * etAdMine with etAdRandom, tvName with tvNameRandom), while ivLocation has no partner. Because
 * every field is final, a binding stays tied to the single tree it was built from.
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

import cn.weli.common.image.NetImageView;
import cn.weli.common.statistics.ETADLayout;

import com.evlato.radar.R;

public final class LayoutCareHeaderNewBinding implements ViewBinding {
  /**
   * Root of the bound tree; it is the same object bind was given, cast to ConstraintLayout, and is
   * what getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clMine;

  @NonNull
  public final ConstraintLayout clRandom;

  @NonNull
  public final ETADLayout etAdMine;

  @NonNull
  public final ETADLayout etAdRandom;

  @NonNull
  public final NetImageView ivAvatar;

  @NonNull
  public final NetImageView ivAvatarRandom;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final TextView tvFree;

  @NonNull
  public final TextView tvFreeRandom;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvLocationRandom;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNameRandom;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeRandom;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLineRandom;

  /**
   * Only stores the references and checks nothing, so code calling it directly must pass views
   * from one tree; bind is the path that guarantees this.
   */
  public LayoutCareHeaderNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMine, @NonNull ConstraintLayout clRandom,
      @NonNull ETADLayout etAdMine, @NonNull ETADLayout etAdRandom,
      @NonNull NetImageView ivAvatar, @NonNull NetImageView ivAvatarRandom,
      @NonNull ImageView ivLocation, @NonNull TextView tvFree, @NonNull TextView tvFreeRandom,
      @NonNull TextView tvLocation, @NonNull TextView tvLocationRandom, @NonNull TextView tvName,
      @NonNull TextView tvNameRandom, @NonNull TextView tvTime, @NonNull TextView tvTimeRandom,
      @NonNull View viewLine, @NonNull View viewLineRandom) {
    this.rootView = rootView;
    this.clMine = clMine;
    this.clRandom = clRandom;
    this.etAdMine = etAdMine;
    this.etAdRandom = etAdRandom;
    this.ivAvatar = ivAvatar;
    this.ivAvatarRandom = ivAvatarRandom;
    this.ivLocation = ivLocation;
    this.tvFree = tvFree;
    this.tvFreeRandom = tvFreeRandom;
    this.tvLocation = tvLocation;
    this.tvLocationRandom = tvLocationRandom;
    this.tvName = tvName;
    this.tvNameRandom = tvNameRandom;
    this.tvTime = tvTime;
    this.tvTimeRandom = tvTimeRandom;
    this.viewLine = viewLine;
    this.viewLineRandom = viewLineRandom;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, so callers can use layout-specific
   * methods without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no container to build LayoutParams from, so the root's
   * layout attributes are not applied until it is added somewhere that supplies its own.
   */
  @NonNull
  public static LayoutCareHeaderNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCareHeaderNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here: inflating with attach true would return parent instead of the
    // new root, and bind needs the layout's own root; passing parent still lets the inflater build
    // LayoutParams of the parent's type.
    View root = inflater.inflate(R.layout.layout_care_header_new, parent, false);
    // Asking to attach with a null parent fails with a NullPointerException on addView, so a
    // parent is required whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The cast to ConstraintLayout happens only in the final return, so a root of another type
   * raises ClassCastException after all seventeen lookups have already succeeded.
   */
  @NonNull
  public static LayoutCareHeaderNewBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing one is reported by name.
    int id;
    String missingName;
    // Each break leaves the labelled block, skipping the return and landing on the throw;
    // missingName still holds the value set just before the failed lookup.
    missingId: {
      id = R.id.cl_mine;
      missingName = "clMine";
      // findViewById searches rootView and its descendants and returns null when nothing matches,
      // which is what each check below tests.
      ConstraintLayout clMine = rootView.findViewById(id);
      if (clMine == null) {
        break missingId;
      }

      id = R.id.cl_random;
      missingName = "clRandom";
      ConstraintLayout clRandom = rootView.findViewById(id);
      if (clRandom == null) {
        break missingId;
      }

      id = R.id.et_ad_mine;
      missingName = "etAdMine";
      ETADLayout etAdMine = rootView.findViewById(id);
      if (etAdMine == null) {
        break missingId;
      }

      id = R.id.et_ad_random;
      missingName = "etAdRandom";
      ETADLayout etAdRandom = rootView.findViewById(id);
      if (etAdRandom == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      missingName = "ivAvatar";
      NetImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_avatar_random;
      missingName = "ivAvatarRandom";
      NetImageView ivAvatarRandom = rootView.findViewById(id);
      if (ivAvatarRandom == null) {
        break missingId;
      }

      id = R.id.iv_location;
      missingName = "ivLocation";
      ImageView ivLocation = rootView.findViewById(id);
      if (ivLocation == null) {
        break missingId;
      }

      // For example, if tv_free is absent, the seven earlier lookups succeed, this one breaks, the
      // message ends in "tvFree" and the later ids are never searched.
      id = R.id.tv_free;
      missingName = "tvFree";
      TextView tvFree = rootView.findViewById(id);
      if (tvFree == null) {
        break missingId;
      }

      id = R.id.tv_free_random;
      missingName = "tvFreeRandom";
      TextView tvFreeRandom = rootView.findViewById(id);
      if (tvFreeRandom == null) {
        break missingId;
      }

      id = R.id.tv_location;
      missingName = "tvLocation";
      TextView tvLocation = rootView.findViewById(id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_location_random;
      missingName = "tvLocationRandom";
      TextView tvLocationRandom = rootView.findViewById(id);
      if (tvLocationRandom == null) {
        break missingId;
      }

      id = R.id.tv_name;
      missingName = "tvName";
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_name_random;
      missingName = "tvNameRandom";
      TextView tvNameRandom = rootView.findViewById(id);
      if (tvNameRandom == null) {
        break missingId;
      }

      id = R.id.tv_time;
      missingName = "tvTime";
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_time_random;
      missingName = "tvTimeRandom";
      TextView tvTimeRandom = rootView.findViewById(id);
      if (tvTimeRandom == null) {
        break missingId;
      }

      id = R.id.view_line;
      missingName = "viewLine";
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_line_random;
      missingName = "viewLineRandom";
      View viewLineRandom = rootView.findViewById(id);
      if (viewLineRandom == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view, so no constructor argument is null.
      return new LayoutCareHeaderNewBinding((ConstraintLayout) rootView, clMine, clRandom, etAdMine,
          etAdRandom, ivAvatar, ivAvatarRandom, ivLocation, tvFree, tvFreeRandom, tvLocation,
          tvLocationRandom, tvName, tvNameRandom, tvTime, tvTimeRandom, viewLine, viewLineRandom);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
