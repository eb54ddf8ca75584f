/*
 * Hosts the messages list by showing the fragment that Navigator creates, once the base activity
 * is set up.
 */
package com.sylario;

import android.os.Bundle;

/**
 * The user's conversations.
 */
public class MessagesActivity extends NavigationActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(0);
		showFragment(Navigator.createMessagesFragment());
	}
}
