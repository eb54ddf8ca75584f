/*
 * Handles the login reply in the sign-in chain. A non-null user becomes Api's current user, and
 * its credentials, profile and mail are saved. If SignInFragment holds a photo, it is encoded as
 * JPEG at quality 90 and uploaded as the avatar, and PhotoUploadCallback finishes the flow.
 * Otherwise it returns home at once. Every path without an upload hides the loader and re-enables
 * each form input.
 */
package com.sylario.fragments;

import android.graphics.Bitmap;
import android.view.View;

import com.sylario.Api;
import com.sylario.Base;
import com.sylario.Navigator;
import com.sylario.objects.CompetitionUser;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import org.json.JSONObject;

class SignInResultCallback extends com.brirenex.cavagrande.util.RequestListener<CompetitionUser> {
final LoginResultCallback host;
SignInResultCallback(LoginResultCallback host){this.host=host;}
@Override
public void onResult(final CompetitionUser resultUser) {
	// A null user means the login gave no account; the form is unlocked and the screen stays open.
	if (resultUser!=null) {
		Base.mixpanel.a("first login standard", new JSONObject());
		Api.currentUser=resultUser;
		Api.saveCredentials(resultUser.id+"", resultUser.token);
		Api.saveProfile(resultUser.getDisplayName(), resultUser.getAvatarUrl());
		Api.saveMail(resultUser.email);
		if (host.host.host.photo!=null) {
			// The bitmap is encoded in memory and wrapped in a stream, so no temporary file is
			// written; the upload passes it with the names file.jpg and file.
			ByteArrayOutputStream baos=new ByteArrayOutputStream();
			host.host.host.photo.compress(Bitmap.CompressFormat.JPEG,90,baos);
			byte[] photoBytes=baos.toByteArray();
			InputStream inputStream=new ByteArrayInputStream(photoBytes);
			Api.uploadAvatarRequest()
				.withSession()
				.setFile("file"+".jpg","file",inputStream)
				.execute(com.brirenex.cavagrande.util.CachePolicy.WEB_NO_CACHE,new PhotoUploadCallback(this));
		}
		else {
			Navigator.returnHome();
			host.host.host.loadLayout.setVisibility(View.INVISIBLE);
			host.host.host.loginButton.setVisibility(View.VISIBLE);
			host.host.host.loginButton.setEnabled(true);
			host.host.host.avatar.setEnabled(true);
			host.host.host.nameField.setEnabled(true);
			host.host.host.surnameField.setEnabled(true);
			host.host.host.usernameField.setEnabled(true);
			host.host.host.mailField.setEnabled(true);
			host.host.host.passwordField.setEnabled(true);
			host.host.host.password2Field.setEnabled(true);
			host.host.host.termsCheck.setEnabled(true);
			host.host.host.termsText.setEnabled(true);
		}
	}
	else {
		host.host.host.loadLayout.setVisibility(View.INVISIBLE);
		host.host.host.loginButton.setVisibility(View.VISIBLE);
		host.host.host.loginButton.setEnabled(true);
		host.host.host.avatar.setEnabled(true);
		host.host.host.nameField.setEnabled(true);
		host.host.host.surnameField.setEnabled(true);
		host.host.host.usernameField.setEnabled(true);
		host.host.host.mailField.setEnabled(true);
		host.host.host.passwordField.setEnabled(true);
		host.host.host.password2Field.setEnabled(true);
		host.host.host.termsCheck.setEnabled(true);
		host.host.host.termsText.setEnabled(true);
	}
}
}
