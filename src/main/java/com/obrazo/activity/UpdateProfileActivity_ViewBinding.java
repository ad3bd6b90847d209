/*
 * Connects the profile-editing screen's fields to its layout's views and wires the eye icon's
 * click to the screen's eyePassword method. The constructor looks up each view by id and stores it
 * straight into the screen's fields, so it must run after the layout is set. Later, unbind clears
 * each field and the click listener, and it may run only once.
 */
package com.obrazo.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrazo.R;

public class UpdateProfileActivity_ViewBinding implements Unbinder {
  private UpdateProfileActivity target;

  /**
   * Kept apart from target.ivEyePassword because unbind nulls that field before it detaches the
   * listener.
   */
  private View viewEyePassword;

  /**
   * Searches from the window's decor view, so the screen's content view must already be set.
   */
  public UpdateProfileActivity_ViewBinding(UpdateProfileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required, so a layout lacking one of these ids fails here, naming the field in
   * the message, rather than later on first use.
   */
  public UpdateProfileActivity_ViewBinding(final UpdateProfileActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tvHeader, "field 'tvHeader'", TextView.class);
    target.etFirstName = Utils.findRequiredViewAsType(source, R.id.etFirstName, "field 'etFirstName'", EditText.class);
    target.etLastName = Utils.findRequiredViewAsType(source, R.id.etLastName, "field 'etLastName'", EditText.class);
    target.etEmailID = Utils.findRequiredViewAsType(source, R.id.etEmailID, "field 'etEmailID'", EditText.class);
    target.etMobileNo = Utils.findRequiredViewAsType(source, R.id.etMobileNo, "field 'etMobileNo'", EditText.class);
    target.etPin = Utils.findRequiredViewAsType(source, R.id.etPin, "field 'etPin'", EditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.etAddress, "field 'etAddress'", EditText.class);
    target.etPostCode = Utils.findRequiredViewAsType(source, R.id.etPostCode, "field 'etPostCode'", EditText.class);
    target.btnUpdate = Utils.findRequiredViewAsType(source, R.id.btnUpdate, "field 'btnUpdate'", Button.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ivEyePassword, "field 'ivEyePassword' and method 'eyePassword'");
    target.ivEyePassword = Utils.castView(view, R.id.ivEyePassword, "field 'ivEyePassword'", ImageView.class);
    viewEyePassword = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap does not run eyePassword
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.eyePassword();
      }
    });
  }

  @Override
  public void unbind() {
    UpdateProfileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw instead of repeating the work.
    this.target = null;

    target.ivBack = null;
    target.tvHeader = null;
    target.etFirstName = null;
    target.etLastName = null;
    target.etEmailID = null;
    target.etMobileNo = null;
    target.etPin = null;
    target.etAddress = null;
    target.etPostCode = null;
    target.ivEyePassword = null;
    target.btnUpdate = null;

    // Detaching the listener ends the view's hold on the anonymous class, which refers to the
    // screen.
    viewEyePassword.setOnClickListener(null);
    viewEyePassword = null;
  }
}
