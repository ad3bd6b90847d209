/*
 * Signs a member in with a mobile number and PIN. onCreate binds the views, reads the device's
 * ANDROID_ID and styles the sign-up prompt, and onResume attaches the sign-in and sign-up click
 * handlers. A sign-in click runs validations and then, if online, apiSignIn sends the number, PIN
 * and device id. A positive member id in the reply is saved to SharePref with the login flag and
 * profile fields, then HomeActivity opens and this screen finishes. eyePassword toggles PIN
 * visibility, and back closes this activity together with those below it in the task.
 */
package com.obrazo.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.StyleSpan;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obrazo.HomeActivity;
import com.obrazo.R;
import com.obrazo.base.BaseActivity;
import com.obrazo.models.response.sign_in.ResponseSignIn;
import com.obrazo.retro.ApiClient;
import com.obrazo.retro.ApiInterface;
import com.obrazo.utils.SharePref;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SignInActivity extends BaseActivity {
    private Context mContext = this;
    @BindView(R.id.etMobileNo)
    EditText etMobileNo;
    @BindView(R.id.etPin)
    EditText etPin;
    @BindView(R.id.ivEyePassword)
    ImageView ivEyePassword;
    @BindView(R.id.tvNotSignUp)
    TextView tvNotSignUp;
    @BindView(R.id.btnSignIn)
    Button btnSignIn;

    SharePref sharePref;

    /**
     * Filled by validations and onCreate, and read by apiSignIn when it builds the request.
     */
    public String strMobileNumber = "", strPin = "", ANDROID_ID = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_in);
        ButterKnife.bind(this);
        /* Shared Preference */
        sharePref = new SharePref(mContext);

        /* The device ID */
        ANDROID_ID = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);


        // This HTML text is overwritten by the setText below, so only the spannable text is
        // displayed.
        tvNotSignUp.setText(Html.fromHtml("<font color=#03090c>Don\'t have an account? </font>"
                + " <font color=#000000><b>SIGN UP</b></font>"));

        Typeface normalfont = ResourcesCompat.getFont(mContext, R.font.roboto_light);
        Typeface boldfont = ResourcesCompat.getFont(mContext, R.font.roboto_bold);

        String string = "Already have account? SIGN UP";
        Spannable spannable = new SpannableStringBuilder(string);

        // Offsets 0 to 21 cover "Already have account?" and 22 to 29 cover "SIGN UP" in the
        // 29-character string. The spans copy only each typeface's style flags, not the font
        // itself, and EXCLUSIVE_INCLUSIVE means text typed at a span's end would take its style.
        spannable.setSpan(new StyleSpan(normalfont.getStyle()), 0, 21, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spannable.setSpan(new StyleSpan(boldfont.getStyle()), 22, 29, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        tvNotSignUp.setText(spannable);
    }

    @Override
    public void onBackPressed() {
        // finishAffinity ends this activity and those below it in the task, so back from sign-in
        // leaves rather than returning to an earlier screen.
        finishAffinity();
    }

    @OnClick(R.id.ivEyePassword)
    public void eyePassword() {
        // The tag holds the current state and starts null, so the first tap takes the else branch
        // and reveals the PIN. Taps then alternate: null becomes "on" (visible), then "off"
        // (masked), then "on" again.
        if (ivEyePassword.getTag() != null && ivEyePassword.getTag().equals("on")) {
            ivEyePassword.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_baseline_visibility_off_24));
            ivEyePassword.setTag("off");
            etPin.setTransformationMethod(new PasswordTransformationMethod());
        } else {
            ivEyePassword.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_baseline_visibility_24));
            ivEyePassword.setTag("on");
            // HideReturnsTransformationMethod shows the characters as plain text, while
            // PasswordTransformationMethod masks them.
            etPin.setTransformationMethod(new HideReturnsTransformationMethod());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The listeners are set on every resume; each call replaces the previous listener, so
        // repeated resumes do not stack handlers.
        btnSignIn.setOnClickListener(v -> {
            if (validations()) {
                if (isNetworkConnected()) {
                    apiSignIn();
                }
            }
        });

        tvNotSignUp.setOnClickListener(v -> {
            startActivity(new Intent(mContext, SignUpActivity.class));
        });
    }

    private boolean validations() {
        strMobileNumber = etMobileNo.getText().toString().trim();
        strPin = etPin.getText().toString().trim();
        // A non-empty number sets this true and an empty PIN resets it to false, so it returns
        // true only when both fields are filled.
        boolean isValid = false;

        if (TextUtils.isEmpty(strMobileNumber)) {
            etMobileNo.setError(getStringValue(R.string.error_mobile_number));
            isValid = false;
        } else {
            etMobileNo.setError(null);
            isValid = true;
        }

        if (TextUtils.isEmpty(strPin)) {
            etPin.setError(getStringValue(R.string.error_pin));
            isValid = false;
        } else {
            etPin.setError(null);
        }
        return isValid;
    }

    private void apiSignIn() {
        showPDialog(getString(R.string.loading));
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        // The trailing "1" is a fixed value sent with every sign-in request.
        Call<ResponseSignIn> call = apiService.apiGETSignIn(strMobileNumber, strPin, ANDROID_ID, "1");
        call.enqueue(new Callback<ResponseSignIn>() {
            @Override
            public void onResponse(Call<ResponseSignIn> call, Response<ResponseSignIn> response) {
                hidePDialog();

                Log.e("SignIn-->", "" + response.code());

                if (isApiSuccess(response.code())) {
                    if (response.body().getDetails() != null) {
                        // A member id above zero is the success test. The profile is saved before
                        // HomeActivity starts so the next screen can read it, and finish removes
                        // sign-in from the back stack.
                        if (response.body().getDetails().getMemberId() > 0) {
                            sharePref.setisLogin(true);
                            Toast.makeText(mContext, "Sign In Success", Toast.LENGTH_SHORT).show();
                            sharePref.setMemberID(response.body().getDetails().getMemberId());
                            sharePref.setFirstName(response.body().getDetails().getFirstName());
                            sharePref.setLastName(response.body().getDetails().getLastName());
                            sharePref.setEmailID(response.body().getDetails().getEmail());

                            startActivity(new Intent(mContext, HomeActivity.class));
                            finish();
                        } else {
                            // Fallback text, used when the reply carries no result object to take
                            // a message from.
                            String strMessage = "Server Result NUll";

                            if (response.body().getResult() != null) {
                                strMessage = response.body().getResult().getStatusMessage();
                            }
                            showToast(strMessage);
                        }
                    } else {
                        // Same fallback, used when the reply has no details at all.
                        String strMessage = "Server Result NUll";

                        if (response.body().getResult() != null) {
                            strMessage = response.body().getResult().getStatusMessage();
                        }
                        showToast(strMessage);
                    }
                } else {
                    // Any non-success HTTP code ends here with a fixed message.
                    showToast("Error in API");
                }
            }

            @Override
            public void onFailure(Call<ResponseSignIn> call, Throwable t) {
                Log.e("onFailure-->", "" + t.getLocalizedMessage());
                // Network failures only close the dialog; no message is shown.
                hidePDialog();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
