/*
 * Robolectric tests of the splash screen. With the five permissions granted, it waits and then
 * opens sign-in, or home when a member id is stored. A refused permission closes it.
 * openedAfterDelay pins the timing: after 1400 ms of looper time nothing has started, and after
 * 200 ms more the screen has finished.
 */
package com.obrazo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.pm.PackageManager;



import com.obrazo.activity.SignInActivity;
import com.obrazo.activity.SplashScreenActivity;
import com.obrazo.utils.SharePref;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;


@RunWith(RobolectricTestRunner.class)
public class SplashScreenActivityTest {
    /**
     * Granted before launch, so these tests follow the path where the permissions are already
     * held.
     */
    private static final String[] PERMISSIONS = {
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE};

    private String openedAfterDelay() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(PERMISSIONS);
        SplashScreenActivity activity = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        // The delay must fall between 1400 and 1600 ms. Nothing is started after the first step,
        // and finishing is required after the second.
        ShadowLooper.idleMainLooper(1400, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        ShadowLooper.idleMainLooper(200, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertTrue(activity.isFinishing());
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void allGrantedAndNoMemberOpensSignInAfterTheDelay() {
        assertEquals(SignInActivity.class.getName(), openedAfterDelay());
    }

    @Test
    public void storedMemberOpensHome() {
        // Only the stored id matters here. Id 7 goes to home with no server involved.
        new SharePref(RuntimeEnvironment.getApplication()).setMemberID(7);
        assertEquals(HomeActivity.class.getName(), openedAfterDelay());
    }

    @Test
    public void refusedPermissionClosesTheSplash() {
        // No permissions are granted, so setup leaves a pending request that the test answers
        // below.
        ActivityController<SplashScreenActivity> controller = Robolectric.buildActivity(SplashScreenActivity.class).setup();
        SplashScreenActivity activity = controller.get();
        String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        int[] results = new int[asked.length];
        // Only the first asked permission is denied. The rest stay 0, which is PERMISSION_GRANTED,
        // so one refusal is enough to close.
        results[0] = PackageManager.PERMISSION_DENIED;
        activity.onRequestPermissionsResult(shadowOf(activity).getLastRequestedPermission().requestCode, asked, results);
        assertTrue(activity.isFinishing());
    }
}
