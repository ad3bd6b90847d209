/*
 * Builds the home screen: an auto-advancing slider of top videos with a row of dot indicators, a
 * vertical list of this week's videos, and three tiles that open other activities. onCreateView
 * binds the views and reads today's date. When the network is up, it starts two Retrofit calls
 * whose callbacks fill the two lists and attach their adapters. A Timer ticks every three seconds
 * and posts to a main-thread Handler, which advances the slider using the static currentPage and
 * NUM_PAGES counters; the top-videos callback sets NUM_PAGES. A page-change callback keeps the
 * dots in step with the slider, and onDestroyView cancels the timer.
 */
package com.obrazo.ui.home;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obrazo.R;
import com.obrazo.activity.ArchiveActivity;
import com.obrazo.activity.ChannelsActivity;
import com.obrazo.activity.LiveStreamingActivity;
import com.obrazo.adapter.SliderAdapter;
import com.obrazo.adapter.WeekNewsAdapter;
import com.obrazo.base.BaseFragment;
import com.obrazo.models.response.top_videos.TopVideoPojo;
import com.obrazo.retro.ApiClient;
import com.obrazo.retro.ApiInterface;
import com.obrazo.utils.SharePref;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements OnClickListener so that one onClick serves the three tiles registered in
 * onCreateView.
 */
