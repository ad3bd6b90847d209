/*
 * Shows TopVideoPojo items as cards from the adapter_whats_this_week layout, each with a Picasso
 * thumbnail and a title. Tapping a card opens VideoDetailsActivity with the item under
 * "videoObject", the same target and key SliderAdapter uses. The context is replaced in
 * onCreateViewHolder by the inflated card's context, and the click lambda uses that one.
 */
package com.obrazo.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.obrazo.R;
import com.obrazo.activity.VideoDetailsActivity;
import com.obrazo.models.response.top_videos.TopVideoPojo;

import java.util.ArrayList;

public class WeekNewsAdapter extends RecyclerView.Adapter<WeekNewsAdapter.MyViewHolder> {
    Context mContext;
    private ArrayList<TopVideoPojo> arrayList;
    public WeekNewsAdapter(Context mContext, ArrayList<TopVideoPojo> arrayList) {
        this.mContext = mContext;
        this.arrayList = arrayList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_whats_this_week,
                parent, false);
        // From here on, the click lambda starts the activity with this row view's context rather
        // than the constructor's.
        mContext = view.getContext();
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(WeekNewsAdapter.MyViewHolder holder, int position) {

        TopVideoPojo sliderItem = arrayList.get(position);

        // An empty thumbnail URL skips Picasso's network load; a non-empty one loads with the
        // default drawable as placeholder and on error.
        if (!sliderItem.getThumbNail().isEmpty()) {
            Picasso.get().load(sliderItem.getThumbNail()).error(R.drawable.ic_default).placeholder(R.drawable.ic_default).into(holder.ivBg);
        } else {
            // A recycled card may still have a pending load; cancelling it keeps the default
            // drawable from being replaced later.
            Picasso.get().cancelRequest(holder.ivBg);
            holder.ivBg.setImageResource(R.drawable.ic_default);
        }

        // Written on every bind, with an empty title giving "", so recycled cards show no earlier
        // title.
        holder.tvTitle.setText(sliderItem.getTitle().isEmpty() ? "" : sliderItem.getTitle());

        // The lambda captures this bind's sliderItem, so each card opens the video it displays.
        holder.cvWhatThisWeek.setOnClickListener(view1 -> {
            Intent intent = new Intent(mContext, VideoDetailsActivity.class);
            intent.putExtra("videoObject", sliderItem);
            mContext.startActivity(intent);
        });

    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows.
        return arrayList == null ? 0 : arrayList.size();
    }

    /**
     * Looks each card's views up once at creation so later binds reuse them.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {

        CardView cvWhatThisWeek;
        TextView tvTitle;
        ImageView ivBg;
        public MyViewHolder(View itemView) {
            super(itemView);

            ivBg = itemView.findViewById(R.id.ivBg);
            cvWhatThisWeek = itemView.findViewById(R.id.cvWhatThisWeek);
            tvTitle = itemView.findViewById(R.id.tvTitle);
        }
    }


}
