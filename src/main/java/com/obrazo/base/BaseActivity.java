/*
 * The YouTube link helpers here pass straight to BaseFragment's static versions, so both share one
 * parsing rule. showPDialog and hidePDialog share a single dialog per activity, so each request
 * should pair them: show before the call and hide in every callback.
 */
package com.obrazo.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.obrazo.activity.WebViewActivity;

/**
 * Common helpers of the screens: progress dialog, toast, network and response checks, and the
 * in-app web screen.
 */
public class BaseActivity extends AppCompatActivity {
    /**
     * Made on first use and reused; it cannot be cancelled, so only hidePDialog removes it.
     */
    private ProgressDialog progressDialog;

    public void showPDialog(String message) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setCancelable(false);
        }
        progressDialog.setMessage(message);
        progressDialog.show();
    }

    public void hidePDialog() {
        // Does nothing if the dialog was never made or is already hidden, so a callback may call
        // it without checking first.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        // No active network gives null, which counts as not connected.
        return networkInfo != null && networkInfo.isConnected();
    }

    public boolean isApiSuccess(int code) {
        // Any 2xx counts: 200 and 204 pass, while 199 and 304 do not.
        return code >= 200 && code < 300;
    }

    public String getStringValue(int resId) {
        return getString(resId);
    }

    public void navigateWebView(String url, String title) {
        startActivity(new Intent(this, WebViewActivity.class).putExtra("url", url).putExtra("title", title));
    }

    public static String getYoutubeVideoIdFromUrl(String inUrl) {
        return BaseFragment.getYoutubeVideoIdFromUrl(inUrl);
    }

    public static String getYoutubeThumbnailUrlFromVideoUrl(String inUrl) {
        return BaseFragment.getYoutubeThumbnailUrlFromVideoUrl(inUrl);
    }
}
