/*
 * Connects ExploreFragment's view fields to the inflated layout: the constructor looks each view
 * up by id and assigns it, and unbind sets them back to null. Lookups fail with an exception
 * naming the field if a view is missing or of another type.
 */
package com.obrazo.ui.explore;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrazo.R;

public class ExploreFragment_ViewBinding implements Unbinder {
  private ExploreFragment target;

  @UiThread
  public ExploreFragment_ViewBinding(ExploreFragment target, View source) {
    this.target = target;

    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    target.tvMemberUploadVideosEmpty = Utils.findRequiredViewAsType(source, R.id.tvMemberUploadVideosEmpty, "field 'tvMemberUploadVideosEmpty'", TextView.class);
    target.rvMemberUploadVideos = Utils.findRequiredViewAsType(source, R.id.rvMemberUploadVideos, "field 'rvMemberUploadVideos'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ExploreFragment target = this.target;
    // A second unbind throws, because target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.tvMemberUploadVideosEmpty = null;
    target.rvMemberUploadVideos = null;
  }
}
