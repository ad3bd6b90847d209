/*
 * Lets the signed-in member submit a titled video link. A click on btnUpdate runs validations,
 * which reads both fields into strTitle and strLink and marks any that are empty. apiPostVideo
 * runs only if validations passes and a network is available. It sends the stored member id,
 * today's date, the title and the link, then closes the screen on a positive status code or shows
 * the server's message otherwise.
 */
package com.obrazo.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obrazo.R;
import com.obrazo.base.BaseActivity;
import com.obrazo.models.PostVideoPojo;
import com.obrazo.models.response.sign_in.Result;
import com.obrazo.retro.ApiClient;
import com.obrazo.retro.ApiInterface;
import com.obrazo.utils.SharePref;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PostVideoActivity extends BaseActivity {
    private Context mContext = this;

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvHeader)
    TextView tvHeader;

    @BindView(R.id.etTitle)
    EditText etTitle;
    @BindView(R.id.etLink)
    EditText etLink;
    @BindView(R.id.btnUpdate)
    Button btnUpdate;

    SharePref sharePref;

    /**
     * Filled by validations and read by apiPostVideo, so the request carries the values from the
     * last validation.
     */
    String strTitle = "", strLink = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post_video);
        ButterKnife.bind(this);
        /* Shared Preference */
        sharePref = new SharePref(mContext);

        ivBack.setOnClickListener(v -> {
            onBackPressed();
        });

        // The header here is fixed text, not taken from the intent.
        tvHeader.setText("Upload a Video");

        btnUpdate.setOnClickListener(v -> {
            if (validations()) {
                if (isNetworkConnected()) {
                    apiPostVideo();
                }
            }
        });
    }

    private boolean validations() {
        strTitle = etTitle.getText().toString().trim();

        strLink = etLink.getText().toString().trim();

        // The result depends on the order of checks: a non-empty title sets it true, then an empty
        // link sets it back to false, and an empty title leaves it false whatever the link holds.
        // It returns true only when both fields are non-empty, and both error marks are refreshed
        // on every call.
        boolean isValid = false;

        if (TextUtils.isEmpty(strTitle)) {
            etTitle.setError(getStringValue(R.string.error_post_video_title));
            isValid = false;
        } else {
            etTitle.setError(null);
            isValid = true;
        }

        if (TextUtils.isEmpty(strLink)) {
            etLink.setError(getStringValue(R.string.error_post_video_link));
            isValid = false;
        } else {
            etLink.setError(null);
        }

        if (TextUtils.isEmpty(strLink)) {
            etLink.setError(getStringValue(R.string.error_post_video_link));
        } else {
            etLink.setError(null);
        }

        return isValid;
    }

    private void apiPostVideo() {
        showPDialog(getString(R.string.loading));
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        // The date is formatted as a two-digit day, three-letter month and four-digit year joined
        // by hyphens; the English locale keeps the month abbreviation the same whatever the device
        // language.
        String createdDate = new SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH).format(new Date());
        // The member id is stored as a number and sent as a string.
        Call<Result> call = apiService.apiPOSTPostVideo(new PostVideoPojo(String.valueOf(sharePref.getMemberID()), createdDate, strTitle, "0", strLink));
        call.enqueue(new Callback<Result>() {
            @Override
            public void onResponse(Call<Result> call, Response<Result> response) {
                hidePDialog();

                Log.e("Post Video-->", "" + response.code());

                if (isApiSuccess(response.code())) {
                    if (response.body() != null) {
                        // A status code above zero counts as success, so the message is shown and
                        // the screen closes; zero or below keeps the screen open so the entries
                        // can be edited.
                        if (response.body().getStatusCode() > 0) {
                            showToast(response.body().getStatusMessage());
                            onBackPressed();
                        } else {
                            showToast(response.body().getStatusMessage());
                        }
                    } else {
                        showToast("Something went wrong.");
                    }
                } else {
                    showToast("Something went wrong.");
                }
            }

            @Override
            public void onFailure(Call<Result> call, Throwable t) {
                Log.e("onFailure-->", "" + t.getLocalizedMessage());
                // Failures only close the dialog, so the form stays filled for another attempt.
                hidePDialog();
            }
        });
    }
}
