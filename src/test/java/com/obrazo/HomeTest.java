/*
 * Robolectric tests of the home screen, run against the local VideoNetworkServer that ServerTest
 * starts. Each test opens HomeActivity as the seeded member through home(), then drives the bottom
 * navigation, the tiles, the top-video slider or this week's list. Retrofit answers and fragment
 * transactions land on the main looper, so waitFor polls before each assertion that depends on
 * them. shown() reports which fragment the navigation host displays. Started screens are read from
 * the activity shadow, whose queue hands out each started intent once.
 */
package com.obrazo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.obrazo.activity.ArchiveActivity;
import com.obrazo.activity.ChannelsActivity;
import com.obrazo.activity.LiveStreamingActivity;
import com.obrazo.activity.VideoDetailsActivity;
import com.obrazo.models.response.top_videos.TopVideoPojo;
import com.obrazo.ui.explore.ExploreFragment;
import com.obrazo.ui.home.HomeFragment;
import com.obrazo.ui.notification.NotificationFragment;
import com.obrazo.ui.profile.ProfileFragment;
import com.obrazo.ui.subscription.SubscriptionFragment;

import org.junit.Test;
import org.robolectric.annotation.Config;


/** Home: bottom navigation, tiles, the top-video slider and this week's list. */
public class HomeTest extends ServerTest {
    /**
     * The navigation controller gives only the destination id. The host keeps the displayed
     * fragment instance as the primary navigation fragment of its child fragment manager, so that
     * is where the instance is read.
     */
    private static Fragment shown(HomeActivity home) {
        return home.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment).getChildFragmentManager().getPrimaryNavigationFragment();
    }

    @Test
    public void bottomNavigationShowsEachDestination() {
        HomeActivity home = home();
        // The start destination is checked before any selection, so the loop below proves each
        // switch and not only the initial state.
        assertEquals(R.id.navigation_home, Navigation.findNavController(home, R.id.nav_host_fragment).getCurrentDestination().getId());
        assertTrue(shown(home) instanceof HomeFragment);
        BottomNavigationView nav = home.findViewById(R.id.nav_view);
        // items[i] must lead to fragments[i]. Home comes last, so the loop also covers returning
        // to the start destination, and each selection differs from the tab shown before it.
        int[] items = {R.id.navigation_explore, R.id.navigation_subscription, R.id.navigation_notification, R.id.navigation_profile, R.id.navigation_home};
        Class<?>[] fragments = {ExploreFragment.class, SubscriptionFragment.class, NotificationFragment.class, ProfileFragment.class, HomeFragment.class};
        for (int i = 0; i < items.length; i++) {
            nav.setSelectedItemId(items[i]);
            Class<?> fragment = fragments[i];
            // Navigation commits its fragment transaction on the main looper, so the test polls
            // until the expected class is shown, then checks the controller agrees.
            waitFor(() -> fragment.isInstance(shown(home)));
            assertEquals(items[i], Navigation.findNavController(home, R.id.nav_host_fragment).getCurrentDestination().getId());
        }
    }

    @Test
    public void subscriptionAndNotificationTabsShowTheirTexts() {
        HomeActivity home = home();
        BottomNavigationView nav = home.findViewById(R.id.nav_view);
        nav.setSelectedItemId(R.id.navigation_subscription);
        // The fragment's view is attached only after the transaction runs, so findViewById stays
        // null until then and the cast below would fail without this wait.
        waitFor(() -> home.findViewById(R.id.text_subscription) != null);
        assertEquals("This is subscription fragment", ((TextView) home.findViewById(R.id.text_subscription)).getText().toString());
        nav.setSelectedItemId(R.id.navigation_notification);
        waitFor(() -> home.findViewById(R.id.text_notifications) != null);
        assertEquals("Notifications", ((TextView) home.findViewById(R.id.text_notifications)).getText().toString());
    }

    @Test
    public void backLeavesTheApp() {
        HomeActivity home = home();
        // Home is the root screen, so back is expected to finish the activity rather than pop a
        // destination.
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void tilesOpenTheirScreens() {
        HomeActivity home = home();
        // tiles[i] must open screens[i]. Tiles are plain clicks with no server call, so the intent
        // is there at once.
        int[] tiles = {R.id.cLayoutNetworks, R.id.cLayoutLiveStreaming, R.id.cLayoutArchive};
        Class<?>[] screens = {ChannelsActivity.class, LiveStreamingActivity.class, ArchiveActivity.class};
        for (int i = 0; i < tiles.length; i++) {
            home.findViewById(tiles[i]).performClick();
            // Reading the next started activity removes it from the shadow's queue, so each pass
            // sees only the intent its own click started.
            assertEquals(screens[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
    }

    private static boolean isDot(ImageView dot, int drawable) {
        // Drawables loaded from the same resource share a ConstantState, so comparing those states
        // tells which resource a dot shows without comparing pixels.
        return dot.getDrawable().getConstantState().equals(ContextCompat.getDrawable(dot.getContext(), drawable).getConstantState());
    }

    @Test
    public void sliderHoldsTheLinkedTopVideosAndAdvances() {
        HomeActivity home = home();
        ViewPager2 slider = home.findViewById(R.id.viewPager);
        LinearLayout dots = home.findViewById(R.id.indicator);
        // The adapter is set only when the top-video answer arrives, so this waits on the network
        // round trip.
        waitFor(() -> slider.getAdapter() != null);
        // the seed's top videos: two with a link, one without
        assertEquals(2, slider.getAdapter().getItemCount());
        // There is one dot per slider page, and the first is active before anything moves.
        assertEquals(2, dots.getChildCount());
        assertTrue(isDot((ImageView) dots.getChildAt(0), R.drawable.active_dot));
        assertTrue(isDot((ImageView) dots.getChildAt(1), R.drawable.non_active_dot));

        // Nothing is clicked, so reaching page 1 shows the slider advances by itself as looper
        // time passes, and the active dot must move with it.
        waitFor(() -> slider.getCurrentItem() == 1);
        assertTrue(isDot((ImageView) dots.getChildAt(1), R.drawable.active_dot));
        assertTrue(isDot((ImageView) dots.getChildAt(0), R.drawable.non_active_dot));

        // after a round trip through the tabs, the new slider alone advances, and wraps
        BottomNavigationView nav = home.findViewById(R.id.nav_view);
        nav.setSelectedItemId(R.id.navigation_notification);
        nav.setSelectedItemId(R.id.navigation_home);
        // Leaving and returning to home recreates the fragment's view, so the wait requires a
        // different ViewPager2 instance that already has its adapter. The old slider's timer must
        // not be what moves the page.
        waitFor(() -> home.findViewById(R.id.viewPager) != slider && ((ViewPager2) home.findViewById(R.id.viewPager)).getAdapter() != null);
        ViewPager2 again = home.findViewById(R.id.viewPager);
        waitFor(() -> again.getCurrentItem() == 1);
        // With two pages, going from 1 back to 0 shows the advance wraps at the last page instead
        // of stopping.
        waitFor(() -> again.getCurrentItem() == 0);
    }

    /** On a French phone too: the date goes with the English month that the server reads. */
    @Test
    @Config(qualifiers = "fr")
    public void thisWeeksVideosOpenTheirDetails() {
        HomeActivity home = home();
        RecyclerView list = home.findViewById(R.id.rvWhatsThisWeek);
        // Waiting for laid-out children as well as an adapter is needed because getChildAt(0)
        // below must return a real row.
        waitFor(() -> list.getAdapter() != null && list.getChildCount() > 0);
        // the seed's videos of this week: Sunday Service Highlights, Youth Camp Recap and the
        // announcement without a link
        assertEquals(3, list.getAdapter().getItemCount());
        // The empty-state text stays hidden when the list has items.
        assertEquals(View.GONE, home.findViewById(R.id.tvIsEmpty).getVisibility());
        list.getChildAt(0).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(VideoDetailsActivity.class.getName(), intent.getComponent().getClassName());
        // The details screen receives the whole video as a serializable "videoObject" extra. Its
        // title and link code show that row 0 maps to the first weekly item.
        TopVideoPojo video = (TopVideoPojo) intent.getSerializableExtra("videoObject");
        assertEquals("Sunday Service Highlights", video.getTitle());
        assertEquals("sunday01", video.getVideoLink());

        // ViewPager2 keeps its pages in an internal RecyclerView as child 0, so a slide's view is
        // reached through that list to click it.
        ViewPager2 slider = home.findViewById(R.id.viewPager);
        ((RecyclerView) slider.getChildAt(0)).getChildAt(0).performClick();
        assertEquals(VideoDetailsActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void noVideosThisWeekShowsTheEmptyText() throws Exception {
        // The server is emptied before home() so the activity's first requests already get empty
        // answers.
        emptyServer();
        HomeActivity home = home();
        // The empty text turns visible only after the empty answer arrives, and at that point the
        // list must be hidden.
        waitFor(() -> home.findViewById(R.id.tvIsEmpty).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, home.findViewById(R.id.rvWhatsThisWeek).getVisibility());
    }
}
