/*
 * Lists ResponseOrg entries in the member-upload card layout, showing the organisation's logo, its
 * name as the title, and its country. The layout's language row is reused for the country: the
 * holder sets the fixed "Country: " label and hides the YouTube icon once, so binding only fills
 * in values. Tapping a card opens MemberUploadVideosActivity with the organisation's id and name
 * as the "orgID" and "orgName" extras.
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
import com.obrazo.activity.MemberUploadVideosActivity;
import com.obrazo.models.response.ResponseOrg;

import java.util.ArrayList;

public class OrgAdapter extends RecyclerView.Adapter<OrgAdapter.MyViewHolder> {
    Context mContext;
    /**
     * Held by reference; each bind and click looks items up by position in this list.
     */
    private ArrayList<ResponseOrg> arrayList;
    public OrgAdapter(Context mContext, ArrayList<ResponseOrg> arrayList) {
        this.mContext = mContext;
        this.arrayList = arrayList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_member_upload_videos, parent, false);
        // Replaces the constructor's context with the row view's context, which the click lambda
        // uses to start the activity.
        mContext = itemView.getContext();
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(OrgAdapter.MyViewHolder holder, int position) {
        // An empty logo path shows the default drawable without a network load; otherwise Picasso
        // loads the logo, with the default drawable as placeholder and on error.
        if (!arrayList.get(position).getLogoPath().isEmpty()) {
            Picasso.get().load(arrayList.get(position).getLogoPath()).error(R.drawable.ic_default).placeholder(R.drawable.ic_default).into(holder.ivBg);
        } else {
            // Stops a logo load still pending from the holder's previous row so it cannot replace
            // the default image.
            Picasso.get().cancelRequest(holder.ivBg);
            holder.ivBg.setImageResource(R.drawable.ic_default);
        }
        // The organisation name is written on every bind, with an empty name giving "", so a
        // recycled holder never keeps an old title.
        holder.tvTitle.setText(arrayList.get(position).getOrganisation().isEmpty() ? "" : arrayList.get(position).getOrganisation());

        // set country
        holder.tvCountryValue.setText(!arrayList.get(position).getCountry().isEmpty() ? arrayList.get(position).getCountry() : "");

        // Both extras are read from the list when the card is tapped, using the position captured
        // when the row was bound.
        holder.cvMemberUploadVideos.setOnClickListener(view -> {
            mContext.startActivity(new Intent(mContext, MemberUploadVideosActivity.class).putExtra("orgID",arrayList.get(position).getOrganisationId()).putExtra("orgName",arrayList.get(position).getOrganisation()));
        });

    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows.
        return arrayList == null ? 0 : arrayList.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView ivBg, ivYoutube;
        TextView tvTitle, tvCountry, tvCountryValue;

        CardView cvMemberUploadVideos;

        public MyViewHolder(View itemView) {
            super(itemView);
            ivBg = itemView.findViewById(R.id.ivBg);
            ivYoutube = itemView.findViewById(R.id.ivYoutube);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            // the language row of the shared layout shows the country here
            tvCountry = itemView.findViewById(R.id.tvLanguage);
            tvCountryValue = itemView.findViewById(R.id.tvLanguageValue);
            cvMemberUploadVideos = itemView.findViewById(R.id.cvMemberUploadVideos);

            // Hidden once per holder; bind never shows it again, so no org row displays it.
            ivYoutube.setVisibility(View.GONE);
            tvCountry.setVisibility(View.VISIBLE);
            tvCountryValue.setVisibility(View.VISIBLE);

            // The label is the same for every row, so it is set at creation and bind writes only
            // the value view.
            tvCountry.setText("Country: ");

        }
    }
}
