/*
 * Gives typed access to the six views of activity_friend_add: close, phone input, submit, WeChat,
 * VIP entry and VIP banner. inflate builds the layout and hands its root to bind. bind looks the
 * views up in that fixed order and returns a binding only when every one is present; otherwise it
 * throws a NullPointerException naming the first missing one.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evlato.radar.R;

/**
 * Binding for activity_friend_add: phone input, submit, WeChat invite and the VIP entry and banner.
 */
public final class ActivityFriendAddBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final EditText phoneInput;

  @NonNull
  public final TextView submitButton;

  @NonNull
  public final TextView wechatButton;

  @NonNull
  public final TextView vipEntry;

  @NonNull
  public final ImageView vipBanner;

  /**
   * Stores the views as given; because the constructor is public, a caller can also build a
   * binding from views it found itself.
   */
  public ActivityFriendAddBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closeButton, @NonNull EditText phoneInput, @NonNull TextView submitButton, @NonNull TextView wechatButton, @NonNull TextView vipEntry, @NonNull ImageView vipBanner) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.phoneInput = phoneInput;
    this.submitButton = submitButton;
    this.wechatButton = wechatButton;
    this.vipEntry = vipEntry;
    this.vipBanner = vipBanner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFriendAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching; the root then gets no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFriendAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False here keeps the result as the layout root rather than the parent, so bind runs on the
    // right view; attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_friend_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFriendAddBinding bind(@NonNull View rootView) {
    // The first view that cannot be found is named in the exception.
    String missingId;
    // If, say, et_phone is absent, missingId is "phoneInput" when the break fires, and the thrown
    // message ends with that name. The views after it are never looked up.
    missingId: {
      missingId = "closeButton";
      ImageView closeButton = rootView.findViewById(R.id.iv_close);
      if (closeButton == null) {
        break missingId;
      }

      missingId = "phoneInput";
      EditText phoneInput = rootView.findViewById(R.id.et_phone);
      if (phoneInput == null) {
        break missingId;
      }

      missingId = "submitButton";
      TextView submitButton = rootView.findViewById(R.id.tv_submit);
      if (submitButton == null) {
        break missingId;
      }

      missingId = "wechatButton";
      TextView wechatButton = rootView.findViewById(R.id.tv_wechat);
      if (wechatButton == null) {
        break missingId;
      }

      missingId = "vipEntry";
      TextView vipEntry = rootView.findViewById(R.id.tv_vip_entry);
      if (vipEntry == null) {
        break missingId;
      }

      missingId = "vipBanner";
      ImageView vipBanner = rootView.findViewById(R.id.iv_vip_banner);
      if (vipBanner == null) {
        break missingId;
      }

      // The root view is cast to ConstraintLayout, so a layout with another root type throws
      // ClassCastException here.
      return new ActivityFriendAddBinding((ConstraintLayout) rootView, closeButton, phoneInput, submitButton, wechatButton, vipEntry, vipBanner);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
