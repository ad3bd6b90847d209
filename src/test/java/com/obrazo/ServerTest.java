package com.obrazo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.obrazo.utils.SharePref;
import com.squareup.picasso.PicassoProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.StringReader;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import videonetwork.VideoNetworkServer;

/**
 * Runs each test against a fresh server stand-in that the app reaches through the https proxy
 * settings.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTest {
    /** The member that the seed holds. */
    protected static final int MEMBER = 1;

    protected VideoNetworkServer server;
    private final List<ActivityController<?>> launched = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        // Android creates the manifest's providers before the app starts; Robolectric does not.
        Robolectric.setupContentProvider(PicassoProvider.class, "com.obrazo.com.squareup.picasso");
        server = new VideoNetworkServer(VideoNetworkServer.defaultSeed(), 0);
        server.useAsHttpsProxy();
    }

    @After
    public void stopServer() throws Exception {
        // ButterKnife allows the next click once the main looper has run.
        shadowOf(Looper.getMainLooper()).idle();
        for (ActivityController<?> controller : launched) {
            controller.pause().stop().destroy();
        }
        server.stop();
    }

    /** Clicks, then lets the main looper run, as between two taps. */
    protected static void tap(android.view.View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Restarts the server with no organisations, members or videos. */
    protected void emptyServer() throws Exception {
        server.stop();
        server = new VideoNetworkServer(new StringReader("{\"Organisations\":[],\"Members\":[],\"Videos\":[]}"), 0);
        server.useAsHttpsProxy();
    }

    /** Home as the seed's member opens it. */
    protected HomeActivity home() {
        sharePref().setMemberID(MEMBER);
        return launch(HomeActivity.class);
    }

    /** Home with the given tab of the bottom navigation chosen. */
    protected HomeActivity homeTab(int tab) {
        HomeActivity home = home();
        ((BottomNavigationView) home.findViewById(R.id.nav_view)).setSelectedItemId(tab);
        return home;
    }

    protected static SharePref sharePref() {
        return new SharePref(RuntimeEnvironment.getApplication());
    }

    /** Runs the main looper, where Retrofit's answers arrive, until the condition holds. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
    }

    /** Opens the screen as Android would; it is closed after the test. */
    protected <T extends Activity> T launch(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent.setClassName("com.obrazo", screen.getName())).setup();
        launched.add(controller);
        return controller.get();
    }

    protected <T extends Activity> T launch(Class<T> screen) {
        return launch(screen, new Intent());
    }
}
