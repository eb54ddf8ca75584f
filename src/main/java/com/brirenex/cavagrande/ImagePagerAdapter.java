/*
 * Builds one zoomable page per image URL for a view pager. Each page is a PhotoView added at full
 * size to the container, with its image loaded through the shared ImageLoader. Its zoom changes go
 * to a MatrixChangeHandler, which reports to the swipe listener, and its taps go on to the click
 * listener. The page view doubles as the pager's key object, so isViewFromObject compares by
 * identity and destroyItem removes that same view.
 */
package com.brirenex.cavagrande;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

class ImagePagerAdapter extends PagerAdapter {

    private final int count;

    private final String[] urls;

    /**
     * Package-private so that MatrixChangeHandler can reach it through the adapter.
     */
    final SwipeStateListener swipeListener;

    /** Takes a tap on a page. */
    final View.OnClickListener clickListener;

    public ImagePagerAdapter(String[] urls, SwipeStateListener listener, View.OnClickListener clickListener) {
        // A null urls array throws here; an empty one gives a pager with no pages.
        count = urls.length;
        this.urls = urls;
        this.swipeListener=listener;
        this.clickListener = clickListener;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return createPage(container, position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object){
        return view == object;
    }

    @Override
    public int getCount() {
        return count;
    }

    public View createPage(ViewGroup container, int position)
    {
        final PhotoView photoView = new PhotoView(container.getContext());
        photoView.setOnMatrixChangeListener(new MatrixChangeHandler(this));
        // PhotoView takes the touches: a tap reaches the click listener through its view-tap callback.
        photoView.setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener() {
            @Override
            public void onViewTap(View view, float x, float y) {
                clickListener.onClick(view);
            }
        });
        ImageViewAware awareTarget = new ImageViewAware(photoView, false);
        // position indexes urls directly, so it must stay below count.
        ImageLoader.getInstance().displayImage(urls[position], awareTarget);
        container.addView(photoView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        return photoView;
    }

}
