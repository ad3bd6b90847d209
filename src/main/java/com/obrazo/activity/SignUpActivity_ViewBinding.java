/*
 * Connects SignUpActivity's annotated fields to views in its layout and sends taps on the eye icon
 * to eyePassword. The constructor looks each view up by id and fails if one is missing or of the
 * wrong type. unbind reverses the work by nulling the fields and dropping the click listener.
 */
package com.obrazo.activity;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrazo.R;

public class SignUpActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private SignUpActivity target;

  /**
   * Kept so unbind can remove the click listener set on the eye icon.
   */
  private View viewEyePassword;

  @UiThread
  public SignUpActivity_ViewBinding(SignUpActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignUpActivity_ViewBinding(final SignUpActivity target, View source) {
    this.target = target;

    View view;
    target.etFirstName = Utils.findRequiredViewAsType(source, R.id.etFirstName, "field 'etFirstName'", EditText.class);
    target.etLastName = Utils.findRequiredViewAsType(source, R.id.etLastName, "field 'etLastName'", EditText.class);
    target.etEmailID = Utils.findRequiredViewAsType(source, R.id.etEmailID, "field 'etEmailID'", EditText.class);
    target.etMobileNo = Utils.findRequiredViewAsType(source, R.id.etMobileNo, "field 'etMobileNo'", EditText.class);
    target.etPin = Utils.findRequiredViewAsType(source, R.id.etPin, "field 'etPin'", EditText.class);
    target.etPostCode = Utils.findRequiredViewAsType(source, R.id.etPostCode, "field 'etPostCode'", EditText.class);
    target.autoCompleteTextViewCountry = Utils.findRequiredViewAsType(source, R.id.autoCompleteTextViewCountry, "field 'autoCompleteTextViewCountry'", AutoCompleteTextView.class);
    // The eye icon is looked up once and serves both the field and the click binding, hence the
    // separate find and cast steps.
    view = Utils.findRequiredView(source, R.id.ivEyePassword, "field 'ivEyePassword' and method 'eyePassword'");
    target.ivEyePassword = Utils.castView(view, R.id.ivEyePassword, "field 'ivEyePassword'", ImageView.class);
    viewEyePassword = view;
    // The debouncing listener filters repeated clicks in quick succession, so a burst of taps does
    // not toggle the PIN several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.eyePassword();
      }
    });
    target.btnSignUp = Utils.findRequiredViewAsType(source, R.id.btnSignUp, "field 'btnSignUp'", Button.class);
    target.tvAlreadySignUp = Utils.findRequiredViewAsType(source, R.id.tvAlreadySignUp, "field 'tvAlreadySignUp'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignUpActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etFirstName = null;
    target.etLastName = null;
    target.etEmailID = null;
    target.etMobileNo = null;
    target.etPin = null;
    target.etPostCode = null;
    target.autoCompleteTextViewCountry = null;
    target.ivEyePassword = null;
    target.btnSignUp = null;
    target.tvAlreadySignUp = null;

    viewEyePassword.setOnClickListener(null);
    viewEyePassword = null;
  }
}
