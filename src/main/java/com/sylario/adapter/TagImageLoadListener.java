/*
 * Completes a tag photo load for one list position: it sets the bitmap and fades the view in only
 * the first time that position loads, recording the position in the owner's animatedPositions.
 */
package com.sylario.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.sylario.R;

class TagImageLoadListener extends SimpleImageLoadingListener {
    final TagAdapter owner;
    /**
     * Fixed when the load starts; the map key is this list position, not the image address.
     */
    final int position;

    TagImageLoadListener(TagAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        ((ImageView) view).setImageBitmap(loadedImage);
        // fade in only the first time a position is shown
        if (owner.animatedPositions.get(position) == null || !((Boolean) owner.animatedPositions.get(position)).booleanValue()) {
            // owner.animatedPositions must already exist from initAnimatedPositions when a load
            // completes.
            Animation animation = AnimationUtils.loadAnimation(owner.context, R.anim.fade_in);
            view.startAnimation(animation);
            owner.animatedPositions.put(position, true);
        }
    }
}
