/*
 * Wires ArchiveActivity's views. The constructor looks up each required view by id under the given
 * root and assigns it to the activity's field, and unbind sets those fields back to null. The
 * single-argument constructor uses the window's decor view as the root, so it is meant for use
 * after the content view is set.
 */
package com.obrazo.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrazo.R;

public class ArchiveActivity_ViewBinding implements Unbinder {
    private ArchiveActivity target;

    public ArchiveActivity_ViewBinding(ArchiveActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ArchiveActivity_ViewBinding(ArchiveActivity target, View source) {
        this.target = target;
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
        target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tvHeader, "field 'tvHeader'", TextView.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
        target.tvMemberUploadVideosEmpty = Utils.findRequiredViewAsType(source, R.id.tvMemberUploadVideosEmpty, "field 'tvMemberUploadVideosEmpty'", TextView.class);
        target.rvMemberUploadVideos = Utils.findRequiredViewAsType(source, R.id.rvMemberUploadVideos, "field 'rvMemberUploadVideos'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ArchiveActivity target = this.target;
        // target doubles as the bound flag: it is non-null from construction until the first
        // unbind, so a second unbind throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.ivBack = null;
        target.tvHeader = null;
        target.etSearch = null;
        target.tvMemberUploadVideosEmpty = null;
        target.rvMemberUploadVideos = null;
    }
}
