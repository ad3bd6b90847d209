/*
 * Supplies the pages of a ViewPager2 slider of top videos, each page showing a Picasso thumbnail
 * and a title. Tapping a page opens VideoDetailsActivity with the page's item under the
 * "videoObject" extra. The inflater and context both come from the constructor, and unlike the
 * card adapters, onCreateViewHolder does not replace the context.
 */
package com.obrazo.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.squareup.picasso.Picasso;
import com.obrazo.R;
import com.obrazo.activity.VideoDetailsActivity;
import com.obrazo.models.response.top_videos.TopVideoPojo;

import java.util.ArrayList;

public class SliderAdapter extends RecyclerView.Adapter<SliderAdapter.ViewHolder> {
    /**
     * The empty-list initializer is overwritten by the constructor argument.
     */
    ArrayList<TopVideoPojo> arrayListTopVideos = new ArrayList<>();
    Context mContext;
    /**
     * The pager that hosts these pages, held for the adapter's lifetime.
     */
    ViewPager2 viewPager2;
    private LayoutInflater mInflater;

    public SliderAdapter(Context context, ArrayList<TopVideoPojo> arrayList, ViewPager2 viewPager2) {
        this.arrayListTopVideos = arrayList;
        // Built once from the constructor's context and reused for every page instead of being
        // looked up per call.
        this.mInflater = LayoutInflater.from(context);
        this.mContext = context;
        this.viewPager2 = viewPager2;
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        // attachToRoot is false because ViewPager2's RecyclerView adds the page itself.
        View view = mInflater.inflate(R.layout.adapter_slider, parent, false);
        return new SliderAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final  TopVideoPojo sliderItem = arrayListTopVideos.get(position);

        // An empty thumbnail skips the network load; otherwise Picasso loads it, with the default
        // drawable as placeholder and on error.
        if (!arrayListTopVideos.get(position).getThumbNail().isEmpty()) {
            Picasso.get()
                    .load(sliderItem.getThumbNail())
                    .error(R.drawable.ic_default)
                    .placeholder(R.drawable.ic_default)
                    .into(holder.ivBg);
        } else {
            // Cancels a load still pending from the page previously bound to this holder, so it
            // cannot cover the default image.
            Picasso.get().cancelRequest(holder.ivBg);
            holder.ivBg.setImageResource(R.drawable.ic_default);
        }
        // Written on every bind, with an empty title giving "", so a reused page shows no stale
        // title.
        holder.tvTitle.setText(sliderItem.getTitle().isEmpty() ? "" : sliderItem.getTitle());

        // The anonymous listener captures the final sliderItem, so each page opens the item it was
        // bound with.
        holder.cLayoutTopVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, VideoDetailsActivity.class);
                intent.putExtra("videoObject", sliderItem);
                mContext.startActivity(intent);
            }
        });


    }

    @Override
    public int getItemCount() {

        // There is no null check here, so the constructor must receive a non-null list.
        return arrayListTopVideos.size();
    }

    /**
     * Declared as an inner class rather than a static one, so each holder keeps a reference to its
     * adapter.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        ImageView ivBg;
        ConstraintLayout cLayoutTopVideo;

        public ViewHolder(View itemView) {
            super(itemView);

            // The tap target is the page's root layout, found under the id cLayoutWhatThisWeek.
            cLayoutTopVideo = itemView.findViewById(R.id.cLayoutWhatThisWeek);
            ivBg = itemView.findViewById(R.id.ivBg);
            tvTitle = itemView.findViewById(R.id.tvTitle);


        }
    }
}
