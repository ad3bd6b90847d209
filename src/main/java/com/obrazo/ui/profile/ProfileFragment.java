/*
 * Builds the profile screen: binds its rows and text views, wires taps to video posting, two web
 * pages, logout and profile editing, and fetches the member's details. The member ID from
 * SharePref keys the profile request, and a successful asynchronous reply fills the text views and
 * arms the edit row with that reply. Logout, after confirmation, empties the same preferences and
 * returns to sign-in. Network actions are skipped when isNetworkConnected reports no connection.
 */
package com.obrazo.ui.profile;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obrazo.R;
import com.obrazo.activity.PostVideoActivity;
import com.obrazo.activity.SignInActivity;
import com.obrazo.activity.UpdateProfileActivity;
import com.obrazo.base.BaseFragment;
import com.obrazo.models.response.ResponseMemberProfileDetails;
import com.obrazo.retro.ApiClient;
import com.obrazo.retro.ApiInterface;
import com.obrazo.utils.SharePref;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProfileFragment extends BaseFragment {

    private ProfileViewModel profileViewModel;
    private Context mContext;

    @BindView(R.id.cLayoutEditProfile)
    ConstraintLayout cLayoutEditProfile;
    @BindView(R.id.cLayoutPostVideo)
    ConstraintLayout cLayoutPostVideo;
    @BindView(R.id.cLayoutTermsConditions)
    ConstraintLayout cLayoutTermsConditions;
    @BindView(R.id.cLayoutPrivacyPolicy)
    ConstraintLayout cLayoutPrivacyPolicy;
    @BindView(R.id.cLayoutLogout)
    ConstraintLayout cLayoutLogout;
    @BindView(R.id.tvUserName)
    TextView tvUserName;
    @BindView(R.id.tvMobileNo)
    TextView tvMobileNo;
    @BindView(R.id.tvEmail)
    TextView tvEmail;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.tvPostVideo)
    TextView tvPostVideo;

    SharePref sharePref;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        profileViewModel =
                ViewModelProviders.of(this).get(ProfileViewModel.class);
        View root = inflater.inflate(R.layout.fragment_profile, container, false);
        // This must run before the bound view fields are used; it fills them from root and throws
        // if one of their views is missing.
        ButterKnife.bind(this, root);
        mContext = root.getContext();
        sharePref = new SharePref(mContext);

        final TextView textView = root.findViewById(R.id.text_profile);
        profileViewModel.getText().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(@Nullable String s) {
                textView.setText(s);
            }
        });

        cLayoutPostVideo.setOnClickListener(v -> {
            startActivity(new Intent(mContext, PostVideoActivity.class));
        });
        cLayoutTermsConditions.setOnClickListener(v -> {
            // Both web pages open only with a connection, and with none the tap does nothing here.
            if (isNetworkConnected()) {
                navigateWebView("http://ministry-site.example/terms.html", "Terms & Conditions");
            }
        });
        cLayoutPrivacyPolicy.setOnClickListener(v -> {
            if (isNetworkConnected()) {
                navigateWebView("http://ministry-site.example/privicy-policy.html", "Privacy Policy");
            }
        });

        // The profile is fetched once per view creation and only when connected; otherwise the
        // text views keep their layout content and the edit row gets no listener.
        if (isNetworkConnected()) {
            apiGetProfileDetails();
        }
        cLayoutLogout.setOnClickListener(v -> {
            // Preferences are only cleared once the user confirms
            showDialog(mContext, "Logout", "Are you sure?", "OK", (dialog, which) -> {
                // Clearing removes every stored key, so the member ID falls back to 0 and isLogin
                // to false before the sign-in screen opens.
                sharePref.clearSharedPreferences();
                sharePref.setisLogin(false);
                startActivity(new Intent(mContext, SignInActivity.class));
                dialog.dismiss();
            }, "CANCEL", (dialog, which) -> {
                dialog.dismiss();

            }, true);

        });
        return root;
    }

    /**
     * Shows a progress dialog, then queues the request for the stored member ID. The reply comes
     * back on the callback, which Retrofit runs on the main thread on Android, so it may update
     * views directly.
     */
    private void apiGetProfileDetails() {
        showPDialog(getString(R.string.loading));
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<ResponseMemberProfileDetails> call = apiInterface.apiGETProfileDetails(sharePref.getMemberID());

        call.enqueue(new Callback<ResponseMemberProfileDetails>() {
            @Override
            public void onResponse(Call<ResponseMemberProfileDetails> call, Response<ResponseMemberProfileDetails> response) {
                hidePDialog();
                Log.e("GetProfile-->", "" + response.code());
                // A status accepted by isApiSuccess with a non-null body fills the views; for
                // example, first name A and last name B show as "A B". Any other status, or a
                // missing body, only shows a toast.
                if (isApiSuccess(response.code())) {
                    if (response.body() != null) {
                        tvUserName.setText(response.body().getFirstName() + " " + response.body().getLastName());
                        tvMobileNo.setText(response.body().getMobile());
                        tvEmail.setText(response.body().getEmail());
                        tvAddress.setText(response.body().getAddress());
                        // The edit listener is attached only here, after a usable reply, so before
                        // that the row has no listener from this class; the whole reply object
                        // goes to the update screen under the extra key get_profile_details.
                        cLayoutEditProfile.setOnClickListener(v -> {
                            startActivity(new Intent(getContext(), UpdateProfileActivity.class).putExtra("get_profile_details", response.body()));
                        });
                    } else {
                        showToast("Something went wrong.");
                    }
                } else {
                    showToast("Error in API");
                }
            }

            @Override
            public void onFailure(Call<ResponseMemberProfileDetails> call, Throwable t) {
                Log.e("onFailure-->", "" + t.getLocalizedMessage());
                hidePDialog();
            }
        });
    }

}
