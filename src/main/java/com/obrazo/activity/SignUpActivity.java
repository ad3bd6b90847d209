/*
 * Collects a new member's details in a form, checks that every field is filled, and posts them as
 * a registration request. The sign-up button, wired in onResume, first runs validations, which
 * copies the trimmed field texts into the str fields, and only then apiSignUp, which builds the
 * request from those copies; reversing that order would send stale or empty values. The eye icon
 * masks or reveals the PIN. The sign-in link, or a successful registration, opens SignInActivity.
 */
package com.obrazo.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.StyleSpan;
import android.util.Log;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obrazo.R;
import com.obrazo.base.BaseActivity;
import com.obrazo.models.RequestRegisterModel;
import com.obrazo.models.response.ResponseSignUp;
import com.obrazo.retro.ApiClient;
import com.obrazo.retro.ApiInterface;
import com.obrazo.utils.SharePref;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SignUpActivity extends BaseActivity {
    public static final String TAG = "SignUpActivity";

    @BindView(R.id.etFirstName)
    EditText etFirstName;
    @BindView(R.id.etLastName)
    EditText etLastName;
    @BindView(R.id.etEmailID)
    EditText etEmailID;
    @BindView(R.id.etMobileNo)
    EditText etMobileNo;
    @BindView(R.id.etPin)
    EditText etPin;
    @BindView(R.id.etPostCode)
    EditText etPostCode;
    @BindView(R.id.autoCompleteTextViewCountry)
    AutoCompleteTextView autoCompleteTextViewCountry;
    @BindView(R.id.ivEyePassword)
    ImageView ivEyePassword;
    @BindView(R.id.btnSignUp)
    Button btnSignUp;
    @BindView(R.id.tvAlreadySignUp)
    TextView tvAlreadySignUp;

    /**
     * Refers to the activity itself; the initializer runs during construction, so it is set before
     * onCreate uses it.
     */
    private Context mContext = this;
    private ArrayList<String> arrayListCountryID = new ArrayList<>();
    private ArrayList<String> arrayListCountryName = new ArrayList<>();
    private ArrayList<String> arrayListCountryTelCode = new ArrayList<>();
    private String strCountryName = "";
    private String strCountryTelCode = "";
    /**
     * Trimmed copies of the form fields, refreshed by each validations call and read by apiSignUp.
     */
    public String strFirstName = "", strLastName = "", strEmailID = "", strMobileNumber = "", strPin = "", strPostCode = "";

    SharePref sharePref;
    /**
     * Country identifier sent with the registration; nothing here changes it from 1, so the typed
     * country name is only checked for presence.
     */
    private int countryID = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up);
        // Binding must follow setContentView so the annotated views and the eye-icon click handler
        // are found in the inflated layout.
        ButterKnife.bind(this);
        sharePref = new SharePref(mContext);

        // This HTML text is replaced below by the span-built text before the screen draws.
        tvAlreadySignUp.setText(Html.fromHtml("<font color=#03090c>Already have an account? </font> <font color=#000000><b>SIGN IN</b></font>"));
        Typeface fontLight = ResourcesCompat.getFont(mContext, R.font.roboto_light);
        Typeface fontBold = ResourcesCompat.getFont(mContext, R.font.roboto_bold);
        // Offsets in this string: "Already have account" runs from 0 to 20, and the "?" at index
        // 20 falls outside the first span; "SIGN IN" runs from 22 to 29, the string's full length.
        SpannableStringBuilder builder = new SpannableStringBuilder("Already have account? SIGN IN");
        // Each StyleSpan carries only the style flags returned by the font's getStyle, not the
        // font itself.
        builder.setSpan(
                new StyleSpan(fontLight.getStyle()), // Span to add
                0, // Start of the span (inclusive)
                20, // End of the span (exclusive)
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE // Extend the span when text is added at its end
        );
        builder.setSpan(new StyleSpan(fontBold.getStyle()), 22, 29, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        tvAlreadySignUp.setText(builder);
    }


    @Override
    protected void onResume() {
        super.onResume();

        // Listeners are set again on every resume, replacing the previous ones, so only one
        // handler is attached at a time. A request is sent only when every field passes and the
        // network check succeeds; otherwise nothing further happens in this handler.
        btnSignUp.setOnClickListener(v -> {
            if (validations()) {
                if (isNetworkConnected()) {
                    apiSignUp();
                }
            }
        });
        // Opens the sign-in screen without finishing this one, so back returns to the form.
        tvAlreadySignUp.setOnClickListener(v -> {
            startActivity(new Intent(mContext, SignInActivity.class));
        });
    }

    /*Eye Password*/
    @OnClick(R.id.ivEyePassword)
    public void eyePassword() {
        // The tag starts null, so the first tap takes the else branch and shows the PIN in plain
        // text; later taps alternate between "on" (visible) and "off" (masked).
        if (ivEyePassword.getTag() != null && ivEyePassword.getTag().equals("on")) {
            ivEyePassword.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_baseline_visibility_off_24));
            ivEyePassword.setTag("off");
            etPin.setTransformationMethod(new PasswordTransformationMethod());
        } else {
            ivEyePassword.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_baseline_visibility_24));
            ivEyePassword.setTag("on");
            etPin.setTransformationMethod(new HideReturnsTransformationMethod());
        }
    }


    /**
     * Checks all seven fields on every call instead of stopping at the first empty one, so every
     * missing field shows its error at once. The first-name branch sets isValid and any later
     * empty field clears it, so the result is true only when all seven trimmed texts are
     * non-empty; a blank post code alone, for example, returns false.
     */
    private boolean validations() {
        boolean isValid = false;
        strFirstName = etFirstName.getText().toString().trim();
        strLastName = etLastName.getText().toString().trim();
        strMobileNumber = etMobileNo.getText().toString().trim();
        strEmailID = etEmailID.getText().toString().trim();
        strPin = etPin.getText().toString().trim();
        strCountryName = autoCompleteTextViewCountry.getText().toString().trim();
        strPostCode = etPostCode.getText().toString().trim();

        if (TextUtils.isEmpty(strFirstName)) {
            etFirstName.setError(getStringValue(R.string.error_first_name));
            isValid = false;
        } else {
            etFirstName.setError(null);
            isValid = true;
        }
        if (TextUtils.isEmpty(strLastName)) {
            etLastName.setError(getStringValue(R.string.error_last_name));
            isValid = false;
        } else {
            etLastName.setError(null);
        }
        if (TextUtils.isEmpty(strMobileNumber)) {
            etMobileNo.setError(getStringValue(R.string.error_mobile_number));
            isValid = false;
        } else {
            etMobileNo.setError(null);
        }
        if (TextUtils.isEmpty(strEmailID)) {
            etEmailID.setError(getStringValue(R.string.error_email_id));
            isValid = false;
        } else {
            etEmailID.setError(null);
        }
        if (TextUtils.isEmpty(strPin)) {
            etPin.setError(getStringValue(R.string.error_pin));
            isValid = false;
        } else {
            etPin.setError(null);
        }
        if (TextUtils.isEmpty(strCountryName)) {
            autoCompleteTextViewCountry.setError(getStringValue(R.string.error_country));
            isValid = false;
        } else {
            autoCompleteTextViewCountry.setError(null);
        }
        if (TextUtils.isEmpty(strPostCode)) {
            etPostCode.setError(getStringValue(R.string.error_post_code));
            isValid = false;
        } else {
            etPostCode.setError(null);
        }
        return isValid;
    }


    /*Sign Up*/
    private void apiSignUp() {
        // The progress dialog opened here is closed in both onResponse and onFailure, which
        // Retrofit runs on the main thread for enqueued Android calls.
        showPDialog(getString(R.string.loading));
        // Built from the str copies that validations just stored; the first argument is always 0
        // here.
        RequestRegisterModel objReq = new RequestRegisterModel(0, strFirstName, strLastName, strMobileNumber, strPin, strEmailID, countryID, strPostCode);
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        Call<ResponseSignUp> call = apiService.apiPOSTRegister(objReq);
        // enqueue runs the call in the background, so apiSignUp returns at once and the outcome
        // arrives through the callback.
        call.enqueue(new Callback<ResponseSignUp>() {
            @Override
            public void onResponse(Call<ResponseSignUp> call, Response<ResponseSignUp> response) {
                hidePDialog();
                Log.e("SignUp-->", "" + response.code());
                // Three outcomes reach the user only by toast: an HTTP code the base class
                // rejects, an accepted code with no body, and a body whose statusCode is zero or
                // negative. Only a positive statusCode counts as success.
                if (isApiSuccess(response.code())) {
                    if (response.body() != null) {
                        if (response.body().getStatusCode() > 0) {
                            // On success the login flag is set and the sign-in screen opened, and
                            // finish removes the form from the back stack.
                            sharePref.setisLogin(true);
                            showToast(response.body().getStatusMessage());
                            startActivity(new Intent(mContext, SignInActivity.class));
                            finish();
                        } else {
                            showToast(response.body().getStatusMessage());
                        }
                    } else {
                        showToast("Something went wrong in server");
                    }
                } else {
                    showToast("Error in API");
                }
            }

            @Override
            public void onFailure(Call<ResponseSignUp> call, Throwable t) {
                // Log error here since request failed
                Log.e("onFailure-->", "" + t.getLocalizedMessage());
                // A network or parsing failure also closes the dialog, so it never stays on
                // screen.
                hidePDialog();
                showToast("Error in API");
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


}
