/*
 * Creator that Android uses to rebuild MenuElement objects from a Parcel. The untyped interface
 * methods forward to the typed create and createArray helpers.
 */
package com.sylario.objects;

import android.os.Parcel;
import android.os.Parcelable;

final class MenuElementCreator implements Parcelable.Creator {
   public MenuElement create(Parcel parcel) {
      return new MenuElement(parcel);
   }

   public MenuElement[] createArray(int size) {
      return new MenuElement[size];
   }

   @Override
   public Object createFromParcel(Parcel parcel) {
      return this.create(parcel);
   }

   @Override
   public Object[] newArray(int size) {
      return this.createArray(size);
   }
}