public class HomeFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Scoped to this fragment by ViewModelProviders.of(this), it supplies the text shown in
     * text_home.
     */
    private HomeModel homeModel;

    @BindView(R.id.cLayoutFeatured)
    ConstraintLayout cLayoutFeatured;
    @BindView(R.id.cLayoutNetworks)
    ConstraintLayout cLayoutNetworks;
    @BindView(R.id.cLayoutLiveStreaming)
    ConstraintLayout cLayoutLiveStreaming;
    @BindView(R.id.cLayoutArchive)
    ConstraintLayout cLayoutArchive;
    @BindView(R.id.viewPager)
    ViewPager2 viewPager2;
    @BindView(R.id.indicator)
    LinearLayout indicatorlay;
    @BindView(R.id.tvIsEmpty)
    TextView tvIsEmpty;
    @BindView(R.id.rvWhatsThisWeek)
    RecyclerView rvWhatsThisWeek;

    SharePref sharePref;
    private Context mContext;
    /**
     * Slider data. It is cleared before each top-videos request and filled only with entries that
     * have a non-empty video link.
     */
    ArrayList<TopVideoPojo> arrayListTopVideos;
    /**
     * Weekly list data, holding every entry the server returns for the week.
     */
    private ArrayList<TopVideoPojo> arrayList;

    SliderAdapter mSliderAdapter;

    // timer for sliding effect
    private static int currentPage = 0;
    /**
     * Set from the slider list size when top videos arrive. Like currentPage it is static, so
     * every instance of this fragment shares it. Until the first response it is 0, so each tick
     * resets currentPage to 0 and asks for page 0.
     */
    private static int NUM_PAGES;

    WeekNewsAdapter mAdapter;

    /**
     * Created in onCreateView and cancelled in onDestroyView. Its thread only posts to the
     * Handler, because the ViewPager2 must be changed on the main thread.
     */
    private Timer swipeTimer;

    private String startWeekDay = "";

    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            ViewGroup container, Bundle savedInstanceState) {
        // Returns the HomeModel kept for this fragment, so the same instance survives
        // configuration changes.
        homeModel =
                ViewModelProviders.of(this).get(HomeModel.class);
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        // Fills the @BindView fields from the inflated view; this must happen before any listener
        // or request below uses them.
        ButterKnife.bind(this, view);

        // The context comes from the view and is kept for adapters, drawables and intents,
        // including those built later in the network callbacks.
        mContext = view.getContext();
        sharePref = new SharePref(mContext);
        arrayListTopVideos = new ArrayList<>();
        arrayList = new ArrayList<>();

        final TextView textView = view.findViewById(R.id.text_home);
        // Observing with the view lifecycle owner stops updates once this view is destroyed, so
        // the captured TextView is not written after that.
        homeModel.getText().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String s) {
                textView.setText(s);
            }
        });

        // The month is the English abbreviation whatever the device locale, as the server reads it.
        SimpleDateFormat formatter = new SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH);
        Date date = new Date();
        // startWeekDay holds today's date, not a computed first day of the week, and that value is
        // sent as firstDay of the weekly request.
        startWeekDay = formatter.format(date);

        // When offline, neither request runs, so neither the slider nor the weekly list gets an
        // adapter.
        if (isNetworkConnected()) {
            apiTopVediosArrayList();

            apiThisWeekVideoList(startWeekDay);
        }

        // Every page change, whether from a swipe or from the timer, repaints the dots so that
        // only the selected one is active.
        viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);

                setupCurrentIndicator(position);
            }
        });

        // autoscroll
        final Handler handler = new Handler();
        // Moves one page per tick with a smooth scroll and wraps once currentPage reaches or has
        // passed NUM_PAGES. With 3 pages the pages shown are 0, 1, 2, 0, 1, 2.
        final Runnable Update = new Runnable() {
            public void run() {
                if (currentPage >= NUM_PAGES) {
                    currentPage = 0;
                }
                // The post-increment shows page currentPage and then points currentPage at the
                // page for the next tick.
                viewPager2.setCurrentItem(currentPage++, true);
            }
        };

        swipeTimer = new Timer();
        // The first tick comes three seconds after creation, then one every three seconds. run()
        // executes on the Timer's own thread, so it only hands Update to the Handler created here
        // on the main thread.
        swipeTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.post(Update);
            }
        }, 3000, 3000);


        // for clicks listener
        cLayoutNetworks.setOnClickListener(this);
        cLayoutLiveStreaming.setOnClickListener(this);
        cLayoutArchive.setOnClickListener(this);

        // initialization for list of Week Video
        rvWhatsThisWeek.setHasFixedSize(false);
        // With nested scrolling off, this list does not take part in nested scrolling with its
        // parent.
        rvWhatsThisWeek.setNestedScrollingEnabled(false);
        rvWhatsThisWeek.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));


        return view;
    }

    /**
     * Clears the slider list, shows the loading dialog and asks the server for top videos. The
     * callback hides the dialog in both outcomes. It keeps each item that has a non-empty link,
     * rebuilding it with the link passed through getYoutubeVideoIdFromUrl and
     * getYoutubeThumbnailUrlFromVideoUrl. It then attaches a new SliderAdapter and adds the dots.
     * Example: a body of 5 items, one with an empty link, gives 4 slides, NUM_PAGES 4 and 4 dots
     * added.
     */
    private void apiTopVediosArrayList() {
        arrayListTopVideos.clear();

        showPDialog(getString(R.string.loading));
        ApiInterface apiService =
                ApiClient.getClient().create(ApiInterface.class);

        Call<ArrayList<TopVideoPojo>> call = apiService.apiGETTopVideos();
        // enqueue runs the request off the main thread, and on Android Retrofit delivers both
        // callbacks on the main thread, which lets them touch views directly.
        call.enqueue(new Callback<ArrayList<TopVideoPojo>>() {
            @Override
            public void onResponse(@NonNull Call<ArrayList<TopVideoPojo>> call, @NonNull Response<ArrayList<TopVideoPojo>> response) {
                hidePDialog();
                Log.e("GetTopVideos-->", "" + response.code());

                // A status that isApiSuccess rejects ends in the same toast as an empty body, and
                // no new adapter is attached.
                if (isApiSuccess(response.code())) {

                    if (!response.body().isEmpty()) {

                        for (int i = 0; i < response.body().size(); i++) {
                            // Items with a null or empty link are dropped, so the slide count can
                            // be smaller than the body size.
                            if (response.body().get(i).getVideoLink() != null && !response.body().get(i).getVideoLink().isEmpty()) {
                                String iDStr = response.body().get(i).getVideoLink();

                                arrayListTopVideos.add(new TopVideoPojo(response.body().get(i).getNetworkId(),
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
                                        response.body().get(i).getComments()));
                            }
                        }

                        // count for slider
                        NUM_PAGES = arrayListTopVideos.size();

                        // slider adapter
                        mSliderAdapter = new SliderAdapter(mContext, arrayListTopVideos, viewPager2);
                        // A fresh adapter is attached on each successful response. NUM_PAGES, set
                        // just above from the same list, is the count at which the timer wraps.
                        viewPager2.setAdapter(mSliderAdapter);

                        mSliderAdapter.notifyDataSetChanged();

                        // setupIndicator must come after setAdapter because it sizes the dots from
                        // the adapter's item count, and setupCurrentIndicator needs those dots to
                        // exist.
                        setupIndicator();
                        // setting current indicator
                        setupCurrentIndicator(0);

                        Log.e("slider ", "" + arrayListTopVideos.size());


                    } else {
                        showToast("Something went wrong.");
                    }
                } else {
                    showToast("Something went wrong.");
                }
            }

            // A network or parsing failure only logs and hides the dialog; no toast is shown and
            // no slides are added.
            @Override
            public void onFailure(@NonNull Call<ArrayList<TopVideoPojo>> call, @NonNull Throwable t) {
                Log.e("onFailure-->", "" + t.getLocalizedMessage());
                hidePDialog();
            }
        });
    }

    /**
     * Appends one inactive dot per adapter item to indicatorlay, each with 4-pixel side margins;
     * all the dots share one LayoutParams object.
     */
    private void setupIndicator() {
        int itemsCount = mSliderAdapter.getItemCount();
        ImageView[] indicator = new ImageView[itemsCount];
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(4, 0, 4, 0);

        for (int i = 0; i < itemsCount; i++) {
            indicator[i] = new ImageView(mContext);
            indicator[i].setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.non_active_dot));
            indicator[i].setLayoutParams(layoutParams);
            indicatorlay.addView(indicator[i]);
        }
    }

    /**
     * Walks every child of indicatorlay, giving active_dot to the one at positions and
     * non_active_dot to the rest. Example: with 3 dots and positions 1, dots 0 and 2 are inactive
     * and dot 1 is active; a position past the last dot leaves every dot inactive. Each child is
     * cast to ImageView, so the layout must hold only ImageViews such as the dots setupIndicator
     * adds.
     */
    private void setupCurrentIndicator(int positions) {
        int childCount = indicatorlay.getChildCount();
        for (int i = 0; i < childCount; i++) {
            ImageView imageView = (ImageView) indicatorlay.getChildAt(i);
            if (i == positions) {
                imageView.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.active_dot));
            } else {
                imageView.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.non_active_dot));
            }
        }
    }

    /**
     * Requests the videos for the week starting at firstDay and fills the weekly list. Unlike the
     * slider request, it shows no loading dialog and keeps every item, still passing each link
     * through the two YouTube helpers. A successful but empty body swaps the list for tvIsEmpty
     * instead of showing a toast.
     */
    private void apiThisWeekVideoList(String firstDay) {
        // Clearing first means a later call never appends to an earlier result.
        arrayList.clear();

        ApiInterface apiService =
                ApiClient.getClient().create(ApiInterface.class);

        Call<ArrayList<TopVideoPojo>> call = apiService.apiGETThisWeekVideos(firstDay);
        call.enqueue(new Callback<ArrayList<TopVideoPojo>>() {
            @Override
            public void onResponse(@NonNull Call<ArrayList<TopVideoPojo>> call, @NonNull Response<ArrayList<TopVideoPojo>> response) {
                Log.e("ThisWeekVideos-->", "" + response.code());

                if (isApiSuccess(response.code())) {

                    // Each branch leaves exactly one of rvWhatsThisWeek and tvIsEmpty visible.
                    if (response.body().size() > 0) {
                        rvWhatsThisWeek.setVisibility(View.VISIBLE);
                        tvIsEmpty.setVisibility(View.GONE);

                        for (int i = 0; i < response.body().size(); i++) {
                            arrayList.add(new TopVideoPojo(response.body().get(i).getNetworkId(),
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
                                    response.body().get(i).getComments()));
                        }
                        // rvWhatsThisWeek adapter here
                        mAdapter = new WeekNewsAdapter(mContext, arrayList);
                        // A new WeekNewsAdapter over arrayList is set on each successful response.
                        // The vertical LinearLayoutManager was attached in onCreateView, which
                        // returns before any callback can run.
                        rvWhatsThisWeek.setAdapter(mAdapter);

                        mAdapter.notifyDataSetChanged();
                    } else {
                        rvWhatsThisWeek.setVisibility(View.GONE);
                        tvIsEmpty.setVisibility(View.VISIBLE);
                    }

                } else {
                    showToast("Something went wrong.");
                }
            }

            // A failure is only logged; no toast is shown, and neither view's visibility changes.
            @Override
            public void onFailure(@NonNull Call<ArrayList<TopVideoPojo>> call, @NonNull Throwable t) {
                Log.e("onFailure-->", "" + t.getLocalizedMessage());

            }
        });
    }


    /**
     * This runs when the view goes away while the fragment itself may live on, as on the back
     * stack, so the timer tied to this view is cancelled here.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The timer moves this view's slider; the next view starts its own.
        swipeTimer.cancel();
    }

    /**
     * Each tile opens its own activity, and any other id falls through the switch without action.
     * The lint check is suppressed because it flags R.id values used as case labels.
     */
    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cLayoutNetworks:
                startActivity(new Intent(mContext, ChannelsActivity.class));
                break;
            case R.id.cLayoutLiveStreaming:
                startActivity(new Intent(mContext, LiveStreamingActivity.class));
                break;
            case R.id.cLayoutArchive:
                startActivity(new Intent(mContext, ArchiveActivity.class));
                break;


        }
    }
}
