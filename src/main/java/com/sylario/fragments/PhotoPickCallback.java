/*
 * Stores the file the image picker creates for a camera shot as SignInFragment.cameraUri, which
 * onActivityResult reads for request code 100.
 */
package com.sylario.fragments;

import android.net.Uri;

import java.io.File;

class PhotoPickCallback implements com.brirenex.cavagrande.util.ImagePickListener {
final SignInFragment host;
PhotoPickCallback(SignInFragment host){this.host=host;}
@Override
public void onFileCreated(File f) {
	host.cameraUri=Uri.fromFile(f);
}

@Override
public void onCancel() {}
}
