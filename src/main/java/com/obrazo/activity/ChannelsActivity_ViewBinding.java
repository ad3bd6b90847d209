/*
 * Binds ChannelsActivity's back icon, header text and organisation grid by id under a root view,
 * which defaults to the window's decor view, and clears them again in unbind. Each lookup is
 * required, so a missing id makes it throw. After the first unbind, target is null, so a second
 * call throws IllegalStateException.
 */
package com.obrazo.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrazo.R;

public class ChannelsActivity_ViewBinding implements Unbinder {
    private ChannelsActivity target;

    public ChannelsActivity_ViewBinding(ChannelsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ChannelsActivity_ViewBinding(ChannelsActivity target, View source) {
        this.target = target;
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
        target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tvHeader, "field 'tvHeader'", TextView.class);
        target.rvOrg = Utils.findRequiredViewAsType(source, R.id.rvOrg, "field 'rvOrg'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ChannelsActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.ivBack = null;
        target.tvHeader = null;
        target.rvOrg = null;
    }
}
