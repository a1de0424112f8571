/*
 * Holds direct references to the views of the activity_login layout: phone and code inputs with
 * their containers, a clear icon, a checkbox with agreement text and notice icon, a login label,
 * two divider views and an embedded title bar. inflate builds the tree and passes its root to
 * bind. bind looks up fifteen ids in a fixed order and builds the holder only when every lookup
 * succeeds, so a holder returned by bind has no null field. The title bar is exposed as its own
 * nested binding rather than as a raw view.
 */
package com.evlato.puma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.evlato.radar.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbChoose;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ConstraintLayout csIdentifyCode;

  @NonNull
  public final ConstraintLayout csPhone;

  @NonNull
  public final EditText etIdentifyCode;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final IncludeTitleBarBinding titleBar;

  @NonNull
  public final ImageView ivAgreeNotice;

  @NonNull
  public final ImageView ivPhoneClear;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvIdentifyCode;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine2;

  /**
   * Only stores the references it is given and checks nothing, so non-null arguments are up to the
   * caller; bind is the path that guarantees them.
   */
  public ActivityLoginBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox cbChoose,
      @NonNull ConstraintLayout container, @NonNull ConstraintLayout csIdentifyCode,
      @NonNull ConstraintLayout csPhone, @NonNull EditText etIdentifyCode,
      @NonNull EditText etPhone, @NonNull Guideline guideline,
      @NonNull IncludeTitleBarBinding titleBar, @NonNull ImageView ivAgreeNotice,
      @NonNull ImageView ivPhoneClear, @NonNull TextView tvAgreement,
      @NonNull TextView tvIdentifyCode, @NonNull TextView tvLogin, @NonNull View viewLine1,
      @NonNull View viewLine2) {
    this.rootView = rootView;
    this.cbChoose = cbChoose;
    this.container = container;
    this.csIdentifyCode = csIdentifyCode;
    this.csPhone = csPhone;
    this.etIdentifyCode = etIdentifyCode;
    this.etPhone = etPhone;
    this.guideline = guideline;
    this.titleBar = titleBar;
    this.ivAgreeNotice = ivAgreeNotice;
    this.ivPhoneClear = ivPhoneClear;
    this.tvAgreement = tvAgreement;
    this.tvIdentifyCode = tvIdentifyCode;
    this.tvLogin = tvLogin;
    this.viewLine1 = viewLine1;
    this.viewLine2 = viewLine2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the root gets no parent layout params and
    // is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent here only resolves layout params, and attaching is left to the flag
    // below. A true flag with a null parent would throw a NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      // Adding the root here, instead of letting the inflater attach it, keeps the inflated root
      // as the value bind receives; an attaching inflate would return the parent instead.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Holds the name of the view being looked up, reported if it is missing.
    String missingId;
    // Each lookup records its name before searching, so breaking out of this block leaves the name
    // of the first absent view. For example, if cs_phone is missing, the search stops after
    // cbChoose, container and csIdentifyCode were found, and the message ends in csPhone.
    missingId: {
      missingId = "cbChoose";
      CheckBox cbChoose = rootView.findViewById(R.id.cb_choose);
      if (cbChoose == null) {
        break missingId;
      }

      missingId = "container";
      // This id is taken from a different resource class than the other ids of this layout.
      ConstraintLayout container = rootView.findViewById(cn.weli.base.R.id.container);
      if (container == null) {
        break missingId;
      }

      missingId = "csIdentifyCode";
      ConstraintLayout csIdentifyCode = rootView.findViewById(R.id.cs_identify_code);
      if (csIdentifyCode == null) {
        break missingId;
      }

      missingId = "csPhone";
      ConstraintLayout csPhone = rootView.findViewById(R.id.cs_phone);
      if (csPhone == null) {
        break missingId;
      }

      missingId = "etIdentifyCode";
      EditText etIdentifyCode = rootView.findViewById(R.id.et_identify_code);
      if (etIdentifyCode == null) {
        break missingId;
      }

      missingId = "etPhone";
      EditText etPhone = rootView.findViewById(R.id.et_phone);
      if (etPhone == null) {
        break missingId;
      }

      missingId = "guideline";
      Guideline guideline = rootView.findViewById(R.id.guideline);
      if (guideline == null) {
        break missingId;
      }

      // The recorded name follows the include's id (includeTitleBar), while the field is titleBar,
      // so error messages show the former.
      missingId = "includeTitleBar";
      View titleBar = rootView.findViewById(R.id.include_title_bar);
      if (titleBar == null) {
        break missingId;
      }
      // Wraps the included subtree in its own binding type, so callers reach its views through the
      // titleBar field.
      IncludeTitleBarBinding binding_titleBar = IncludeTitleBarBinding.bind(titleBar);

      missingId = "ivAgreeNotice";
      ImageView ivAgreeNotice = rootView.findViewById(R.id.iv_agree_notice);
      if (ivAgreeNotice == null) {
        break missingId;
      }

      missingId = "ivPhoneClear";
      ImageView ivPhoneClear = rootView.findViewById(R.id.iv_phone_clear);
      if (ivPhoneClear == null) {
        break missingId;
      }

      missingId = "tvAgreement";
      TextView tvAgreement = rootView.findViewById(R.id.tv_agreement);
      if (tvAgreement == null) {
        break missingId;
      }

      missingId = "tvIdentifyCode";
      TextView tvIdentifyCode = rootView.findViewById(R.id.tv_identify_code);
      if (tvIdentifyCode == null) {
        break missingId;
      }

      missingId = "tvLogin";
      TextView tvLogin = rootView.findViewById(R.id.tv_login);
      if (tvLogin == null) {
        break missingId;
      }

      missingId = "viewLine1";
      View viewLine1 = rootView.findViewById(R.id.view_line1);
      if (viewLine1 == null) {
        break missingId;
      }

      missingId = "viewLine2";
      View viewLine2 = rootView.findViewById(R.id.view_line2);
      if (viewLine2 == null) {
        break missingId;
      }

      // The cast relies on the layout root being a ConstraintLayout; any other root would fail
      // here with a ClassCastException.
      return new ActivityLoginBinding((ConstraintLayout) rootView, cbChoose, container,
          csIdentifyCode, csPhone, etIdentifyCode, etPhone, guideline, binding_titleBar,
          ivAgreeNotice, ivPhoneClear, tvAgreement, tvIdentifyCode, tvLogin, viewLine1, viewLine2);
    }
    // This line is reached only through a break, so the message names exactly one view, the first
    // one not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
