/*
 * Edits a signed-in member's profile. The form is filled from a profile object passed in the
 * launching intent, and on update every field is checked and sent with the stored member id. The
 * update button, wired in onResume, runs validations, which stores the trimmed texts in the str
 * fields, and then apiUpdateProfile, which reads those copies, so the two must stay in that order.
 * The eye icon masks or reveals the PIN, and a successful update returns to the previous screen.
 */
package com.obrazo.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obrazo.R;
import com.obrazo.base.BaseActivity;
import com.obrazo.models.RequestUpdateProfileDetails;
import com.obrazo.models.response.ResponseMemberProfileDetails;
import com.obrazo.models.response.ResponseUpdateProfile;
import com.obrazo.retro.ApiClient;
import com.obrazo.retro.ApiInterface;
import com.obrazo.utils.SharePref;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UpdateProfileActivity extends BaseActivity {
    public static final String TAG = "UpdateProfileActivity";

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvHeader)
    TextView tvHeader;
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
    @BindView(R.id.etAddress)
    EditText etAddress;
    @BindView(R.id.etPostCode)
    EditText etPostCode;
    @BindView(R.id.ivEyePassword)
    ImageView ivEyePassword;
    @BindView(R.id.btnUpdate)
    Button btnUpdate;

    private Context mContext = this;

    /**
     * Trimmed form values written by validations and read by apiUpdateProfile.
     */
    public String strFirstName = "", strLastName = "", strEmailID = "", strMobileNumber = "", strPin = "", strPostCode = "", strAddress = "";
    SharePref sharePref;
    /**
     * Profile received from the launching intent. getIntentData dereferences it, so the intent
     * must carry one under the key used in onCreate.
     */
    ResponseMemberProfileDetails objGetProfile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_profile);
        ButterKnife.bind(this);
        sharePref = new SharePref(mContext);
        // The back icon behaves like the system back button.
        ivBack.setOnClickListener(v -> {
            onBackPressed();
        });
        tvHeader.setText(R.string.update_profile);

        // The new instance is replaced at once by the intent extra, so the extra alone decides
        // what the form shows; without the extra the field becomes null.
        objGetProfile = new ResponseMemberProfileDetails();
        objGetProfile = (ResponseMemberProfileDetails) getIntent().getSerializableExtra("get_profile_details");
        getIntentData();

    }

    /*Eye Password*/
    @OnClick(R.id.ivEyePassword)
    public void eyePassword() {
        // The tag starts null, so the first tap reveals the PIN; later taps switch between "on"
        // for visible and "off" for masked.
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
     * Runs once from onCreate rather than on resume, so edits the user makes are not overwritten
     * when the screen returns to the foreground.
     */
    private void getIntentData() {
        etFirstName.setText(objGetProfile.getFirstName());
        etLastName.setText(objGetProfile.getLastName());
        etEmailID.setText(objGetProfile.getEmail());
        etMobileNo.setText(objGetProfile.getMobile());
        etPin.setText(objGetProfile.getPin());
        etPostCode.setText(objGetProfile.getPostCode());
        etAddress.setText(objGetProfile.getAddress());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Set on every resume, replacing the previous listener. A request goes out only if all
        // fields pass and the network check succeeds.
        btnUpdate.setOnClickListener(v -> {
            if (validations()) {
                if (isNetworkConnected()) {
                    apiUpdateProfile();
                }
            }
        });
    }

    /**
     * Checks all seven fields each time rather than stopping early, so every empty one shows its
     * error together. The first-name branch sets isValid and any later empty field clears it, so
     * the result is true only when all seven are non-empty; a blank address alone returns false.
     */
    private boolean validations() {
        boolean isValid = false;
        strFirstName = etFirstName.getText().toString().trim();
        strLastName = etLastName.getText().toString().trim();
        strMobileNumber = etMobileNo.getText().toString().trim();
        strEmailID = etEmailID.getText().toString().trim();
        strPin = etPin.getText().toString().trim();
        strPostCode = etPostCode.getText().toString().trim();
        strAddress = etAddress.getText().toString().trim();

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
        if (TextUtils.isEmpty(strPostCode)) {
            etPostCode.setError(getStringValue(R.string.error_post_code));
            isValid = false;
        } else {
            etPostCode.setError(null);
        }
        if (TextUtils.isEmpty(strAddress)) {
            etAddress.setError(getStringValue(R.string.error_address));
            isValid = false;
        } else {
            etAddress.setError(null);
        }
        return isValid;
    }


    /*Update Profile*/
    private void apiUpdateProfile() {
        showPDialog(getString(R.string.loading));

        // The member id comes from stored preferences, converted to a string. The quoted literals
        // and empty strings are fixed values sent with every update, and the copies made in
        // validations fill the rest.
        RequestUpdateProfileDetails objReq = new RequestUpdateProfileDetails(String.valueOf(sharePref.getMemberID()), strFirstName, strLastName, strMobileNumber, strPin, strEmailID, "1", strPostCode, "1", "", strAddress, "2", "");
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        Call<ResponseUpdateProfile> call = apiService.apiPOSTUpdateProfileDetails(objReq);
        // The dialog opened above is closed in both callbacks, which Retrofit delivers on the main
        // thread.
        call.enqueue(new Callback<ResponseUpdateProfile>() {
            @Override
            public void onResponse(Call<ResponseUpdateProfile> call, Response<ResponseUpdateProfile> response) {
                hidePDialog();
                Log.e("Update-->", "" + response.code());
                if (isApiSuccess(response.code())) {
                    // The login flag is set for any accepted HTTP code, before the body or its
                    // statusCode is checked.
                    sharePref.setisLogin(true);
                    if (response.body() != null) {
                        // Only a positive statusCode is success. The server message is shown
                        // either way, but only success leaves the screen.
                        if (response.body().getStatusCode() > 0) {
                            showToast(response.body().getStatusMessage());
                            onBackPressed();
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
            public void onFailure(Call<ResponseUpdateProfile> call, Throwable t) {
                // Log error here since request failed
                Log.e("onFailure-->", "" + t.getLocalizedMessage());
                // A failed call closes the dialog and reports by toast, and the form keeps its
                // contents for another try.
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
