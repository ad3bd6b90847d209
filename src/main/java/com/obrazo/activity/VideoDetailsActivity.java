/*
 * Shows one video passed in through the intent and lets the member like or unlike it and add
 * comments. onCreate reads the video, fills the header, title, date and like counter, loads the
 * YouTube embed page and lists the existing comments. Both buttons check the network first, then
 * call the server asynchronously behind a progress dialog that each callback hides again. The like
 * state lives in isLiked and likesCount: it is seeded from the video and changed only after a
 * successful response, and the passed video object itself is never updated.
 */
package com.obrazo.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obrazo.R;
import com.obrazo.adapter.ShowCommentsAdapter;
import com.obrazo.base.BaseActivity;
import com.obrazo.models.response.sign_in.Result;
import com.obrazo.models.response.top_videos.Comment;
import com.obrazo.models.response.top_videos.TopVideoPojo;
import com.obrazo.retro.ApiClient;
import com.obrazo.retro.ApiInterface;
import com.obrazo.utils.SharePref;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Plays the video passed as "videoObject" (its link holds the YouTube video id), with its likes and
 * comments.
 */
public class VideoDetailsActivity extends BaseActivity {
    private Context mContext = this;

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvHeader)
    TextView tvHeader;
    @BindView(R.id.wvVideo)
    WebView wvVideo;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvDate)
    TextView tvDate;
    @BindView(R.id.tvLikes)
    TextView tvLikes;
    @BindView(R.id.btnLike)
    Button btnLike;
    @BindView(R.id.etComment)
    EditText etComment;
    @BindView(R.id.btnSend)
    Button btnSend;
    @BindView(R.id.rvComments)
    RecyclerView rvComments;

    SharePref sharePref;
    TopVideoPojo videoObject;
    /**
     * Local copies of the like state; showLikes renders them, so every change must be followed by
     * a call to it.
     */
    boolean isLiked;
    int likesCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_details);
        // Must follow setContentView, because binding searches the window's views for each id.
        ButterKnife.bind(this);
        sharePref = new SharePref(mContext);

        ivBack.setOnClickListener(v -> {
            onBackPressed();
        });

        // The caller must put a TopVideoPojo under "videoObject"; the next lines use it without a
        // null check.
        videoObject = (TopVideoPojo) getIntent().getSerializableExtra("videoObject");
        tvHeader.setText(videoObject.getTitle());
        tvTitle.setText(videoObject.getTitle());
        tvDate.setText(videoObject.getCreatedDatestring());
        // A missing IsLiked value counts as not liked, and a missing count as zero.
        isLiked = Boolean.TRUE.equals(videoObject.getIsLiked());
        likesCount = videoObject.getLikesCount() == null ? 0 : videoObject.getLikesCount();
        showLikes();

        wvVideo.getSettings().setJavaScriptEnabled(true);
        wvVideo.loadUrl("https://www.youtube.com/embed/" + videoObject.getVideoLink());

        rvComments.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rvComments.setAdapter(new ShowCommentsAdapter(mContext, videoObject.getComments()));

        btnLike.setOnClickListener(v -> {
            // With no network the click does nothing and shows no message.
            if (isNetworkConnected()) {
                apiLikeUnLike();
            }
        });

        btnSend.setOnClickListener(v -> {
            // Trimming makes input of only spaces count as empty, so it is rejected with a field
            // error.
            String strComment = etComment.getText().toString().trim();
            if (TextUtils.isEmpty(strComment)) {
                etComment.setError(getStringValue(R.string.error_comment));
            } else {
                etComment.setError(null);
                if (isNetworkConnected()) {
                    apiPostComment(strComment);
                }
            }
        });
    }

    /**
     * With likesCount 5 and isLiked true, this shows "5 Likes" and gives the button the unlike
     * text.
     */
    private void showLikes() {
        tvLikes.setText(likesCount + " Likes");
        btnLike.setText(isLiked ? R.string.unlike : R.string.like);
    }

    /**
     * One call toggles the like on the server for this member and video. The new state is not read
     * from the reply; it is derived locally by flipping isLiked and moving the count by one.
     */
    private void apiLikeUnLike() {
        showPDialog(getString(R.string.loading));
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        Call<Result> call = apiService.apiGETLikeUnLike(sharePref.getMemberID(), videoObject.getNetworkId());
        call.enqueue(new Callback<Result>() {
            @Override
            public void onResponse(Call<Result> call, Response<Result> response) {
                hidePDialog();
                Log.e("LikeVideo-->", "" + response.code());
                // Success needs a 2xx code and a parsed body; a StatusCode of zero or below shows
                // the server's message instead.
                if (isApiSuccess(response.code()) && response.body() != null) {
                    if (response.body().getStatusCode() > 0) {
                        isLiked = !isLiked;
                        // For example, not liked with 4 likes becomes liked with 5, and liked with
                        // 5 becomes not liked with 4.
                        likesCount += isLiked ? 1 : -1;
                        showLikes();
                    } else {
                        showToast(response.body().getStatusMessage());
                    }
                } else {
                    showToast("Something went wrong.");
                }
            }

            @Override
            public void onFailure(Call<Result> call, Throwable t) {
                Log.e("onFailure-->", "" + t.getLocalizedMessage());
                hidePDialog();
            }
        });
    }

    /**
     * The server answers with the video's full comment list, which replaces the shown list through
     * a new adapter rather than being appended.
     */
    private void apiPostComment(String strComment) {
        showPDialog(getString(R.string.loading));
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        Call<ArrayList<Comment>> call = apiService.apiGETPostNetworkComment(videoObject.getNetworkId(), sharePref.getMemberID(), strComment);
        call.enqueue(new Callback<ArrayList<Comment>>() {
            @Override
            public void onResponse(Call<ArrayList<Comment>> call, Response<ArrayList<Comment>> response) {
                hidePDialog();
                Log.e("PostComment-->", "" + response.code());
                if (isApiSuccess(response.code()) && response.body() != null) {
                    rvComments.setAdapter(new ShowCommentsAdapter(mContext, response.body()));
                    // Cleared only on success, so the typed text stays for another try after a
                    // failure.
                    etComment.setText("");
                } else {
                    showToast("Something went wrong.");
                }
            }

            @Override
            public void onFailure(Call<ArrayList<Comment>> call, Throwable t) {
                Log.e("onFailure-->", "" + t.getLocalizedMessage());
                hidePDialog();
            }
        });
    }
}
