/*
 * After a comment request answers, reloads the fragment held by SendCommentListener, whatever the
 * result, null or false included.
 */
package com.sylario.fragments;

class RefreshCallback extends com.brirenex.cavagrande.util.RequestListener<Boolean> {
final SendCommentListener host;
RefreshCallback(SendCommentListener host){this.host=host;}
@Override
public void onResult(Boolean success) {
	host.fragment.reload();
}
}
