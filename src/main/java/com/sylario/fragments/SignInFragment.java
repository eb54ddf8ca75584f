/*
 * Registration and sign-in screen. onActivityCreated binds the form, fills the mail suggestions,
 * builds the tappable terms text and wires the avatar and login button. The avatar opens an image
 * picker; the chosen or captured image comes back through onActivityResult and is loaded into
 * photo with its EXIF orientation applied. The login button's SignInClickListener starts the
 * callback chain (LoginResultCallback, SignInResultCallback, PhotoUploadCallback). Those callbacks
 * read these package-visible fields and unlock the form when they finish. Keyboard mode is pan
 * while the fragment is shown and resize once it pauses.
 */
package com.sylario.fragments;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Patterns;
import android.view.View;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylario.Api;
import com.sylario.AppLog;
import com.sylario.NavigationActivity;
import com.sylario.R;
import com.sylario.SplashActivity;
import com.sylario.Navigator;
import com.brirenex.cavagrande.util.DeviceUtils;
import com.brirenex.cavagrande.util.Utils;

import java.util.ArrayList;

public class SignInFragment extends com.brirenex.cavagrande.fragments.TabbedFragment {

	// DATA

	Button loginButton;
	EditText nameField,surnameField,usernameField,passwordField,password2Field;
	AutoCompleteTextView mailField;
	ImageView avatar;
	CheckBox termsCheck;
	TextView termsText;
	LinearLayout loadLayout;

	// LOGIC

	String photoPath;
	private Uri photoUri=null;
	/**
	 * Holds the file PhotoPickCallback created for a camera shot until the camera result arrives
	 * or is canceled.
	 */
	Uri cameraUri=null;
	/**
	 * The decoded and rotated avatar; SignInResultCallback uploads it as JPEG after login whenever
	 * it is not null.
	 */
	Bitmap photo;

