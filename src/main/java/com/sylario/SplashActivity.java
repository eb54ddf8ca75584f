/*
 * Entry screen that registers itself as Base's app context and sets up Facebook login. A logged-in
 * user is sent straight to HomeActivity with any navigation extras carried over, and the splash
 * screen closes. Anyone else gets the login controls. The Facebook login result reaches
 * FacebookLoginCallback through onActivityResult and callbackManager, and startFacebookLogin opens
 * the login dialog at most once per activity instance.
 */
package com.sylario;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.widget.TextView;

import com.facebook.CallbackManager;
import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.login.LoginManager;

import java.util.Arrays;

public class SplashActivity extends FragmentActivity {

    CallbackManager callbackManager;

    boolean loginStarted = false, termsConfirmed = false;

    Intent homeIntent;

    public static SplashActivity getInstance() {
        // The cast works only while Base's app context is this activity, as set in onCreate;
        // otherwise it throws ClassCastException, which requestLogin swallows along with any other
        // exception.
        return (SplashActivity) Base.getAppContext();
    }

    public static void requestLogin() {
        try {
            getInstance().termsConfirmed = true;
            getInstance().startFacebookLogin();
        } catch (Exception e) {
        }
    }

    final void startFacebookLogin() {
        // loginStarted is never reset here, so only the first call on an instance opens the login
        // dialog.
        if (!loginStarted) {
            loginStarted = true;
            LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("public_profile", "email", "user_location", "user_friends", "user_posts"));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passing the result on to callbackManager is what delivers the login outcome to
        // FacebookLoginCallback.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Base.setAppContext(this);
        setContentView(R.layout.activity_login);

        FacebookSdk.sdkInitialize(getApplicationContext());
        callbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(callbackManager,
                new FacebookLoginCallback(this));

        Class gotoActivity = LoginActivity.class;
        if (Api.isLoggedIn())
            gotoActivity = HomeActivity.class;

        homeIntent = new Intent(this, gotoActivity);
        homeIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        if (getIntent() != null) {
            // Navigation extras, for example from a tapped notification, are passed on to the next
            // screen.
            Navigator.copyNavigationExtras(getIntent(), homeIntent);
        }

        if (Api.isLoggedIn()) {
            startActivity(homeIntent);
            finish();
        } else {
            findViewById(R.id.fb_btn).setOnClickListener(new SplashClickListener(this));

            TextView textView = ((TextView) findViewById(R.id.login_txt));
            SpannableStringBuilder span = new SpannableStringBuilder(textView.getText().toString());

            ClickableSpan clickableSpan = new LoginButtonClickListener(this);
            // The last word of login_txt becomes clickable and bold: in "Already registered?
            // Login" the span covers "Login". With no space, lastIndexOf gives -1 and the span
            // covers the whole text.
            span.setSpan(clickableSpan, span.toString().lastIndexOf(" ") + 1, span.length(), 0);
            span.setSpan(new StyleSpan(Typeface.BOLD), span.toString().lastIndexOf(" ") + 1, span.length(), 0);

            textView.setText(span, TextView.BufferType.SPANNABLE);

            // LinkMovementMethod is needed for the ClickableSpan to receive taps.
            textView.setMovementMethod(LinkMovementMethod.getInstance());

            findViewById(R.id.signin_btn).setOnClickListener(new SigninButtonClickListener(this));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Logs an app activation event with the Facebook SDK each time this screen resumes.
        AppEventsLogger.activateApp(this);
    }

}
