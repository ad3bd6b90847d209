/*
 * Shows the explore video list in a RecyclerView and filters it by title as the user types.
 * onCreateView binds the views, observes the ViewModel text and wires the search box. On every
 * onResume with the network up, it clears the lists and fetches explore videos asynchronously. The
 * callback keeps entries that have a video link, turns each link into a YouTube id and thumbnail
 * URL, and installs a fresh ArchiveAdapter, which filterQuery later narrows.
 */
package com.obrazo.ui.explore;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obrazo.R;
import com.obrazo.adapter.ArchiveAdapter;
import com.obrazo.base.BaseFragment;
import com.obrazo.models.response.top_videos.TopVideoPojo;
import com.obrazo.retro.ApiClient;
import com.obrazo.retro.ApiInterface;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ExploreFragment extends BaseFragment {

    private ExploreViewModel exploreViewModel;

    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.tvMemberUploadVideosEmpty)
    TextView tvMemberUploadVideosEmpty;
    @BindView(R.id.rvMemberUploadVideos)
    RecyclerView rvMemberUploadVideos;
    ArchiveAdapter mAdapter;

    /**
     * arrayList holds only entries with a video link, in converted form, and is what the adapter
     * shows and search scans; arrayListSearch receives every entry as returned.
     */
    ArrayList<TopVideoPojo> arrayList, arrayListSearch;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        exploreViewModel =
                ViewModelProviders.of(this).get(ExploreViewModel.class);
        View root = inflater.inflate(R.layout.fragment_explore, container, false);
        // Binding must come before the view fields below are used, or they are still null.
        ButterKnife.bind(this, root);
        final TextView textView = root.findViewById(R.id.text_explore);
        exploreViewModel.getText().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(@Nullable String s) {
                textView.setText(s);
            }
        });

        arrayList = new ArrayList<>();
        arrayListSearch = new ArrayList<>();

        // setHasFixedSize(false) lets the list's size change as filtering adds or removes rows.
        rvMemberUploadVideos.setHasFixedSize(false);
        rvMemberUploadVideos.setNestedScrollingEnabled(false);
        rvMemberUploadVideos.setLayoutManager(new LinearLayoutManager(getActivity()
                , RecyclerView.VERTICAL, false));

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Filtering runs after each edit with the full text, so deleting characters widens
                // the match again.
                filterQuery(s.toString());
            }
        });

        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume refetches after returning to this screen; with no network the
        // previous list stays shown.
        if (isNetworkConnected())
            apiExploreVideoList();
    }

    private void apiExploreVideoList() {
        // Both lists are cleared before the request so that repeated loads do not append
        // duplicates.
        arrayList.clear();
        arrayListSearch.clear();
        showPDialog(getString(R.string.loading));
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        Call<ArrayList<TopVideoPojo>> call = apiService.apiGETExploreVideos();
        call.enqueue(new Callback<ArrayList<TopVideoPojo>>() {
            @Override
            public void onResponse(Call<ArrayList<TopVideoPojo>> call, Response<ArrayList<TopVideoPojo>> response) {
                hidePDialog();
                Log.e("GetArchiveVideos-->", response.code() + "");
                if (isApiSuccess(response.code())) {
                    // An empty reply switches to the empty-state message; otherwise the list is
                    // shown even if no entry had a link.
                    if (response.body().size() > 0) {
                        arrayListSearch.addAll(response.body());
                        for (int i = 0; i < response.body().size(); i++) {
                            // Entries without a link are skipped; for those kept, a new
                            // TopVideoPojo is built whose fourth and fifth arguments are the
                            // YouTube video id and thumbnail URL derived from the link, other
                            // fields copied as is.
                            if (response.body().get(i).getVideoLink() != null && !response.body().get(i).getVideoLink().isEmpty()) {
                                arrayList.add(new TopVideoPojo(response.body().get(i).getNetworkId(),
                                        response.body().get(i).getOrganisationId(),
                                        response.body().get(i).getTitle(),
                                        BaseFragment.getYoutubeVideoIdFromUrl(response.body().get(i).getVideoLink()),
                                        BaseFragment.getYoutubeThumbnailUrlFromVideoUrl(response.body().get(i).getVideoLink()),
                                        response.body().get(i).getLanguage(),
                                        response.body().get(i).getCountry(),
                                        response.body().get(i).getIsLiked(),
                                        response.body().get(i).getIsComment(),
                                        response.body().get(i).getLikesCount(),
                                        response.body().get(i).getCreatedDatestring(),
                                        response.body().get(i).getComments()
                                ));
                            }
                        }
                        rvMemberUploadVideos.setVisibility(View.VISIBLE);
                        tvMemberUploadVideosEmpty.setVisibility(View.GONE);

                        // A new adapter is created on each load over arrayList, so later filtering
                        // works on the latest data.
                        mAdapter = new ArchiveAdapter(getActivity(), arrayList);
                        rvMemberUploadVideos.setAdapter(mAdapter);
                        mAdapter.notifyDataSetChanged();
                    } else {
                        rvMemberUploadVideos.setVisibility(View.GONE);
                        tvMemberUploadVideosEmpty.setVisibility(View.VISIBLE);
                        tvMemberUploadVideosEmpty.setText("No Explores at the moment.");
                    }

                } else {
                    showToast("Something went wrong.");
                }
            }

            @Override
            public void onFailure(Call<ArrayList<TopVideoPojo>> call, Throwable t) {
                Log.e("onFailure-->", t.getLocalizedMessage() + "");
                hidePDialog();
                // isAdded guards the toast, since the fragment may have been detached by the time
                // the failure arrives.
                if (isAdded()) {
                    showToast("Something went wrong.");
                }
            }
        });
    }

    public void filterQuery(String newText) {
        // No adapter exists until a non-empty list has been loaded
        if (mAdapter == null) {
            return;
        }
        // Matching is case-insensitive by lowering both sides: typing "News" becomes "news" and
        // matches the title "Daily NEWS" via "daily news"; an empty query matches every entry.
        newText = newText.toLowerCase();
        ArrayList<TopVideoPojo> searchMatchList = new ArrayList<>();
        for (TopVideoPojo response : arrayList) {
            if (response.getTitle().toLowerCase().contains(newText)
                    || response.getTitle().toUpperCase().contains(newText)) {
                searchMatchList.add(response);
            }
        }
        // setFilter receives a new list each time and arrayList itself is never changed, so
        // clearing the search restores all entries.
        mAdapter.setFilter(searchMatchList);
    }
}
