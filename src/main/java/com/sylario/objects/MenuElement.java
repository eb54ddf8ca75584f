/*
 * Holds menu entry state (id, title, subtitle and six flags) that can be passed between Android
 * components as a Parcelable through MenuElementCreator, or as a Serializable. The public
 * constructor gives an enabled entry with an empty subtitle and every other flag false.
 * writeToParcel and the Parcel constructor must keep the same field order.
 */
package com.sylario.objects;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class MenuElement implements Parcelable, Serializable {
   private int id;
   private String title;
   private String subtitle;
   private boolean enabled = false;
   private boolean visible = false;
   private boolean selected = false;
   private boolean checked = false;
   private boolean expanded = false;
   private boolean last = false;
   /**
    * Android looks up a public static CREATOR field on a Parcelable to rebuild instances from a
    * Parcel.
    */
   public static final Creator CREATOR = new MenuElementCreator();

   public MenuElement(int id, String title) {
      this(id, title, "");
      // Enabled is set after delegating because the private constructor leaves every flag at its
      // false default.
      this.setEnabled(true);
   }

   private MenuElement(int id, String title, String subtitle) {
      this.setId(id);
      this.setTitle(title);
      this.setSubtitle(subtitle);
   }

   public int getId() {
      return this.id;
   }

   public void setId(int id) {
      this.id = id;
   }

   public String getTitle() {
      return this.title;
   }

   public void setTitle(String title) {
      this.title = title;
   }

   public String getSubtitle() {
      return this.subtitle;
   }

   public void setSubtitle(String subtitle) {
      this.subtitle = subtitle;
   }

   public boolean isEnabled() {
      return this.enabled;
   }

   public void setEnabled(boolean enabled) {
      this.enabled = enabled;
   }

   public boolean isVisible() {
      return this.visible;
   }

   public void setVisible(boolean visible) {
      this.visible = visible;
   }

   public boolean isSelected() {
      return this.selected;
   }

   public void setSelected(boolean selected) {
      this.selected = selected;
   }

   public boolean isChecked() {
      return this.checked;
   }

   public void setChecked(boolean checked) {
      this.checked = checked;
   }

   public boolean isExpanded() {
      return this.expanded;
   }

   public void setExpanded(boolean expanded) {
      this.expanded = expanded;
   }

   public boolean isLast() {
      return this.last;
   }

   public void setLast(boolean last) {
      this.last = last;
   }

   /**
    * Reads in exactly the order writeToParcel writes: one int id, two strings, then six ints for
    * the flags. Reordering one method without the other shifts every later value.
    */
   protected MenuElement(Parcel parcel) {
      this.setId(parcel.readInt());
      this.setTitle(parcel.readString());
      this.setSubtitle(parcel.readString());
      // Only 1 maps to true; any other int read here becomes false.
      this.setEnabled(parcel.readInt() == 1);
      this.setVisible(parcel.readInt() == 1);
      this.setSelected(parcel.readInt() == 1);
      this.setChecked(parcel.readInt() == 1);
      this.setExpanded(parcel.readInt() == 1);
      this.setLast(parcel.readInt() == 1);
   }

   public int describeContents() {
      // Returning 0 declares no special contents such as file descriptors in the parcel.
      return 0;
   }

   public void writeToParcel(Parcel parcel, int flags) {
      parcel.writeInt(this.getId());
      parcel.writeString(this.getTitle());
      parcel.writeString(this.getSubtitle());
      // Each boolean is written as a 1 or 0 int to match the == 1 test on read.
      parcel.writeInt(this.isEnabled()?1:0);
      parcel.writeInt(this.isVisible()?1:0);
      parcel.writeInt(this.isSelected()?1:0);
      parcel.writeInt(this.isChecked()?1:0);
      parcel.writeInt(this.isExpanded()?1:0);
      parcel.writeInt(this.isLast()?1:0);
   }
}