	/**
	 * Decodes photoUri scaled against the display width and rotates it by the EXIF data at
	 * photoPath. Any exception is printed and the assignment skipped, so photo and the avatar keep
	 * their previous state.
	 */
	private void loadPhoto() {
		try {
			photo=Utils.applyExifOrientation(Utils.loadBitmap(photoUri,
				getActivity(),getResources().getDisplayMetrics().widthPixels),new ExifInterface(photoPath));
			avatar.setImageBitmap(photo);
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}

	// FRAGMENT

	@Override
	protected int getLayoutResId() {
		return R.layout.fragment_signin;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode==Activity.RESULT_OK) {
			// 100 is handled as a camera shot and 101 as a gallery pick; with any other code
			// photoPath is unchanged, so an earlier photo is loaded again.
			switch (requestCode) {
				// photo taken with the camera
				case 100:
					// Only a camera file with a path replaces photoUri; otherwise the previous
					// photoUri is used for photoPath.
					if (cameraUri.getPath()!=null) {
						photoUri=cameraUri;
						cameraUri=null;
					}
					photoPath=photoUri.getPath();
					break;
				// image picked from the gallery
				case 101:
					photoUri=data.getData();
					photoPath=Utils.getPath(photoUri,getActivity());
					// When Utils.getPath gives null, the Uri's own path is used, so the EXIF read
					// still has a path.
					if (photoPath==null)
						photoPath=photoUri.getPath();
					break;
				}
			if (photoPath!=null)
				loadPhoto();
		}
		else
			if (resultCode==Activity.RESULT_CANCELED) {
				AppLog.debug("canceled");
				// Dropping the pending camera file keeps a later result from picking up a canceled
				// shot.
				cameraUri=null;
			}
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Pan mode applies while this fragment is attached; onPause() restores ADJUST_RESIZE after
		// calling super, and onResume() pans again.
		activity.getWindow().setSoftInputMode(
			WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
	}

	@Override
	public boolean isLoadable(boolean backStackEmpty) {
		// When true, restarts at the splash screen with navigation extras and finishes this
		// activity. backStackEmpty is returned unchanged.
		if (backStackEmpty) {
			Intent main=new Intent(activity,SplashActivity.class);
			main.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			main.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			if (activity.getIntent()!=null)
				Navigator.copyNavigationExtras(activity.getIntent(),main);
			startActivity(main);
			activity.finish();
		}
		return backStackEmpty;
	}

	@Override
	public void onPause() {
		super.onPause();
		activity.getWindow().setSoftInputMode(
			WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
	}

	@Override
	public void onResume() {
		super.onResume();
		activity.getWindow().setSoftInputMode(
			WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		((NavigationActivity)activity).setPlayEnabled(false);
		AlertDialog imageDialog=Utils.createImagePickerDialog(getActivity(),new PhotoPickCallback(this));

		// IMAGE
		avatar=(ImageView)activity.findViewById(R.id.avatar_img);
		avatar.setOnClickListener(new ShowDialogClickListener(this,imageDialog));

		// FIELD
		nameField=(EditText)activity.findViewById(R.id.name_txt);
		surnameField=(EditText)activity.findViewById(R.id.surname_txt);
		usernameField=(EditText)activity.findViewById(R.id.username_txt);
		// Suggestions are device account names that match the mail pattern, then mails saved by
		// Api. Duplicates are dropped and the first-seen order is kept.
		final ArrayList<String>currentEmails=new ArrayList<>();
		for (Account account : AccountManager.get(activity).getAccounts()) {
			if (Patterns.EMAIL_ADDRESS.matcher(account.name).matches())
				if (!currentEmails.contains(account.name))
					currentEmails.add(account.name);
		}
		for (String mail : Api.getMails())
			if (!currentEmails.contains(mail))
				currentEmails.add(mail);
		mailField=(AutoCompleteTextView)activity.findViewById(R.id.mail_txt);
		ArrayAdapter<String> arrayAdapter=
			new ArrayAdapter<>(activity,R.layout.dropdown_item,currentEmails);
		mailField.setAdapter(arrayAdapter);
		passwordField=(EditText)activity.findViewById(R.id.password_txt);
		password2Field=(EditText)activity.findViewById(R.id.password2_txt);
		password2Field.setOnEditorActionListener(new PasswordEditorActionListener(this));

		// DeviceUtils.dpToPx(16f) is rounded to whole pixels and applied to all four sides of
		// every text field.
		int paddingPixel=Math.round(DeviceUtils.dpToPx(16f,activity));
		nameField.setPadding(paddingPixel,paddingPixel,paddingPixel,paddingPixel);
		surnameField.setPadding(paddingPixel,paddingPixel,paddingPixel,paddingPixel);
		usernameField.setPadding(paddingPixel,paddingPixel,paddingPixel,paddingPixel);
		mailField.setPadding(paddingPixel,paddingPixel,paddingPixel,paddingPixel);
		passwordField.setPadding(paddingPixel,paddingPixel,paddingPixel,paddingPixel);
		password2Field.setPadding(paddingPixel,paddingPixel,paddingPixel,paddingPixel);

		// TERMS
		termsCheck=(CheckBox)activity.findViewById(R.id.terms_chk);
		String declaration1=activity.getResources().getString(R.string.declaration1);
		String declaration2=activity.getResources().getString(R.string.declaration2);
		// The two strings are joined by one space, and the span starts after declaration1 and that
		// space: lengths 10 and 5 give the range 11 to 16. Only declaration2 is colored and
		// tappable.
		SpannableString termsString=
			new SpannableString(declaration1+" "+declaration2);
		termsString.setSpan(new ForegroundColorSpan(0xffbecb9f),
			declaration1.length()+1,declaration1.length()+1+declaration2.length(),0);
		ClickableSpan clickableTerms=new TermsClickableSpan(this);
		termsString.setSpan(clickableTerms,declaration1.length()+1,
			declaration1.length()+1+declaration2.length(),0);

		// BUTTON
		termsText=(TextView)activity.findViewById(R.id.terms_btn);
		// Without LinkMovementMethod the TextView would not pass taps to the ClickableSpan.
		termsText.setMovementMethod(LinkMovementMethod.getInstance());
		termsText.setText(termsString,TextView.BufferType.SPANNABLE);
		loginButton=(Button)activity.findViewById(R.id.login_btn);
		loadLayout=(LinearLayout)activity.findViewById(R.id.load_lay);
		loginButton.setOnClickListener(new SignInClickListener(this));

		// SHOW
		loginButton.setVisibility(View.VISIBLE);
		loginButton.setEnabled(true);
		loadLayout.setVisibility(View.INVISIBLE);
	}
}
