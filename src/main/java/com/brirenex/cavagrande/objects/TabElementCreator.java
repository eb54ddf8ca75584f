/*
 * The CREATOR that TabElement exposes, which Parcel uses to rebuild single elements and arrays of
 * them.
 */
package com.brirenex.cavagrande.objects;

import android.os.Parcel;
import android.os.Parcelable;

class TabElementCreator implements Parcelable.Creator<TabElement> {

	@Override
	public TabElement createFromParcel(Parcel in) {
		return new TabElement(in);
	}

	@Override
	public TabElement[] newArray(int size) {
		return new TabElement[size];
	}
}
