/*
 * Shows the current week's archived videos in a vertical list and lets the user filter them by
 * title. onCreate prepares the views and computes the Monday date once. Every onResume with a
 * network connection reloads from the server with that date, which resets both lists and builds a
 * fresh adapter. Typed text is matched against the loaded list and handed to the adapter, so
 * filtering has no effect until the first non-empty response has created the adapter. An empty
 * response shows a blocking dialog whose OK button leaves the screen.
 */
package com.obrazo.activity;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obrazo.R;
import com.obrazo.adapter.ArchiveAdapter;
import com.obrazo.base.BaseActivity;
import com.obrazo.models.response.top_videos.TopVideoPojo;
import com.obrazo.retro.ApiClient;
import com.obrazo.retro.ApiInterface;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.Locale;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ArchiveActivity extends BaseActivity {
    /**
     * Null until the first non-empty response; filterQuery checks for that.
     */
    ArchiveAdapter mAdapter;
    /**
     * Receives every item of the last response as returned, including items without a video link;
     * the search filter does not read it.
     */
    ArrayList<TopVideoPojo> arrayListSearch;
    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.rvMemberUploadVideos)
    RecyclerView rvMemberUploadVideos;
    @BindView(R.id.tvHeader)
    TextView tvHeader;
    @BindView(R.id.tvMemberUploadVideosEmpty)
    TextView tvMemberUploadVideosEmpty;
    /**
     * Holds only items that have a video link, rebuilt with a video id and a thumbnail URL; both
     * the adapter and the search filter use this list.
     */
    private ArrayList<TopVideoPojo> arrayList;
    String id = "";
    private Context mContext = this;
    /**
     * Set once in onCreate and reused by every reload in onResume.
     */
    private String startWeekDay = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_archieve);
        ButterKnife.bind(this);
        this.arrayList = new ArrayList<>();
        this.arrayListSearch = new ArrayList<>();
        this.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ArchiveActivity.this.onBackClicked(view);
            }
        });
        this.tvHeader.setText(R.string.archive);
        // Monday of the current week
        Calendar calendar = Calendar.getInstance();
        // The day stays inside the week that starts on Monday, so a Sunday yields the Monday before
        // it.
        calendar.setFirstDayOfWeek(Calendar.MONDAY);
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        // The month abbreviation is the English one whatever the device locale, as the server reads
        // it.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH);
        // The pattern gives a two-digit day, a three-letter month and a four-digit year, separated
        // by hyphens.
        this.startWeekDay = simpleDateFormat.format(calendar.getTime());
        // Filters after every edit, deletions included, so clearing the field shows all items
        // again, because an empty query is contained in every title.
        this.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                ArchiveActivity.this.filterQuery(s.toString());
            }
        });
        this.rvMemberUploadVideos.setHasFixedSize(false);
        this.rvMemberUploadVideos.setNestedScrollingEnabled(false);
        this.rvMemberUploadVideos.setLayoutManager(new LinearLayoutManager(this.mContext, LinearLayoutManager.VERTICAL, false));
    }

    public void onBackClicked(View v) {
        onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Without a connection no request is made, and the list keeps whatever it showed before.
        if (isNetworkConnected()) {
            apiArchiveVideoList();
        }
    }

    private void apiArchiveVideoList() {
        // Both lists are cleared before the request, so a repeat from onResume does not append to
        // the earlier results.
        this.arrayList.clear();
        this.arrayListSearch.clear();
        showPDialog(getString(R.string.loading));
        ApiClient.getClient().create(ApiInterface.class).apiGETArchiveVideos(this.startWeekDay).enqueue(new Callback<ArrayList<TopVideoPojo>>() {
            @Override
            public void onResponse(Call<ArrayList<TopVideoPojo>> call, Response<ArrayList<TopVideoPojo>> response) {
                ArchiveActivity.this.hidePDialog();
                Log.e("GetArchiveVideos-->", "" + response.code());
                // A code that the base class does not count as success only shows a toast and
                // leaves the views as they were.
                if (!ArchiveActivity.this.isApiSuccess(response.code())) {
                    ArchiveActivity.this.showToast("Error in API");
                } else if (response.body().size() > 0) {
                    ArchiveActivity.this.arrayListSearch.addAll(response.body());
                    for (int i = 0; i < response.body().size(); i++) {
                        // Items with a null or empty link are skipped, so the list can be shorter
                        // than the response. The link is turned into a video id and a thumbnail
                        // URL, and the other fields are copied across in the constructor's order.
                        if (response.body().get(i).getVideoLink() != null && !response.body().get(i).getVideoLink().isEmpty()) {
                            ArchiveActivity.this.arrayList.add(new TopVideoPojo(response.body().get(i).getNetworkId(), response.body().get(i).getOrganisationId(), response.body().get(i).getTitle(), BaseActivity.getYoutubeVideoIdFromUrl(response.body().get(i).getVideoLink()), BaseActivity.getYoutubeThumbnailUrlFromVideoUrl(response.body().get(i).getVideoLink()), response.body().get(i).getLanguage(), response.body().get(i).getCountry(), response.body().get(i).getIsLiked(), response.body().get(i).getIsComment(), response.body().get(i).getLikesCount(), response.body().get(i).getCreatedDatestring(), response.body().get(i).getComments()));
                        }
                    }
                    // If every item lacked a link, the list is still made visible, with no rows,
                    // and the empty-state text stays hidden.
                    ArchiveActivity.this.rvMemberUploadVideos.setVisibility(View.VISIBLE);
                    ArchiveActivity.this.tvMemberUploadVideosEmpty.setVisibility(View.GONE);
                    // A new adapter is created for each response, so any filter applied earlier is
                    // dropped.
                    ArchiveActivity.this.mAdapter = new ArchiveAdapter(ArchiveActivity.this.mContext, ArchiveActivity.this.arrayList);
                    ArchiveActivity.this.rvMemberUploadVideos.setAdapter(ArchiveActivity.this.mAdapter);
                    ArchiveActivity.this.mAdapter.notifyDataSetChanged();
                } else {
                    // Reached on a success with zero items. The dialog cannot be closed by back or
                    // by a touch outside it, only by its OK button.
                    final Dialog dialog = new Dialog(ArchiveActivity.this.mContext);
                    // It must be requested before setContentView.
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setCancelable(false);
                    dialog.setContentView(R.layout.layout_alert_dialog);
                    Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.findViewById(R.id.tvOK).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View view) {
                            onEmptyDialogOkClicked(dialog, view);
                        }
                    });
                    // Once the screen is left, there is no window to show it in.
                    if (!ArchiveActivity.this.isFinishing()) {
                        dialog.show();
                    }
                }
            }

            // Dismisses the dialog first so its window is gone before the back handling leaves the
            // screen.
            public void onEmptyDialogOkClicked(Dialog dialog, View v) {
                dialog.dismiss();
                ArchiveActivity.this.onBackPressed();
            }

            @Override
            public void onFailure(Call<ArrayList<TopVideoPojo>> call, Throwable t) {
                Log.e("onFailure-->", "" + t.getLocalizedMessage());
                ArchiveActivity.this.hidePDialog();
                ArchiveActivity.this.showToast("Error in API");
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Builds a new list from arrayList with the items whose title contains the query. Case is
     * ignored by comparing lower-case forms, with an upper-case comparison as a second chance. For
     * the query "ARK", the title "Dark Night" matches because "dark night" contains "ark".
     * arrayList itself is not changed, so each query starts again from the full loaded set.
     */
    public void filterQuery(String query) {
        ArrayList<TopVideoPojo> filteredList = new ArrayList<>();
        Iterator<TopVideoPojo> it = this.arrayList.iterator();
        while (it.hasNext()) {
            TopVideoPojo item = it.next();
            if (item.getTitle().toLowerCase().contains(query.toLowerCase()) || item.getTitle().toUpperCase().contains(query.toUpperCase())) {
                filteredList.add(item);
            }
        }
        if (this.mAdapter != null) {
            this.mAdapter.setFilter(filteredList);
        }
    }
}
