/*
 * Robolectric tests of sign up, sign in, the profile tab, logout, profile update and video
 * posting, run against the local VideoNetworkServer from ServerTest. The helpers type into
 * EditTexts by id, read a field's validation error, and query the server directly through
 * ApiClient with a blocking execute(), so outcomes are proved on the server and not only in the
 * UI. Local validation failures are asserted right after the click. Server-backed results are
 * awaited with waitFor, because Retrofit callbacks run on the main looper. Login state is read
 * back through a new SharePref over the application context.
 */
package com.obrazo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.obrazo.activity.PostVideoActivity;
import com.obrazo.activity.SignInActivity;
import com.obrazo.activity.SignUpActivity;
import com.obrazo.activity.UpdateProfileActivity;
import com.obrazo.activity.WebViewActivity;
import com.obrazo.models.response.ResponseMemberProfileDetails;
import com.obrazo.retro.ApiClient;
import com.obrazo.retro.ApiInterface;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Sign up, sign in, profile, update profile and post video against the server stand-in. */
public class MemberJobsTest extends ServerTest {

    /**
     * setText bypasses the keyboard. The cast also covers AutoCompleteTextView fields, which are
     * EditTexts.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static CharSequence error(Activity activity, int id) {
        // Returns null when the field carries no error, so callers that call toString() on it rely
        // on validation having flagged the field.
        return ((EditText) activity.findViewById(id)).getError();
    }

    private static ResponseMemberProfileDetails profileOnServer(int memberId) throws Exception {
        // execute() blocks on the test thread and needs no looper idling. body() is the parsed
        // profile, or null for a non-2xx answer.
        return ApiClient.getClient().create(ApiInterface.class).apiGETProfileDetails(memberId).execute().body();
    }

    /**
     * Fills every sign-up field with valid values, so a test can blank or change one field and see
     * only that field's check.
     */
    private SignUpActivity filledSignUp() {
        SignUpActivity activity = launch(SignUpActivity.class);
        type(activity, R.id.etFirstName, "Neema");
        type(activity, R.id.etLastName, "Wanjiru");
        type(activity, R.id.etEmailID, "neema@mail.example");
        type(activity, R.id.etMobileNo, "711222333");
        type(activity, R.id.etPin, "4321");
        type(activity, R.id.autoCompleteTextViewCountry, "Kenya");
        type(activity, R.id.etPostCode, "00200");
        return activity;
    }

    /**
     * Enters the credentials and clicks but does not wait. Callers then wait for finishing, a
     * toast or a field error, whichever their case produces.
     */
    private SignInActivity signIn(String mobile, String pin) {
        SignInActivity activity = launch(SignInActivity.class);
        type(activity, R.id.etMobileNo, mobile);
        type(activity, R.id.etPin, pin);
        activity.findViewById(R.id.btnSignIn).performClick();
        return activity;
    }

    @Test
    public void signUpRegistersTheMemberWhoThenSignsIn() {
        SignUpActivity signUp = filledSignUp();
        signUp.findViewById(R.id.btnSignUp).performClick();
        // Registration needs a server round trip, so the test waits for the screen to finish
        // before reading the intent it started.
        waitFor(signUp::isFinishing);
        assertEquals(SignInActivity.class.getName(), shadowOf(signUp).getNextStartedActivity().getComponent().getClassName());

        // Signing in with the number and PIN just registered proves the server stored them.
        SignInActivity signIn = signIn("711222333", "4321");
        waitFor(signIn::isFinishing);
        assertEquals(HomeActivity.class.getName(), shadowOf(signIn).getNextStartedActivity().getComponent().getClassName());
        // The seed's member has id 1, so the newly registered member is expected as id 2. Name and
        // email are stored from the sign-in answer.
        assertEquals(2, sharePref().getMemberID());
        assertEquals("Neema", sharePref().getFirstName());
        assertEquals("Wanjiru", sharePref().getLastName());
        assertEquals("neema@mail.example", sharePref().getEmailID());
    }

