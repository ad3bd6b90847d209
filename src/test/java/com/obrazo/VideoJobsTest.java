/*
 * Robolectric tests of the video screens against the local VideoNetworkServer: the channel grid,
 * an organisation's videos, the archive, the explore tab, video details with likes and comments,
 * and live streaming. loaded() waits until a list has an adapter and laid-out rows, since rows
 * come from Retrofit answers on the main looper. title() reads a row's tvTitle. Screens that
 * receive an empty list show a dialog, checked by emptyDialogLeaves. assertRebindDropsTheImage
 * checks that four adapters reset a reused row's image. Intents taken from the shadow are
 * relaunched with launch(), so the next screen gets the exact extras the previous one sent.
 */
package com.obrazo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obrazo.activity.ArchiveActivity;
import com.obrazo.activity.ChannelsActivity;
import com.obrazo.activity.LiveStreamingActivity;
import com.obrazo.activity.MemberUploadVideoDetailsActivity;
import com.obrazo.activity.MemberUploadVideosActivity;
import com.obrazo.activity.VideoDetailsActivity;
import com.obrazo.activity.WebViewActivity;
import com.obrazo.adapter.MemberUploadVideoAdapter;
import com.obrazo.adapter.SliderAdapter;
import com.obrazo.adapter.WeekNewsAdapter;
import com.obrazo.models.response.top_videos.Comment;
import com.obrazo.models.response.top_videos.TopVideoPojo;
import com.obrazo.retro.ApiClient;
import com.obrazo.retro.ApiInterface;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

/** Channels, organisation videos, archive, explore, video details and live streaming. */
public class VideoJobsTest extends ServerTest {

    private static RecyclerView loaded(Activity activity, int id) {
        RecyclerView list = activity.findViewById(id);
        // getChildCount counts only laid-out rows, so waiting for it makes getChildAt below return
        // real views.
        waitFor(() -> list.getAdapter() != null && list.getChildCount() > 0);
        return list;
    }

    private static String title(RecyclerView list, int position) {
        // position indexes laid-out children, not adapter positions. The two match only while the
        // list is unscrolled.
        return ((TextView) list.getChildAt(position).findViewById(R.id.tvTitle)).getText().toString();
    }

    /** The empty-list dialog: its text, and that its OK leaves the screen. */
    private static String emptyDialogLeaves(Activity activity) {
        // The latest dialog may still be the loading dialog, so the wait also needs the empty
        // dialog's OK view. tvQuantity holds its message.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tvOK) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        String text = ((TextView) dialog.findViewById(R.id.tvQuantity)).getText().toString();
        dialog.findViewById(R.id.tvOK).performClick();
        // OK must finish the screen, not just dismiss the dialog.
        assertTrue(activity.isFinishing());
        return text;
    }

    @Test
    public void channelsListTheOrganisationsAndOpenTheirVideos() {
        ChannelsActivity activity = launch(ChannelsActivity.class);
        RecyclerView grid = loaded(activity, R.id.rvOrg);
        // The seed has three organisations, laid out two per row. Child 1 is the second
        // organisation.
        assertEquals(3, grid.getAdapter().getItemCount());
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals("Grace Network", title(grid, 1));
        grid.getChildAt(1).findViewById(R.id.cvMemberUploadVideos).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(MemberUploadVideosActivity.class.getName(), intent.getComponent().getClassName());
        // Clicking the card passes the organisation's id and name as "orgID" and "orgName", the
        // same extras organisationVideos builds by hand.
        assertEquals(2, intent.getIntExtra("orgID", 0));
        assertEquals("Grace Network", intent.getStringExtra("orgName"));
    }

    @Test
    public void noChannelsShowTheDialog() throws Exception {
        emptyServer();
        // The server is emptied before launch, so the first request already sees no organisations.
        assertEquals("No channels at the moment.", emptyDialogLeaves(launch(ChannelsActivity.class)));
    }

