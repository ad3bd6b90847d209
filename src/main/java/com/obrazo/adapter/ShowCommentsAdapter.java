/*
 * Shows each Comment as a row of the adapter_show_comments layout with the commenter's name, a
 * date string and the comment text. The rows have no click handling; the adapter only maps list
 * positions to text.
 */
package com.obrazo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obrazo.R;
import com.obrazo.models.response.top_videos.Comment;

import java.util.ArrayList;

public class ShowCommentsAdapter extends RecyclerView.Adapter<ShowCommentsAdapter.MyViewHolder> {
    /**
     * Replaced in onCreateViewHolder by the row view's context; no shown method reads it.
     */
    Context mContext;
    private ArrayList<Comment> arrayList;
    public ShowCommentsAdapter(Context mContext, ArrayList<Comment> arrayList) {
        this.mContext = mContext;
        this.arrayList = arrayList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the inflated row itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_show_comments, parent, false);
        mContext = itemView.getContext();
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ShowCommentsAdapter.MyViewHolder holder, int position) {
        // Name, date and comment are each written on every bind, with an empty value giving "", so
        // recycled rows never keep an earlier comment's text.
        holder.tvUserName.setText(arrayList.get(position).getName().isEmpty() ? "" : arrayList.get(position).getName());

        // The date arrives as a ready-made string and is shown as is, with no parsing or
        // formatting here.
        holder.tvDate.setText(arrayList.get(position).getCommentedDatestring().isEmpty() ? "" : arrayList.get(position).getCommentedDatestring());
        holder.tvShowComments.setText(!arrayList.get(position).getComment().isEmpty() ? arrayList.get(position).getComment() : "");
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows instead of throwing.
        return arrayList == null ? 0 : arrayList.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tvUserName, tvDate, tvShowComments;

        public MyViewHolder(View itemView) {
            super(itemView);

            tvUserName = itemView.findViewById(R.id.tvUserName);
            tvDate = itemView.findViewById(R.id.tvDate);
            tvShowComments = itemView.findViewById(R.id.tvShowComments);

        }
    }

}