    @Test
    public void signUpChecksItsFieldsAndTheTakenMobile() {
        SignUpActivity activity = filledSignUp();
        type(activity, R.id.etPostCode, "");
        activity.findViewById(R.id.btnSignUp).performClick();
        // A blank post code fails locally: the error sits on the field, and no dialog appears
        // because checking comes before any request.
        assertEquals(activity.getString(R.string.error_post_code), error(activity, R.id.etPostCode).toString());
        assertNull(ShadowDialog.getLatestDialog());

        type(activity, R.id.etPostCode, "00200");
        // This number belongs to the seeded member, so the server refuses the registration. The
        // screen stays open and nobody is logged in.
        type(activity, R.id.etMobileNo, "700100200");
        activity.findViewById(R.id.btnSignUp).performClick();
        waitFor(() -> "This mobile number is already registered".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!activity.isFinishing());
        assertFalse(sharePref().isLogin());
    }

    @Test
    public void signInRefusesAWrongOrEmptyPin() {
        // A wrong PIN for an existing number draws a refusal toast from the server. The member id
        // stays 0 and login stays false.
        SignInActivity activity = signIn("700100200", "9999");
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Invalid mobile number or PIN", ShadowToast.getTextOfLatestToast());
        assertEquals(0, sharePref().getMemberID());
        assertFalse(sharePref().isLogin());
        assertTrue(!activity.isFinishing());

        SignInActivity empty = signIn("700100200", "");
        // An empty PIN is caught before any request, so its error can be read straight after the
        // click with no wait.
        assertEquals(empty.getString(R.string.error_pin), error(empty, R.id.etPin).toString());
    }

