package com.sylario.fragments;

class RefreshCallback extends com.brirenex.cavagrande.util.RequestListener {
final SendCommentListener host;
RefreshCallback(SendCommentListener host){this.host=host;}
public void onSuccess(Object o) { onResult((Boolean) o); }
public void onResult(Boolean success) {
	// Reloads on any result, including false or null.
	host.fragment.reload();
}
}
