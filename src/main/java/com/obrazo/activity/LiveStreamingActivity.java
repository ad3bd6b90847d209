/*
 * Offers two live-streaming sources behind icons. The Facebook icon opens a fixed page through the
 * base class's web view navigation, and only when a network connection is present. The YouTube
 * icon does no network work and always shows a fixed notice that no stream is available. Closing
 * that notice keeps the user on this screen, unlike the empty-result dialogs elsewhere, which
 * leave their screens.
 */
package com.obrazo.activity;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obrazo.R;
import com.obrazo.base.BaseActivity;

import java.util.Objects;

public class LiveStreamingActivity extends BaseActivity {
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.ivFacebook)
    ImageView ivFacebook;
    @BindView(R.id.ivYoutube)
    ImageView ivYoutube;
    @BindView(R.id.tvHeader)
    TextView tvHeader;
    private Context mContext = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_streaming);
        ButterKnife.bind(this);
        this.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                LiveStreamingActivity.this.onBackClicked(view);
            }
        });
        this.tvHeader.setText(R.string.live_streaming);
        this.ivFacebook.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                LiveStreamingActivity.this.onFacebookClicked(view);
            }
        });
        this.ivYoutube.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                LiveStreamingActivity.this.onYoutubeClicked(view);
            }
        });
    }

    public void onBackClicked(View v) {
        onBackPressed();
    }

    public void onFacebookClicked(View v) {
        // Without a connection the tap does nothing, and no message is shown here.
        if (isNetworkConnected()) {
            navigateWebView("https://www.facebook.com/pg/exampleministry/community/?ref=page_internal", "Facebook");
        }
    }

    public void onYoutubeClicked(View v) {
        // A new dialog is built on every tap, so repeated taps each create their own instance.
        final Dialog dialog = new Dialog(this.mContext);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Not cancelable, so back presses and outside touches leave it open until OK is pressed.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.layout_alert_dialog);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ((TextView) dialog.findViewById(R.id.tvQuantity)).setText("No live streaming available at the moment, please check your notifications, for live updates.");
        dialog.findViewById(R.id.tvOK).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                LiveStreamingActivity.this.onDialogOkClicked(dialog, view);
            }
        });
        dialog.show();
    }

    /**
     * Only dismisses the dialog; the user stays on the live-streaming screen.
     */
    public void onDialogOkClicked(Dialog dialog, View v) {
        dialog.dismiss();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
