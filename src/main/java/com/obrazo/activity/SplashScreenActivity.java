/*
 * Shows a full-screen splash, makes sure location, camera and storage permissions are granted, and
 * then routes to the home or sign-in screen. checkPermissions either asks the system for the
 * missing ones or, when none are missing, calls onRequestPermissionsResult itself with every
 * result granted, so both paths meet in that method. After 1.5 seconds the stored member id
 * decides the next screen, and onDestroy cancels that pending jump.
 */
package com.obrazo.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.obrazo.HomeActivity;
import com.obrazo.R;
import com.obrazo.utils.SharePref;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SplashScreenActivity extends AppCompatActivity {

    Context mContext=this;
    SharePref sharePref;
    /**
     * Created with the activity on the main thread, so posted jobs run there.
     */
    private final Handler handler = new Handler();

    /**
     * Identifies this screen's permission request when the result comes back.
     */
    private static final int REQUEST_CODE_ASK_PERMISSIONS = 1;
    private static final String[] REQUIRED_SDK_PERMISSIONS = new String[] {
        Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before the window flags and the layout. When nothing is missing it only posts a
        // delayed task, and that task reads sharePref 1.5 seconds later, after the assignment
        // below has run.
        checkPermissions();
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_splash_screen_activity);
        sharePref = new SharePref(mContext);


    }

    protected void checkPermissions() {

        final List<String> missingPermissions = new ArrayList<String>(); // only adds permissions we don't have already
        for (final String permission : REQUIRED_SDK_PERMISSIONS) {
            final int result = ContextCompat.checkSelfPermission(this, permission);
            if (result != PackageManager.PERMISSION_GRANTED) {
                missingPermissions.add(permission);
            }
        }

        if (!missingPermissions.isEmpty()) { // request all missing permissions
            final String[] permissions = missingPermissions
                    .toArray(new String[missingPermissions.size()]);
            ActivityCompat.requestPermissions(this, permissions, REQUEST_CODE_ASK_PERMISSIONS);

        } else {
            // The synthetic results line up one for one with REQUIRED_SDK_PERMISSIONS, so the
            // shared handler sees five grants.
            final int[] grantResults = new int[REQUIRED_SDK_PERMISSIONS.length];
            Arrays.fill(grantResults, PackageManager.PERMISSION_GRANTED);
            onRequestPermissionsResult(REQUEST_CODE_ASK_PERMISSIONS, REQUIRED_SDK_PERMISSIONS,
                    grantResults);
        }
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode,
                                           final String[] permissions, final int[] grantResults) {

        if (requestCode == REQUEST_CODE_ASK_PERMISSIONS) {
            // Scans from the last entry, so the refusal named in the toast is the one with the
            // highest index. An empty result, as when the request is cancelled, skips the loop and
            // goes straight to navigation.
            for (int index = permissions.length - 1; index >= 0; --index) {
                if (grantResults[index] != PackageManager.PERMISSION_GRANTED) {

                    Toast.makeText(this, "Required permission '" + permissions[index]
                            + "' not granted, exiting", Toast.LENGTH_LONG).show();
                    // A single refusal closes the splash without opening another screen.
                    finish();
                    return;
                }
            }
            checkIsLoggedInOut();

        }
    }

    private void checkIsLoggedInOut() {
        handler.postDelayed(() -> {
            // A member id above zero is taken as signed in; zero or below goes to sign-in. Both
            // branches finish the splash, so back does not return to it.
            if(sharePref.getMemberID() > 0){
                startActivity(new Intent(mContext,HomeActivity.class));
                finish();
            }else {
                startActivity(new Intent(mContext,SignInActivity.class));
                finish();
            }
        }, 1500);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A splash screen that was left opens nothing.
        handler.removeCallbacksAndMessages(null);
    }
}
