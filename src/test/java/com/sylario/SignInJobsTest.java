/*
 * Drives the sign-in activities reached from the launcher under Robolectric. setUp launches the
 * splash screen with no Facebook account on the device, and each test fills fields through small
 * helpers and clicks, settling after each click. It then checks field errors, toasts, dialogs, the
 * next started activity, the "settings" shared preferences and StandInServer's shared state. The
 * screens follow one path: splash, then the log-in or sign-up form, then home, and
 * StartRunner.next picks up each activity as it starts. FacebookSdk.deviceAccount chooses which
 * Facebook identity a log-in sees, and the server's users and tokens show what each reply changed.
 */
package com.sylario;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.Spannable;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.AccessToken;
import com.facebook.FacebookSdk;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import betapp.State;
import betapp.StandInServer;

/**
 * The sign-in jobs from the launcher: e-mail log-in, sign-up, password reset, Facebook log-in and
 * log-out, with the checks each form and reply makes.
 */
@RunWith(RobolectricTestRunner.class)
public class SignInJobsTest {

    /**
     * The launched splash screen; pref() reads the shared preferences through it.
     */
    SplashActivity splash;

    @Before
    public void setUp() throws Exception {
        StartRunner.begin();
        // Cleared before launch, so a Facebook log-in finds no account unless a test sets one.
        FacebookSdk.deviceAccount = null;
        splash = StartRunner.launch();
        StartRunner.settle();
    }

    /**
     * Sets the text directly, so no key events or focus changes take place.
     */
    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    static String error(Activity a, int id) {
        // The concatenation turns a missing error into the string "null", so the comparison always
        // has a string.
        return "" + ((TextView) a.findViewById(id)).getError();
    }

    static void click(Activity a, int id) throws Exception {
        a.findViewById(id).performClick();
        // Every helper click settles, so the asserts that follow see the result of the click.
        StartRunner.settle();
    }

    String pref(String key) {
        // Missing keys read as "", so asserting "" holds whether a token was removed or never
        // saved.
        return splash.getSharedPreferences("settings", Context.MODE_PRIVATE).getString(key, "");
    }

    /** The splash screen's log-in link, the last word of login_txt. */
    static Activity openLogIn(SplashActivity splash) throws Exception {
        TextView link = splash.findViewById(R.id.login_txt);
        Spannable text = (Spannable) link.getText();
        // The link is a span inside the text, so the first ClickableSpan's onClick is called
        // directly instead of clicking the whole view.
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(link);
        return StartRunner.next(splash);
    }

    /**
     * Submits the given address with the password "secret" and returns the log-in activity, so
     * callers take the next activity from it.
     */
    static Activity logIn(SplashActivity splash, String mail) throws Exception {
        Activity login = openLogIn(splash);
        type(login, R.id.mail_txt, mail);
        type(login, R.id.password_txt, "secret");
        click(login, R.id.login_btn);
        return login;
    }

    @Test
    public void logInWithEmail() throws Exception {
        Activity login = logIn(splash, "alice@example.com");
        assertEquals(HomeActivity.class, StartRunner.next(login).getClass());
        // A successful log-in saves the user id, a token the server maps back to user 1, and the
        // name and address.
        assertEquals("1", pref("user_id"));
        assertEquals(1, (int) StandInServer.state.tokens.get(pref("token")));
        assertEquals("Alice Rossi", pref("name"));
        assertEquals("alice@example.com", pref("mail"));
    }

    @Test
    public void emailLogInFlagsEmptyFieldsAndShowsTheServersRefusal() throws Exception {
        Activity login = openLogIn(splash);
        String empty = login.getString(R.string.error_empty_field);
        // The checks run in field order: an empty mail is flagged first, and the password only
        // once mail is filled.
        click(login, R.id.login_btn);
        assertEquals(empty, error(login, R.id.mail_txt));
        type(login, R.id.mail_txt, "alice@example.com");
        click(login, R.id.login_btn);
        assertEquals(empty, error(login, R.id.password_txt));
        type(login, R.id.password_txt, "wrong");
        click(login, R.id.login_btn);
        // A refused log-in shows the server's message as a toast, re-enables the form, starts no
        // activity and saves no token.
        assertEquals("Wrong e-mail or password", ShadowToast.getTextOfLatestToast());
        assertTrue(login.findViewById(R.id.login_btn).isEnabled());
        assertTrue(login.findViewById(R.id.mail_txt).isEnabled());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertEquals("", pref("token"));
    }

