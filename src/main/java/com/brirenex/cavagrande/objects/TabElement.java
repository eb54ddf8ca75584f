/*
 * Keeps what a tab needs to be rebuilt after its state is restored. writeToParcel stores the tag,
 * the class by name and the arguments, and the Parcel constructor, reached through
 * TabElementCreator, reads them back in the same order. A restored element starts with fragment
 * null.
 */
package com.brirenex.cavagrande.objects;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.app.Fragment;

/**
 * One tab of a screen: the fragment class shown in it, its arguments and its tag. The fragment
 * itself is not parcelled; it is found again by its tag.
 */
public class TabElement implements Parcelable {

	public static final Parcelable.Creator<TabElement> CREATOR = new TabElementCreator();

	public String fragmentTag;
	public Class fragmentClass;
	public Bundle arguments;
	public Fragment fragment;

	public TabElement(String fragmentTag, Class fragmentClass, Bundle arguments) {
		this.fragmentTag = fragmentTag;
		this.fragmentClass = fragmentClass;
		this.arguments = arguments;
	}

	TabElement(Parcel in) {
		fragmentTag = in.readString();
		try {
			fragmentClass = Class.forName(in.readString());
		} catch (ClassNotFoundException e) {
			// A stored class name that does not load makes the restore fail with
			// IllegalStateException.
			throw new IllegalStateException(e);
		}
		arguments = in.readBundle(TabElement.class.getClassLoader());
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeString(fragmentTag);
		out.writeString(fragmentClass.getName());
		out.writeBundle(arguments);
	}
}
