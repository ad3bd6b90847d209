/*
 * Connects MemberUploadVideosActivity's four annotated view fields to the views in its layout and
 * releases them again. The one-argument constructor searches the activity's decor view, and the
 * two-argument one searches any given root. Either one fails if a required id is missing or its
 * view has the wrong type. unbind nulls the fields and drops the activity reference, so it can run
 * only once.
 */
package com.obrazo.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrazo.R;

public class MemberUploadVideosActivity_ViewBinding implements Unbinder {
  private MemberUploadVideosActivity target;

  public MemberUploadVideosActivity_ViewBinding(MemberUploadVideosActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MemberUploadVideosActivity_ViewBinding(MemberUploadVideosActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tvHeader, "field 'tvHeader'", TextView.class);
    target.tvMemberUploadVideosEmpty = Utils.findRequiredViewAsType(source, R.id.tvMemberUploadVideosEmpty, "field 'tvMemberUploadVideosEmpty'", TextView.class);
    target.rvMemberUploadVideos = Utils.findRequiredViewAsType(source, R.id.rvMemberUploadVideos, "field 'rvMemberUploadVideos'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MemberUploadVideosActivity target = this.target;
    // A second unbind finds target already null and throws, which flags double release instead of
    // silently ignoring it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvHeader = null;
    target.tvMemberUploadVideosEmpty = null;
    target.rvMemberUploadVideos = null;
  }
}