    @Test
    public void signUpWithPhoto() throws Exception {
        click(splash, R.id.signin_btn);
        Activity form = StartRunner.next(splash);
        type(form, R.id.name_txt, "Erin");
        type(form, R.id.surname_txt, "Gialli");
        type(form, R.id.username_txt, "erin");
        type(form, R.id.mail_txt, "erin@example.com");
        type(form, R.id.password_txt, "pw");
        type(form, R.id.password2_txt, "pw");
        TextView termsLink = form.findViewById(R.id.terms_btn);
        ((Spannable) termsLink.getText()).getSpans(0, termsLink.length(), ClickableSpan.class)[0].onClick(termsLink);
        StartRunner.settle();
        Dialog terms = ShadowDialog.getLatestDialog();
        // The terms arrive as HTML loaded with loadDataWithBaseURL, so the check reads the data
        // string that was passed in.
        String html = shadowOf((WebView) terms.findViewById(R.id.al_web)).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("virtual coins"));
        // Closing the terms does not tick the box, so terms_chk is clicked separately.
        terms.findViewById(R.id.al_next_btn).performClick();
        assertFalse(terms.isShowing());
        form.findViewById(R.id.terms_chk).performClick();

        // The avatar opens the picker; the gallery's answer comes back to the activity.
        form.findViewById(R.id.avatar_img).performClick();
        // Picker item 1 is the gallery and item 0 the camera.
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(1);
        Intent gallery = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
        File image = writeImage(new File(form.getCacheDir(), "me.png"));
        // receiveResult delivers the file Uri as if the gallery had answered.
        shadowOf(form).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));

        click(form, R.id.login_btn);
        assertEquals(HomeActivity.class, StartRunner.next(form).getClass());
        State.User erin = StandInServer.state.userByEmail("erin@example.com");
        assertEquals("Erin", erin.firstName);
        assertEquals("" + erin.id, pref("user_id"));
        // The uploaded photo must be stored in the server's images under the new user's photo key.
        assertNotNull(StandInServer.state.images.get(erin.photo));
    }

    static File writeImage(File file) throws Exception {
        try (FileOutputStream out = new FileOutputStream(file)) {
            // An 8 by 8 PNG gives a real image file that can be decoded.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    @Test
    public void signUpPhotoFromTheCamera() throws Exception {
        click(splash, R.id.signin_btn);
        Activity form = StartRunner.next(splash);
        ImageView avatar = form.findViewById(R.id.avatar_img);
        avatar.performClick();
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);
        Intent camera = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The camera writes to the path given in EXTRA_OUTPUT, and the result carries no data, so
        // the avatar is filled from that file only once the result arrives.
        writeImage(new File(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()));
        assertNull(avatar.getDrawable());
        shadowOf(form).receiveResult(camera, Activity.RESULT_OK, null);
        assertNotNull(avatar.getDrawable());
    }

    @Test
    public void signUpFlagsEachFieldInTurnThenTheServerRefusesATakenEmail() throws Exception {
        click(splash, R.id.signin_btn);
        Activity form = StartRunner.next(splash);
        String empty = form.getString(R.string.error_empty_field);
        // Each submit flags the first empty field in this order, and filling it moves the error on
        // to the next field.
        int[] fields = {R.id.name_txt, R.id.surname_txt, R.id.username_txt, R.id.mail_txt, R.id.password_txt, R.id.password2_txt};
        // "px" differs from "pw", so the password mismatch is reported only after every field is
        // filled.
        String[] values = {"Erin", "Gialli", "erin", "bob@example.com", "pw", "px"};
        for (int i = 0; i < fields.length; i++) {
            click(form, R.id.login_btn);
            assertEquals(empty, error(form, fields[i]));
            type(form, fields[i], values[i]);
        }
        click(form, R.id.login_btn);
        assertEquals(form.getString(R.string.error_non_matching_password), error(form, R.id.password2_txt));
        type(form, R.id.password2_txt, "pw");
        click(form, R.id.login_btn);
        // The terms box is checked last and takes the same empty-field error.
        assertEquals(empty, error(form, R.id.terms_chk));
        form.findViewById(R.id.terms_chk).performClick();
        click(form, R.id.login_btn);
        assertEquals("This e-mail is already registered", ShadowToast.getTextOfLatestToast());
        assertTrue(form.findViewById(R.id.login_btn).isEnabled());
        assertNull(shadowOf(form).getNextStartedActivity());
        // The address is already taken, so the user count stays at 4 and no user is added.
        assertEquals(4, StandInServer.state.users.size());
    }

    @Test
    public void resetPassword() throws Exception {
        Activity login = openLogIn(splash);
        type(login, R.id.mail_txt, "");
        login.findViewById(R.id.helpass_btn).performClick();
        Dialog restore = ShadowDialog.getLatestDialog();
        TextView mail = restore.findViewById(R.id.al_mail_btn);
        restore.findViewById(R.id.sign_in_button).performClick();
        // An empty reset field shows error_field_required, a different string from the log-in
        // form's empty-field error.
        assertEquals(login.getString(R.string.error_field_required), "" + mail.getError());
        mail.setText("bob@example.com");
        restore.findViewById(R.id.sign_in_button).performClick();
        StartRunner.settle();
        // A valid address closes the reset dialog and opens a message dialog that names the
        // address.
        assertFalse(restore.isShowing());
        Dialog message = ShadowDialog.getLatestDialog();
        assertTrue(message.isShowing());
        assertEquals("We sent the instructions to reset your password to bob@example.com", ((TextView) message.findViewById(R.id.al_msg_txt)).getText().toString());
    }

    @Test
    public void logInWithFacebook() throws Exception {
        // Facebook id 1001 belongs to existing user 3, so no terms step follows.
        FacebookSdk.deviceAccount = new AccessToken("1001", "fb-token");
        click(splash, R.id.fb_btn);
        // Home is two starts away from the splash screen, so next is applied twice.
        assertEquals(HomeActivity.class, StartRunner.next(StartRunner.next(splash)).getClass());
        assertEquals("3", pref("user_id"));
    }

    @Test
    public void facebookNewcomerConfirmsAgeAndTerms() throws Exception {
        FacebookSdk.deviceAccount = new AccessToken("2002", "fb-token");
        click(splash, R.id.fb_btn);
        Dialog terms = ShadowDialog.getLatestDialog();
        String html = shadowOf((WebView) terms.findViewById(R.id.al_web)).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("virtual coins"));
        CheckBox box = terms.findViewById(R.id.terms_chk);
        terms.findViewById(R.id.al_next_btn).performClick();
        // Continuing without the tick shows an error on the box, keeps the dialog open and creates
        // no user.
        assertEquals(splash.getString(R.string.error_empty_field), "" + box.getError());
        assertTrue(terms.isShowing());
        assertEquals(4, StandInServer.state.users.size());
        box.performClick();
        terms.findViewById(R.id.al_next_btn).performClick();
        StartRunner.settle();
        assertFalse(terms.isShowing());
        assertEquals(HomeActivity.class, StartRunner.next(StartRunner.next(splash)).getClass());
        // The first new account lands at index 4 after the four existing users.
        State.User created = StandInServer.state.users.get(4);
        assertEquals("2002", created.fbId);
        assertEquals("" + created.id, pref("user_id"));
    }

    @Test
    public void facebookWithoutAnAccountIsCancelledAndCanStartAgain() throws Exception {
        click(splash, R.id.fb_btn);
        // With no account the attempt is cancelled: the splash screen stays open and starts
        // nothing.
        assertFalse(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
        FacebookSdk.deviceAccount = new AccessToken("1001", "fb-token");
        click(splash, R.id.fb_btn);
        assertTrue(splash.isFinishing());
        assertEquals("3", pref("user_id"));
    }

    @Test
    public void logOut() throws Exception {
        State.User alice = StandInServer.state.user(1);
        // A selection in alice's slip makes bets_btn visible on home, so emptying
        // BetsActivity.bets at log-out can be checked.
        alice.slip.add(StandInServer.state.selection(501));
        Activity home = StartRunner.next(logIn(splash, "alice@example.com"));
        assertTrue(home.findViewById(R.id.bets_btn).isShown());
        String token = pref("token");
        click(home, R.id.menu_btn);
        click(home, R.id.logout_btn);
        assertEquals(home.getString(R.string.logging_out), ShadowToast.getTextOfLatestToast());
        assertEquals("", pref("token"));
        // Log-out removes the token both from preferences and from the server's token map.
        assertFalse(StandInServer.state.tokens.containsKey(token));
        assertEquals(0, BetsActivity.bets.size());
        // The splash screen again, and its log-in form suggests the address used.
        SplashActivity again = (SplashActivity) StartRunner.next(home);
        AutoCompleteTextView mail = openLogIn(again).findViewById(R.id.mail_txt);
        assertEquals("alice@example.com", mail.getText().toString());
        // The address used is kept as the first suggestion in the log-in form's autocomplete.
        assertEquals("alice@example.com", mail.getAdapter().getItem(0));
    }

    @Test
    public void anEndedSessionLogsOut() throws Exception {
        // commit writes synchronously, so the launch sees a stored session whose token is not in
        // the server's token map.
        splash.getSharedPreferences("settings", Context.MODE_PRIVATE).edit().putString("user_id", "1").putString("token", "token-ended").commit();
        Activity home = StartRunner.next(StartRunner.launch());
        // The ended session sends home back to the splash screen and clears the stored token.
        assertEquals(SplashActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertEquals("", pref("token"));
    }
}
