/*
 * Receives the follow request result and undoes the tap on the toggle unless the server confirmed
 * it.
 */
package com.sylario.fragments;

import android.widget.ToggleButton;

import com.brirenex.cavagrande.util.RequestListener;

class FollowRequestListener extends RequestListener {
  final ToggleButton button;
  final FollowClickListener clickListener;

  FollowRequestListener(FollowClickListener clickListener, ToggleButton button) {
    this.clickListener = clickListener;
    this.button = button;
  }

  public void onSuccess(Boolean result) {
    // Only a true result keeps the new state; null or false flips the button back.
    if ((result != null) && (result.booleanValue())) {
      return;
    }
    this.button.setChecked(!this.button.isChecked());
  }

  @Override
  public void onSuccess(Object result) {
    onSuccess((Boolean) result);
  }
}
