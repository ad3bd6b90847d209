/*
 * Connects a ProfileFragment to the views of an inflated layout. The constructor looks up each
 * bound field's view by ID and assigns it, and unbind releases them again. Binding must come
 * before any use of the fields, and unbind may run only once per binding.
 */
package com.obrazo.ui.profile;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrazo.R;

public class ProfileFragment_ViewBinding implements Unbinder {
  private ProfileFragment target;

  public ProfileFragment_ViewBinding(ProfileFragment target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the ID is absent from source or the
    // view is not of the given class.
    target.cLayoutEditProfile = Utils.findRequiredViewAsType(source, R.id.cLayoutEditProfile, "field 'cLayoutEditProfile'", ConstraintLayout.class);
    target.cLayoutPostVideo = Utils.findRequiredViewAsType(source, R.id.cLayoutPostVideo, "field 'cLayoutPostVideo'", ConstraintLayout.class);
    target.cLayoutTermsConditions = Utils.findRequiredViewAsType(source, R.id.cLayoutTermsConditions, "field 'cLayoutTermsConditions'", ConstraintLayout.class);
    target.cLayoutPrivacyPolicy = Utils.findRequiredViewAsType(source, R.id.cLayoutPrivacyPolicy, "field 'cLayoutPrivacyPolicy'", ConstraintLayout.class);
    target.cLayoutLogout = Utils.findRequiredViewAsType(source, R.id.cLayoutLogout, "field 'cLayoutLogout'", ConstraintLayout.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
    target.tvMobileNo = Utils.findRequiredViewAsType(source, R.id.tvMobileNo, "field 'tvMobileNo'", TextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tvEmail, "field 'tvEmail'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.tvPostVideo = Utils.findRequiredViewAsType(source, R.id.tvPostVideo, "field 'tvPostVideo'", TextView.class);
  }

  @Override
  public void unbind() {
    ProfileFragment target = this.target;
    // A second unbind call throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the fragment's references to views that are being destroyed.
    target.cLayoutEditProfile = null;
    target.cLayoutPostVideo = null;
    target.cLayoutTermsConditions = null;
    target.cLayoutPrivacyPolicy = null;
    target.cLayoutLogout = null;
    target.tvUserName = null;
    target.tvMobileNo = null;
    target.tvEmail = null;
    target.tvAddress = null;
    target.tvPostVideo = null;
  }
}
