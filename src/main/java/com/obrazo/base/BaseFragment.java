package com.obrazo.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.obrazo.activity.WebViewActivity;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Common helpers of the tabs: progress dialog, toast, network and response checks, dialogs, the
 * in-app web screen, and the YouTube id and thumbnail of a video link.
 */
public class BaseFragment extends Fragment {
    private ProgressDialog progressDialog;

    public void showPDialog(String message) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setCancelable(false);
        }
        progressDialog.setMessage(message);
        progressDialog.show();
    }

    public void hidePDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public void showToast(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    public boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) requireActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    public boolean isApiSuccess(int code) {
        return code >= 200 && code < 300;
    }

    public void showDialog(Context context, String title, String message,
                           String positiveText, DialogInterface.OnClickListener positiveListener,
                           String negativeText, DialogInterface.OnClickListener negativeListener,
                           boolean cancelable) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(positiveText, positiveListener)
                .setNegativeButton(negativeText, negativeListener)
                .setCancelable(cancelable)
                .show();
    }

    public void navigateWebView(String url, String title) {
        startActivity(new Intent(getActivity(), WebViewActivity.class).putExtra("url", url).putExtra("title", title));
    }

    /*
      Builds the YouTube thumbnail URL for the given video URL.
    */
    public static String getYoutubeThumbnailUrlFromVideoUrl(String inUrl) {
        // If no id can be extracted, string concatenation puts the text "null" into the path.
        return "http://img.youtube.com/vi/" + getYoutubeVideoIdFromUrl(inUrl) + "/0.jpg";
    }

    /**
     * Returns null for a null link, as for a link with no id. For a youtu.be link, returns
     * the text after the last '/'. For other links, returns the text after watch?v=, /videos/ or
     * embed/, up to the first #, & or ?. For example, "watch?v=abc123&t=10" gives "abc123".
     * Returns null when no marker is found.
     */
    public static String getYoutubeVideoIdFromUrl(String inUrl) {
        if (inUrl == null) {
            return null;
        }
        // Removed first so this suffix never ends up in a short-link id.
        inUrl = inUrl.replace("&feature=youtu.be", "");
        if (inUrl.toLowerCase().contains("youtu.be")) {
            // The check ignores case, but the id is cut from the original text, so its case is
            // kept.
            return inUrl.substring(inUrl.lastIndexOf("/") + 1);
        }
        // The match may be zero characters, so "embed/?x" gives an empty string rather than null.
        String pattern = "(?<=watch\\?v=|/videos/|embed\\/)[^#\\&\\?]*";
        Pattern compiledPattern = Pattern.compile(pattern);
        Matcher matcher = compiledPattern.matcher(inUrl);

        if (matcher.find()) {
            return matcher.group();
        }

        return null;
    }
}
