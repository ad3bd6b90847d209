/*
 * Shows the videos for one organisation in a vertical list. onCreate binds the views, titles the
 * screen from the "orgName" extra and sets up the list. Each onResume then refetches through
 * apiMember, using the "orgID" extra and the stored member id, but only when a network is
 * available. Each returned item is copied into arrayList with its video link turned into an id and
 * a thumbnail URL, and the list is handed to a new MemberUploadVideoAdapter. An empty result
 * instead shows a blocking alert whose OK button leaves the screen.
 */
package com.obrazo.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obrazo.R;
import com.obrazo.adapter.ArchiveAdapter;
import com.obrazo.adapter.MemberUploadVideoAdapter;
import com.obrazo.base.BaseActivity;
import com.obrazo.models.response.top_videos.TopVideoPojo;
import com.obrazo.retro.ApiClient;
import com.obrazo.retro.ApiInterface;
import com.obrazo.utils.SharePref;

import java.util.ArrayList;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MemberUploadVideosActivity extends BaseActivity {
    /**
     * The activity itself, used wherever a Context is needed, including for the adapter and the
     * alert dialog.
     */
    private Context mContext = this;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvHeader)
    TextView tvHeader;
    @BindView(R.id.tvMemberUploadVideosEmpty)
    TextView tvMemberUploadVideosEmpty;
    @BindView(R.id.rvMemberUploadVideos)
    RecyclerView rvMemberUploadVideos;

    SharePref sharePref;
    /**
     * Holds the rebuilt items shown by the adapter; it is created in onCreate, so apiMember must
     * not run before onCreate.
     */
    private ArrayList<TopVideoPojo> arrayList;
    String id = "";
    ArchiveAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_upload_videos);
        // Binding must come after setContentView, because the bound views are looked up in that
        // layout; the annotated fields stay null until this call.
        ButterKnife.bind(this);
        /* Shared Preference */
        sharePref = new SharePref(mContext);

        ivBack.setOnClickListener(v -> {
            onBackPressed();
        });

        Intent intent = getIntent();
        // The header text comes from the launching intent; a missing "orgName" extra gives null,
        // which shows as empty text.
        tvHeader.setText(intent.getStringExtra("orgName"));

        arrayList = new ArrayList<TopVideoPojo>();

        rvMemberUploadVideos.setHasFixedSize(false);
        // Nested scrolling is off, so the list does not take part in a parent's nested scroll.
        rvMemberUploadVideos.setNestedScrollingEnabled(false);
        rvMemberUploadVideos.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here rather than in onCreate refreshes the list each time the screen returns to
        // the front; with no network nothing is fetched and the previous list stays.
        if (isNetworkConnected()) {
            // A missing "orgID" extra falls back to 0, which is sent to the server as is.
            apiMember(getIntent().getIntExtra("orgID", 0));
        }
    }

    private void apiMember(int orgID) {
        // Clearing first keeps a second fetch, such as one after returning from another screen,
        // from appending duplicates to earlier results.
        arrayList.clear();
        showPDialog(getString(R.string.loading));
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        Call<ArrayList<TopVideoPojo>> call = apiService.apiGETMembers(orgID, sharePref.getMemberID());

        call.enqueue(new Callback<ArrayList<TopVideoPojo>>() {
            @Override
            public void onResponse(Call<ArrayList<TopVideoPojo>> call, Response<ArrayList<TopVideoPojo>> response) {
                // The loading dialog is hidden before any branch, so it closes on success and
                // error codes alike.
                hidePDialog();

                Log.e("GetMemberUpVi-->", "" + response.code());

                if (isApiSuccess(response.code())) {
                    if (response.body().size() > 0) {
                        for (int i = 0; i < response.body().size(); i++) {

                            {
                                // A new item is built rather than reusing the server object, so
                                // the raw video link can be replaced by the outputs of the
                                // inherited getYoutubeVideoIdFromUrl and
                                // getYoutubeThumbnailUrlFromVideoUrl helpers; every other field is
                                // copied unchanged.
                                TopVideoPojo pojo = new TopVideoPojo(
                                        response.body().get(i).getNetworkId(),
                                        response.body().get(i).getOrganisationId(),
                                        response.body().get(i).getTitle(),
                                        getYoutubeVideoIdFromUrl(response.body().get(i).getVideoLink()),
                                        getYoutubeThumbnailUrlFromVideoUrl(response.body().get(i).getVideoLink()),
                                        response.body().get(i).getLanguage(),
                                        response.body().get(i).getCountry(),
                                        response.body().get(i).getIsLiked(),
                                        response.body().get(i).getIsComment(),
                                        response.body().get(i).getLikesCount(),
                                        response.body().get(i).getCreatedDatestring(),
                                        response.body().get(i).getComments()
                                );
                                arrayList.add(pojo);
                            }
                        }

                        rvMemberUploadVideos.setVisibility(View.VISIBLE);
                        tvMemberUploadVideosEmpty.setVisibility(View.GONE);

                        // A new adapter is attached on each successful load, replacing whatever
                        // adapter the list held before.
                        MemberUploadVideoAdapter adapter = new MemberUploadVideoAdapter(mContext, arrayList);
                        rvMemberUploadVideos.setAdapter(adapter);
                        adapter.notifyDataSetChanged();

                    } else {
                        // With zero items a non-cancellable dialog is shown instead of the
                        // empty-text view; back presses and outside taps cannot close it, so OK is
                        // the only way out.
                        Dialog dialog = new Dialog(mContext);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setCancelable(false);
                        dialog.setContentView(R.layout.layout_alert_dialog);
                        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                        View tvOK = dialog.findViewById(R.id.tvOK);

                        tvOK.setOnClickListener(v -> {
                            dialog.dismiss();
                            // The dialog is dismissed before leaving, so no dialog stays attached
                            // to a finished activity.
                            onBackPressed();
                        });
                        // Showing is skipped while finishing, because the platform rejects adding
                        // a window to an activity that is going away.
                        if (!isFinishing()) {
                            dialog.show();
                        }
                    }
                } else {
                    // Non-success HTTP codes only show a toast; no alert or empty-text view is
                    // shown.
                    showToast("Something went wrong.");
                }
            }

            @Override
            public void onFailure(Call<ArrayList<TopVideoPojo>> call, Throwable t) {
                Log.e("onFailure-->", "" + t.getLocalizedMessage());
                // A network failure only closes the dialog; the user sees no message.
                hidePDialog();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
