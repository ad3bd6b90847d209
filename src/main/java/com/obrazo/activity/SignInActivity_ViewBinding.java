/*
 * Connects SignInActivity's five annotated views to its layout and routes clicks on the eye icon
 * to eyePassword. Views are looked up under the decor view unless a root is given, and a missing
 * id or wrong type fails at bind time. unbind clears the fields and target, detaches the click
 * listener, and throws IllegalStateException on a second call.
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

public class SignInActivity_ViewBinding implements Unbinder {
  private SignInActivity target;

  /**
   * Kept so that unbind can detach the click listener after the activity field has been nulled.
   */
  private View eyePasswordView;

  public SignInActivity_ViewBinding(SignInActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SignInActivity_ViewBinding(final SignInActivity target, View source) {
    this.target = target;

    target.etMobileNo = Utils.findRequiredViewAsType(source, R.id.etMobileNo, "field 'etMobileNo'", EditText.class);
    target.etPin = Utils.findRequiredViewAsType(source, R.id.etPin, "field 'etPin'", EditText.class);
    View view;
    // The view is looked up untyped first, so the same view serves both as the typed field and as
    // the click source.
    view = Utils.findRequiredView(source, R.id.ivEyePassword, "field 'ivEyePassword' and method 'eyePassword'");
    target.ivEyePassword = Utils.castView(view, R.id.ivEyePassword, "field 'ivEyePassword'", ImageView.class);
    eyePasswordView = view;
    // DebouncingOnClickListener drops a click that arrives before an earlier one has been handled,
    // so a rapid double tap toggles the PIN only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.eyePassword();
      }
    });
    target.tvNotSignUp = Utils.findRequiredViewAsType(source, R.id.tvNotSignUp, "field 'tvNotSignUp'", TextView.class);
    target.btnSignIn = Utils.findRequiredViewAsType(source, R.id.btnSignIn, "field 'btnSignIn'", Button.class);
  }

  @Override
  public void unbind() {
    SignInActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etMobileNo = null;
    target.etPin = null;
    target.ivEyePassword = null;
    target.tvNotSignUp = null;
    target.btnSignIn = null;

    // Removing the listener drops the reference to the activity that the anonymous listener holds
    // through target.
    eyePasswordView.setOnClickListener(null);
    eyePasswordView = null;
  }
}
