/*
 * Connects the fragment's annotated view fields to the views in an inflated layout and disconnects
 * them again, in ButterKnife's generated form. The constructor looks up each of the eight ids in
 * source and stores the view, cast to its field type, on the target. unbind sets those same fields
 * to null and drops the target. Binding must come first, and unbind may run only once.
 */
package com.obrazo.ui.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrazo.R;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    // The quoted text names the field in the error raised when a view with that id is absent or of
    // another type, so a layout lacking any of these ids fails at bind time.
    target.cLayoutFeatured = Utils.findRequiredViewAsType(source, R.id.cLayoutFeatured, "field 'cLayoutFeatured'", ConstraintLayout.class);
    target.cLayoutNetworks = Utils.findRequiredViewAsType(source, R.id.cLayoutNetworks, "field 'cLayoutNetworks'", ConstraintLayout.class);
    target.cLayoutLiveStreaming = Utils.findRequiredViewAsType(source, R.id.cLayoutLiveStreaming, "field 'cLayoutLiveStreaming'", ConstraintLayout.class);
    target.cLayoutArchive = Utils.findRequiredViewAsType(source, R.id.cLayoutArchive, "field 'cLayoutArchive'", ConstraintLayout.class);
    target.viewPager2 = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager2'", ViewPager2.class);
    target.indicatorlay = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicatorlay'", LinearLayout.class);
    target.tvIsEmpty = Utils.findRequiredViewAsType(source, R.id.tvIsEmpty, "field 'tvIsEmpty'", TextView.class);
    target.rvWhatsThisWeek = Utils.findRequiredViewAsType(source, R.id.rvWhatsThisWeek, "field 'rvWhatsThisWeek'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // A second call throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cLayoutFeatured = null;
    target.cLayoutNetworks = null;
    target.cLayoutLiveStreaming = null;
    target.cLayoutArchive = null;
    target.viewPager2 = null;
    target.indicatorlay = null;
    target.tvIsEmpty = null;
    target.rvWhatsThisWeek = null;
  }
}
