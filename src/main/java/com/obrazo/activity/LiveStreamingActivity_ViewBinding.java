/*
 * Looks up the back, Facebook and YouTube icons and the header text by id under a root view and
 * stores them in LiveStreamingActivity's fields. unbind sets the same four fields back to null and
 * clears target, which serves as the bound flag, so a second unbind throws IllegalStateException.
 */
package com.obrazo.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrazo.R;

public class LiveStreamingActivity_ViewBinding implements Unbinder {
    private LiveStreamingActivity target;

    public LiveStreamingActivity_ViewBinding(LiveStreamingActivity target) {
        // The decor view is read from the activity's window, so this form is meant for use once
        // the content view is set.
        this(target, target.getWindow().getDecorView());
    }

    public LiveStreamingActivity_ViewBinding(LiveStreamingActivity target, View source) {
        this.target = target;
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
        target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tvHeader, "field 'tvHeader'", TextView.class);
        target.ivFacebook = Utils.findRequiredViewAsType(source, R.id.ivFacebook, "field 'ivFacebook'", ImageView.class);
        target.ivYoutube = Utils.findRequiredViewAsType(source, R.id.ivYoutube, "field 'ivYoutube'", ImageView.class);
    }

    @Override
    public void unbind() {
        LiveStreamingActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.ivBack = null;
        target.tvHeader = null;
        target.ivFacebook = null;
        target.ivYoutube = null;
    }
}
