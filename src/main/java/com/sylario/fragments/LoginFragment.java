/*
 * Builds the email and password login form and leaves its behaviour to small listener classes that
 * read its package-visible view fields. The click listener validates and submits, the callback
 * unlocks the form, and the focus listeners flag empty fields. The email field suggests device
 * account names that look like addresses plus the saved mails. It is prefilled with the last mail,
 * and the avatar view shows the image for that address. With an empty back stack, isLoadable hands
 * over to SplashActivity instead of showing the form.
 */
package com.sylario.fragments;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Patterns;
import android.view.View;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.sylario.Api;
import com.sylario.NavigationActivity;
import com.sylario.Navigator;
import com.sylario.R;
import com.sylario.SplashActivity;
import com.brirenex.cavagrande.util.DeviceUtils;
import com.brirenex.cavagrande.fragments.TabbedFragment;

import java.util.ArrayList;

/**
 * Login screen; the hosting activity must be a NavigationActivity, because d casts it.
 */
public class LoginFragment extends TabbedFragment {
    /**
     * These fields are package-visible because LoginClickListener, LoginCallback and the other
     * listeners read and toggle them directly; they stay null until onActivityCreated.
     */
    ImageView avatarView;
    AutoCompleteTextView emailInput;
    EditText passwordInput;
    TextView forgotPasswordButton;
    Button loginButton;
    LinearLayout loadingLayout;

    @Override
    protected int getLayoutResId() {

        return R.layout.fragment_login;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The window pans instead of resizing while this screen is attached; onPause sets resize
        // back, and onResume pans again.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    @Override
    public boolean isLoadable(boolean backStackEmpty) {

        // With the back stack empty this activity hands over to SplashActivity, clearing
        // activities above it and carrying the navigation extras, then finishes.
        if (backStackEmpty) {
            Intent intent = new Intent(activity, SplashActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (activity.getIntent() != null)
                Navigator.copyNavigationExtras(activity.getIntent(), intent);
            startActivity(intent);
            activity.finish();
        }

        // Returns true exactly when the handover above ran.
        return backStackEmpty;
    }

    @Override
    public void onPause() {
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);

        ((NavigationActivity)activity).setPlayEnabled(false);
        avatarView = (ImageView) activity.findViewById(R.id.avatar_img);
        // The suggestion list holds device accounts whose names match the email pattern first,
        // then saved mails, and both loops skip names already present.
        ArrayList<String> accounts = new ArrayList<String>();

        for (Account account : AccountManager.get(activity).getAccounts()) {
            if (Patterns.EMAIL_ADDRESS.matcher(account.name).matches() && !accounts.contains(account.name)) {
                accounts.add(account.name);
            }
        }
        for (String mail : Api.getMails()) {
            if (!accounts.contains(mail)) {
                accounts.add(mail);
            }
        }

        emailInput = (AutoCompleteTextView) activity.findViewById(R.id.mail_txt);
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(activity, R.layout.dropdown_item, accounts);

        emailInput.setAdapter(adapter);
        // The field is prefilled before the listeners are attached on the next lines, so this
        // setText does not reach LoginEmailTextWatcher.
        emailInput.setText(Api.getLastMail());
        emailInput.setOnFocusChangeListener(new LoginEmailFocusListener(this));
        emailInput.addTextChangedListener(new LoginEmailTextWatcher(this));
        ImageLoader.getInstance().displayImage(Api.getAvatar(emailInput.getText().toString()), avatarView);

        passwordInput = (EditText) activity.findViewById(R.id.password_txt);
        passwordInput.setOnEditorActionListener(new LoginEditorActionListener(this));
        // When an email is already filled in, focus moves straight to the password field.
        if (!emailInput.getText().toString().equals(""))
            passwordInput.requestFocus();
        passwordInput.setOnFocusChangeListener(new LoginPasswordFocusListener(this));

        // 16 dp is converted to pixels and rounded to the nearest int, then used on all four sides
        // of both fields.
        int padding = Math.round(DeviceUtils.dpToPx(16.0f, activity));
        emailInput.setPadding(padding, padding, padding, padding);
        passwordInput.setPadding(padding, padding, padding, padding);


        forgotPasswordButton = (TextView) activity.findViewById(R.id.helpass_btn);
        forgotPasswordButton.setOnClickListener(new ForgotPasswordListener(this));

        loginButton = (Button) activity.findViewById(R.id.login_btn);
        loadingLayout = (LinearLayout) activity.findViewById(R.id.load_lay);
        // These lines reset the form to its idle state: the button is shown and enabled, and the
        // loading view is hidden.
        loginButton.setOnClickListener(new LoginClickListener(this));
        loginButton.setVisibility(View.VISIBLE);
        loginButton.setEnabled(true);
        loadingLayout.setVisibility(View.INVISIBLE);
    }
}