    @Test
    public void signInLinksToSignUpAndShowsThePin() {
        SignInActivity activity = launch(SignInActivity.class);
        activity.findViewById(R.id.tvNotSignUp).performClick();
        assertEquals(SignUpActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        EditText pin = activity.findViewById(R.id.etPin);
        // tap idles the main looper after clicking, which ButterKnife needs before it accepts
        // another click, so the toggle has run when the transformation method is checked.
        tap(activity.findViewById(R.id.ivEyePassword));
        assertTrue(!(pin.getTransformationMethod() instanceof PasswordTransformationMethod));
    }

    private HomeActivity profileTab() {
        // Selecting the tab starts a profile fetch. A non-empty name means the answer has been
        // bound, and the null check covers the time before the fragment's view exists.
        HomeActivity home = homeTab(R.id.navigation_profile);
        waitFor(() -> {
            TextView name = home.findViewById(R.id.tvUserName);
            return name != null && name.getText().length() > 0;
        });
        return home;
    }

    @Test
    public void profileShowsTheMemberAndOpensItsScreens() {
        HomeActivity home = profileTab();
        // The name view shows first and last name joined by a space.
        assertEquals("Amani Otieno", ((TextView) home.findViewById(R.id.tvUserName)).getText().toString());
        assertEquals("700100200", ((TextView) home.findViewById(R.id.tvMobileNo)).getText().toString());
        assertEquals("amani@mail.example", ((TextView) home.findViewById(R.id.tvEmail)).getText().toString());
        assertEquals("Moi Avenue 1, Nairobi", ((TextView) home.findViewById(R.id.tvAddress)).getText().toString());

        home.findViewById(R.id.cLayoutEditProfile).performClick();
        Intent edit = shadowOf(home).getNextStartedActivity();
        assertEquals(UpdateProfileActivity.class.getName(), edit.getComponent().getClassName());
        // The edit screen receives the fetched profile as a serializable extra, so it can prefill
        // without another request.
        assertEquals("Amani", ((ResponseMemberProfileDetails) edit.getSerializableExtra("get_profile_details")).getFirstName());
        home.findViewById(R.id.cLayoutPostVideo).performClick();
        assertEquals(PostVideoActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        home.findViewById(R.id.cLayoutTermsConditions).performClick();
        Intent terms = shadowOf(home).getNextStartedActivity();
        // Terms and privacy open the same web screen and differ only in the "url" extra.
        assertEquals(WebViewActivity.class.getName(), terms.getComponent().getClassName());
        assertEquals("http://ministry-site.example/terms.html", terms.getStringExtra("url"));
        home.findViewById(R.id.cLayoutPrivacyPolicy).performClick();
        assertEquals("http://ministry-site.example/privicy-policy.html", shadowOf(home).getNextStartedActivity().getStringExtra("url"));
    }

    @Test
    public void logoutAsksThenClearsTheMember() {
        HomeActivity home = profileTab();
        home.findViewById(R.id.cLayoutLogout).performClick();
        // Logout asks first. Only the positive button clears the stored member and returns to
        // sign-in.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // tap runs the looper so the button's handler has cleared the id and started sign-in
        // before the assertions.
        tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(0, sharePref().getMemberID());
        assertEquals(SignInActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    private UpdateProfileActivity updateProfile() throws Exception {
        // The id is stored and the profile extra is fetched from the server, so the screen starts
        // as it would when opened from the profile tab.
        sharePref().setMemberID(MEMBER);
        Intent intent = new Intent().putExtra("get_profile_details", profileOnServer(MEMBER));
        return launch(UpdateProfileActivity.class, intent);
    }

    @Test
    public void updateProfileShowsTheDetailsAndThePin() throws Exception {
        UpdateProfileActivity activity = updateProfile();
        assertEquals("Amani", ((EditText) activity.findViewById(R.id.etFirstName)).getText().toString());
        assertEquals("Moi Avenue 1, Nairobi", ((EditText) activity.findViewById(R.id.etAddress)).getText().toString());
        assertEquals("1234", ((EditText) activity.findViewById(R.id.etPin)).getText().toString());
        EditText pin = activity.findViewById(R.id.etPin);
        // The stored PIN is prefilled and masked. Two taps on the eye icon must reveal it and then
        // mask it again.
        tap(activity.findViewById(R.id.ivEyePassword));
        assertTrue(!(pin.getTransformationMethod() instanceof PasswordTransformationMethod));
        tap(activity.findViewById(R.id.ivEyePassword));
        assertTrue(pin.getTransformationMethod() instanceof PasswordTransformationMethod);
    }

    @Test
    public void updateProfileSavesOnTheServer() throws Exception {
        UpdateProfileActivity activity = updateProfile();
        // Only the address changes, and the server is then read back directly to prove the update
        // was sent, not just shown.
        type(activity, R.id.etAddress, "Kenyatta Road 5");
        activity.findViewById(R.id.btnUpdate).performClick();
        waitFor(activity::isFinishing);
        assertEquals("Kenyatta Road 5", profileOnServer(MEMBER).getAddress());
    }

    @Test
    public void updateProfileNeedsEveryField() throws Exception {
        UpdateProfileActivity activity = updateProfile();
        // Blanking a single required field blocks the update. The email field is the case used
        // here, and the screen must stay open.
        type(activity, R.id.etEmailID, "");
        activity.findViewById(R.id.btnUpdate).performClick();
        assertEquals(activity.getString(R.string.error_email_id), error(activity, R.id.etEmailID).toString());
        assertTrue(!activity.isFinishing());
    }

    /** On a French phone too: the date goes with the English month that the server reads. */
    @Test
    @Config(qualifiers = "fr")
    public void postVideoStoresItForTheMember() throws Exception {
        // Posting is done for the stored member, so the id is set before launch.
        sharePref().setMemberID(MEMBER);
        PostVideoActivity activity = launch(PostVideoActivity.class);
        type(activity, R.id.etTitle, "Harvest Festival");
        // The first click has a title but no link, so only the link's error is expected and
        // nothing is sent.
        activity.findViewById(R.id.btnUpdate).performClick();
        assertEquals(activity.getString(R.string.error_post_video_link), error(activity, R.id.etLink).toString());

        type(activity, R.id.etLink, "https://youtu.be/harvest9");
        activity.findViewById(R.id.btnUpdate).performClick();
        waitFor(activity::isFinishing);
        // The explore list is read from the server and scanned for a video with both the new title
        // and the new link. |= keeps a match found earlier in the loop.
        boolean stored = false;
        for (com.obrazo.models.response.top_videos.TopVideoPojo video : ApiClient.getClient().create(ApiInterface.class).apiGETExploreVideos().execute().body()) {
            stored |= "Harvest Festival".equals(video.getTitle()) && "https://youtu.be/harvest9".equals(video.getVideoLink());
        }
        assertTrue(stored);
    }
}