    private MemberUploadVideosActivity organisationVideos(int orgId, String name) {
        sharePref().setMemberID(MEMBER);
        return launch(MemberUploadVideosActivity.class, new Intent().putExtra("orgID", orgId).putExtra("orgName", name));
    }

    @Test
    public void organisationVideosOpenTheirDetails() {
        MemberUploadVideosActivity activity = organisationVideos(1, "Hope Channel");
        // The header comes from the "orgName" extra, before any server answer.
        assertEquals("Hope Channel", ((TextView) activity.findViewById(R.id.tvHeader)).getText().toString());
        RecyclerView list = loaded(activity, R.id.rvMemberUploadVideos);
        // newest first: Sunday Service Highlights, Choir Practice, Easter Concert
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("Choir Practice", title(list, 1));
        list.getChildAt(1).findViewById(R.id.cvMemberUploadVideos).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(MemberUploadVideoDetailsActivity.class.getName(), intent.getComponent().getClassName());
        // The started intent is relaunched, so the details screen gets the extras the list built.
        // Its web view loads the embed address made from the video's link code.
        Activity details = launch(MemberUploadVideoDetailsActivity.class, intent);
        assertEquals("Choir Practice", ((TextView) details.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("https://www.youtube.com/embed/choir02", shadowOf((WebView) details.findViewById(R.id.wvVideo)).getLastLoadedUrl());
    }

    @Test
    public void organisationWithoutVideosShowsTheDialog() {
        // Organisation 3 has no videos in the seed, so the empty dialog appears. Its text is not
        // checked here.
        emptyDialogLeaves(organisationVideos(3, "Light Media"));
    }

    /** On a French phone too: the date goes with the English month that the server reads. */
    @Test
    @Config(qualifiers = "fr")
    public void archiveListsThisWeeksVideosAndSearchesTheirTitles() {
        ArchiveActivity activity = launch(ArchiveActivity.class);
        RecyclerView list = loaded(activity, R.id.rvMemberUploadVideos);
        // since Monday: Sunday Service Highlights and Youth Camp Recap
        assertEquals(2, list.getAdapter().getItemCount());
        ((EditText) activity.findViewById(R.id.etSearch)).setText("yOuTh");
        // Filtering happens at once and ignores case: a mixed-case query narrows the adapter
        // immediately. The rows need a layout pass, hence the wait below.
        assertEquals(1, list.getAdapter().getItemCount());
        waitFor(() -> list.getChildCount() == 1);
        assertEquals("Youth Camp Recap", title(list, 0));
        list.getChildAt(0).findViewById(R.id.cvMemberUploadVideos).performClick();
        assertEquals(MemberUploadVideoDetailsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void emptyArchiveShowsTheDialogUnlessTheScreenWasLeft() throws Exception {
        emptyServer();
        emptyDialogLeaves(launch(ArchiveActivity.class));

        // the server answers once the test lets go of it, after the screen was left
        Dialog loading;
        // Launch and back happen while the test holds the server. The answer can only arrive after
        // the screen is finishing, and the loading dialog must then close.
        synchronized (server) {
            ArchiveActivity left = launch(ArchiveActivity.class);
            loading = ShadowDialog.getLatestDialog();
            left.onBackPressed();
        }
        waitFor(() -> !loading.isShowing());
        // The loading dialog is still the latest dialog, which proves no empty dialog was shown
        // for the screen that was left.
        assertSame(loading, ShadowDialog.getLatestDialog());
    }

    /** A row bound again, to an item with no image, shows the placeholder and not the earlier image. */
    private static <H extends RecyclerView.ViewHolder> void assertRebindDropsTheImage(RecyclerView.Adapter<H> adapter, int position, Activity activity) {
        // A new holder gets a red ColorDrawable, as if left over from an earlier item bound to
        // this row.
        H row = adapter.createViewHolder(new FrameLayout(activity), 0);
        ImageView image = row.itemView.findViewById(R.id.ivBg);
        image.setImageDrawable(new ColorDrawable(Color.RED));
        adapter.bindViewHolder(row, position);
        // After binding, the red drawable must be gone, so the adapter sets its placeholder even
        // when the item has no image.
        assertFalse(image.getDrawable() instanceof ColorDrawable);
    }

    @Test
    public void rowsOfItemsWithoutAnImageShowThePlaceholder() {
        ChannelsActivity channels = launch(ChannelsActivity.class);
        // the seed's third organisation has no logo
        assertRebindDropsTheImage(loaded(channels, R.id.rvOrg).getAdapter(), 2, channels);
        ArrayList<TopVideoPojo> noThumbnail = new ArrayList<>();
        // Built by hand with an empty thumbnail string. The other fields only need to be valid for
        // binding.
        noThumbnail.add(new TopVideoPojo(9, 1, "Plain", "plain09", "", "English", "Kenya", false, false, 0, "14-Dec-2026", new ArrayList<>()));
        assertRebindDropsTheImage(new SliderAdapter(channels, noThumbnail, null), 0, channels);
        assertRebindDropsTheImage(new WeekNewsAdapter(channels, noThumbnail), 0, channels);
        assertRebindDropsTheImage(new MemberUploadVideoAdapter(channels, noThumbnail), 0, channels);
    }

    private HomeActivity exploreTab() {
        HomeActivity home = homeTab(R.id.navigation_explore);
        // etSearch exists only once the explore fragment's view is attached.
        waitFor(() -> home.findViewById(R.id.etSearch) != null);
        return home;
    }

    @Test
    public void exploreListsTheLinkedVideosAndSearches() {
        HomeActivity home = exploreTab();
        RecyclerView list = loaded(home, R.id.rvMemberUploadVideos);
        // four of the five seeded videos have a link
        assertEquals(4, list.getAdapter().getItemCount());
        ((EditText) home.findViewById(R.id.etSearch)).setText("CONCERT");
        // An upper-case query still matches one title, so the search ignores case.
        assertEquals(1, list.getAdapter().getItemCount());
        waitFor(() -> list.getChildCount() == 1);
        list.getChildAt(0).findViewById(R.id.cvMemberUploadVideos).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        // The details screen gets the whole video as the "videoObject" extra.
        assertEquals("Easter Concert", ((TopVideoPojo) intent.getSerializableExtra("videoObject")).getTitle());
    }

    @Test
    public void noExploresShowTheEmptyText() throws Exception {
        emptyServer();
        HomeActivity home = exploreTab();
        // The empty text view is in the layout from the start, so it is found at once. Only its
        // visibility waits for the empty answer.
        TextView empty = home.findViewById(R.id.tvMemberUploadVideosEmpty);
        waitFor(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals("No Explores at the moment.", empty.getText().toString());
    }

    /**
     * Builds the video and one comment locally, so the screen renders details without fetching
     * them. Network id 1 is the one likesOnServer looks up.
     */
    private VideoDetailsActivity details() {
        sharePref().setMemberID(MEMBER);
        Comment comment = new Comment();
        comment.setName("Baraka");
        comment.setComment("Blessed");
        comment.setCommentedDatestring("01-Dec-2026");
        ArrayList<Comment> comments = new ArrayList<>();
        comments.add(comment);
        TopVideoPojo video = new TopVideoPojo(1, 1, "Sunday Service Highlights", "sunday01", "http://img.youtube.com/vi/sunday01/0.jpg",
                "English", "Kenya", false, true, 0, "14-Dec-2026", comments);
        return launch(VideoDetailsActivity.class, new Intent().putExtra("videoObject", video));
    }

    @Test
    public void detailsShowTheVideoAndItsComments() {
        VideoDetailsActivity activity = details();
        assertEquals("Sunday Service Highlights", ((TextView) activity.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("14-Dec-2026", ((TextView) activity.findViewById(R.id.tvDate)).getText().toString());
        // The web view loads the embed address built from the link code.
        assertEquals("https://www.youtube.com/embed/sunday01", shadowOf((WebView) activity.findViewById(R.id.wvVideo)).getLastLoadedUrl());
        RecyclerView comments = loaded(activity, R.id.rvComments);
        assertEquals("Baraka", ((TextView) comments.getChildAt(0).findViewById(R.id.tvUserName)).getText().toString());
    }

    private int likesOnServer() throws Exception {
        // Scans the explore list for network id 1 and fails the test when it is missing, rather
        // than returning a default.
        for (TopVideoPojo video : ApiClient.getClient().create(ApiInterface.class).apiGETExploreVideos().execute().body()) {
            if (video.getNetworkId() == 1) {
                return video.getLikesCount();
            }
        }
        throw new AssertionError("video 1 not on the server");
    }

    @Test
    public void likeThenLikeAgainGoesUpThenBack() throws Exception {
        VideoDetailsActivity activity = details();
        TextView likes = activity.findViewById(R.id.tvLikes);
        Button like = activity.findViewById(R.id.btnLike);
        like.performClick();
        // Each click is a server round trip. The label shows the count followed by "Likes", and
        // the button flips between the like and unlike strings, with the server count checked each
        // time.
        waitFor(() -> likes.getText().toString().equals("1 Likes"));
        assertEquals(activity.getString(R.string.unlike), like.getText().toString());
        assertEquals(1, likesOnServer());
        like.performClick();
        waitFor(() -> likes.getText().toString().equals("0 Likes"));
        assertEquals(activity.getString(R.string.like), like.getText().toString());
        assertEquals(0, likesOnServer());
    }

    @Test
    public void postedCommentAppearsWithTheMembersName() {
        VideoDetailsActivity activity = details();
        EditText comment = activity.findViewById(R.id.etComment);
        activity.findViewById(R.id.btnSend).performClick();
        // An empty comment is rejected locally: the field error is set and no dialog opens.
        assertEquals(activity.getString(R.string.error_comment), comment.getError().toString());
        assertNull(ShadowDialog.getLatestDialog());

        comment.setText("Amen to that");
        activity.findViewById(R.id.btnSend).performClick();
        RecyclerView comments = activity.findViewById(R.id.rvComments);
        // A cleared field marks a successful send.
        waitFor(() -> comment.getText().length() == 0);
        // After the send the list holds one row, the new comment, and no longer the comment passed
        // in the extra. That row shows the logged-in member's name.
        waitFor(() -> comments.getChildCount() == 1 && ((TextView) comments.getChildAt(0).findViewById(R.id.tvShowComments)).getText().toString().equals("Amen to that"));
        assertEquals("Amani Otieno", ((TextView) comments.getChildAt(0).findViewById(R.id.tvUserName)).getText().toString());
    }

    @Test
    public void liveStreamingOpensFacebookAndShowsTheYoutubeNotice() {
        LiveStreamingActivity activity = launch(LiveStreamingActivity.class);
        activity.findViewById(R.id.ivFacebook).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        WebViewActivity web = launch(WebViewActivity.class, intent);
        assertEquals("Facebook", ((TextView) web.findViewById(R.id.tvHeader)).getText().toString());
        // The first social icon starts the web screen. Relaunching its intent checks the header
        // and the page it receives.
        assertEquals("https://www.facebook.com/pg/exampleministry/community/?ref=page_internal", shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());

        activity.findViewById(R.id.ivYoutube).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The other icon shows a notice dialog instead. Its OK only dismisses, leaving the screen
        // open, unlike the empty-list dialogs.
        assertTrue(((TextView) dialog.findViewById(R.id.tvQuantity)).getText().toString().startsWith("No live streaming available"));
        dialog.findViewById(R.id.tvOK).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());
    }
}
