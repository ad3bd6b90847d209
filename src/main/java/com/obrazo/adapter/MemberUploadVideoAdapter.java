/*
 * Binds TopVideoPojo items to the same member-upload card layout and click target as
 * ArchiveAdapter. It differs in how it shows language and country: the labels are made visible
 * once, when each holder is built, and each bind only writes text. The thumbnail, title, language
 * and country are set on every bind, so reused holders carry no stale values. Tapping a card opens
 * MemberUploadVideoDetailsActivity with the item under "videoObject".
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
import com.obrazo.activity.MemberUploadVideoDetailsActivity;
import com.obrazo.models.response.top_videos.TopVideoPojo;

import java.util.ArrayList;

public class MemberUploadVideoAdapter extends RecyclerView.Adapter<MemberUploadVideoAdapter.MyViewHolder> {
    Context mContext;
    private ArrayList<TopVideoPojo> arrayList;
    public MemberUploadVideoAdapter(Context mContext, ArrayList<TopVideoPojo> arrayList) {
        this.mContext = mContext;
        this.arrayList = arrayList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_member_upload_videos, parent, false);
        // Replaces the constructor's context with the row view's context; the click lambda reads
        // this field when tapped.
        mContext = itemView.getContext();
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MemberUploadVideoAdapter.MyViewHolder holder, int position) {
        TopVideoPojo sliderItem = arrayList.get(position);

        // An empty thumbnail URL skips the network load and shows the default drawable; a
        // non-empty one shows that drawable as placeholder and on error.
        if (!sliderItem.getThumbNail().isEmpty()) {
            Picasso.get().load(sliderItem.getThumbNail()).error(R.drawable.ic_default).placeholder(R.drawable.ic_default).into(holder.ivBg);
        } else {
            // Cancels any load still pending for this recycled ImageView so it cannot overwrite
            // the default image.
            Picasso.get().cancelRequest(holder.ivBg);
            holder.ivBg.setImageResource(R.drawable.ic_default);
        }

        // An empty title becomes "" and any other title is shown as is, so each bind overwrites
        // the text left by the holder's previous row; the language value follows the same rule.
        holder.tvTitle.setText(sliderItem.getTitle().isEmpty() ? "" : sliderItem.getTitle());
        holder.tvLanguageValue.setText(sliderItem.getLanguage().isEmpty() ? "" : sliderItem.getLanguage());

        // set country
        holder.tvCountryValue.setText(!sliderItem.getCountry().isEmpty() ? sliderItem.getCountry() : "");

        // The lambda captures the effectively final sliderItem, so each card opens its own item
        // under the same extra key ArchiveAdapter uses.
        holder.cvMemberUploadVideos.setOnClickListener(view -> {
            Intent intent = new Intent(mContext, MemberUploadVideoDetailsActivity.class);
            intent.putExtra("videoObject", sliderItem);
            mContext.startActivity(intent);
        });

    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows instead of throwing.
        return arrayList == null ? 0 : arrayList.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {

        CardView cvMemberUploadVideos;
        ImageView ivBg, ivYoutube;
        TextView tvTitle, tvLanguage, tvLanguageValue, tvCountryValue, tvCountry;

        public MyViewHolder(View itemView) {
            super(itemView);

            cvMemberUploadVideos = itemView.findViewById(R.id.cvMemberUploadVideos);
            ivBg = itemView.findViewById(R.id.ivBg);
            ivYoutube = itemView.findViewById(R.id.ivYoutube);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvLanguage = itemView.findViewById(R.id.tvLanguage);
            tvLanguageValue = itemView.findViewById(R.id.tvLanguageValue);
            tvCountryValue = itemView.findViewById(R.id.tvCountryValue);
            tvCountry = itemView.findViewById(R.id.tvCountry);

            // Set once at creation because this adapter never hides these rows; ArchiveAdapter
            // instead toggles them on each bind.
            tvLanguage.setVisibility(View.VISIBLE);
            tvLanguageValue.setVisibility(View.VISIBLE);
            tvCountry.setVisibility(View.VISIBLE);
            tvCountryValue.setVisibility(View.VISIBLE);

        }
    }
}
