package com.sylario.fragments;

import com.sylario.NavigationActivity;
import com.brirenex.cavagrande.util.RequestListener;

class NotificationsCallback extends RequestListener<Boolean> {

    final NotificationsFragment fragment;


    NotificationsCallback(NotificationsFragment fragment) {
        this.fragment = fragment;
    }

    public void onResult(Boolean success) {
        // Any exception from the notifications count reload is dropped, so it never reaches the request
        // listener.
        try{
            NavigationActivity.getInstance().loadNotificationsCount();
        } catch (Exception e){}
    }
}
