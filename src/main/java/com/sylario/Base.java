/*
 * Application class that starts the shared services in onCreate. It stores itself as the context,
 * copies debugLog into AppContext, creates the Mixpanel client, sets up the image loader and
 * registers a ConnectionStateListener for connectivity. Each screen later replaces the context
 * through setAppContext, and other code adds StateListeners to listeners.
 */
package com.sylario;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.brirenex.cavagrande.AppContext;
import com.brirenex.cavagrande.util.HttpRequests;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.ArrayList;
import java.util.HashMap;

import analytics.Mixpanel;

/**
 * The application. It holds the current screen as the app context, the listeners of connectivity
 * and update changes, and the analytics clients. The flags pick the server (Api) and switch off
 * the cache (noCache) or on the log (debugLog); all false selects https://www.betapp.example.
 */
public class Base extends Application {

	public static boolean sandbox = false;
	public static boolean localServer = false;
	public static boolean production = false;
	public static boolean noCache = false;
	public static boolean debugLog = false;
	/**
	 * The last connectivity state reported, true when online.
	 */
	public static boolean online = false;

	public static ArrayList<StateListener> listeners = new ArrayList<StateListener>();
	public static Mixpanel mixpanel;

	/**
	 * Whatever setAppContext stored last: the application after onCreate, then the latest screen.
	 */
	static Context appContext;
	HashMap<TrackerType, com.google.android.gms.analytics.Tracker> trackers = new HashMap<TrackerType, com.google.android.gms.analytics.Tracker>();

	public static Context getAppContext() {
		return appContext;
	}

	/**
	 * Screens register themselves here, so the library's context is the current screen too.
	 */
	public static void setAppContext(Context context) {
		appContext = context;
		AppContext.setContext(context);
	}

	public static Activity getActivity() {
		// The cast needs a screen to have registered; while the application is still the context,
		// it throws ClassCastException.
		return (Activity) appContext;
	}

	public static void addListener(StateListener listener) {
		// No duplicate check; removeListener drops only the first matching entry.
		listeners.add(listener);
	}

	public static void removeListener(StateListener listener) {
		listeners.remove(listener);
	}

	public synchronized com.google.android.gms.analytics.Tracker getTracker(TrackerType type) {
		// One tracker per type, created on first request; the method is synchronized so concurrent
		// callers share one map entry.
		if (!trackers.containsKey(type))
			trackers.put(type, new com.google.android.gms.analytics.Tracker());
		return trackers.get(type);
	}

	@Override
	public void onCreate() {
		super.onCreate();
		setAppContext(this);
		// debugLog is copied only here, so later changes to it do not reach AppContext.
		AppContext.debugEnabled = debugLog;
		mixpanel = new Mixpanel();
		// Set up once here, before any screen loads images.
		ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
		HttpRequests.registerConnectivity(this, new ConnectionStateListener(this));
	}
}
