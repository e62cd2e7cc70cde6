/*
 * Shows a list of bitmaps as zoomable PhotoView pages in a ViewPager, keeping one PhotoView per
 * position in photoViews so revisited pages reuse their view. Both lists are public fields with no
 * constructor, so callers must assign them before the pager asks for pages.
 */
package com.lantalix.wonderfulprinter.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.luck.picture.lib.photoview.PhotoView;

import java.util.List;

@Deprecated
public class DocAdapter extends PagerAdapter {

    public List<Bitmap> bitmaps;
    public List<PhotoView> photoViews;
    public int lastCount;

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        PhotoView photoView;
        // Cached views are reused by index; photoViews is padded with nulls so each slot matches its position.
        while (photoViews.size() <= position) {
            photoViews.add(null);
        }
        // A cached view keeps the layout params from its first add, so it is re-added without new
        // ones and only gets its bitmap refreshed.
        if (photoViews.get(position) != null) {
            photoView = photoViews.get(position);
            photoView.setImageBitmap(bitmaps.get(position));
            container.addView(photoView);
            return photoView;
        } else {
            Bitmap bitmap = bitmaps.get(position);
            photoView = new PhotoView(container.getContext());
            photoView.setImageBitmap(bitmap);
            container.addView(photoView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            photoViews.set(position, photoView);
            return photoView;
        }
    }

    @Override
    public void notifyDataSetChanged() {
        // Records the page count at the moment of the change, before the pager re-queries.
        lastCount = getCount();
        super.notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE makes the pager destroy and re-create every page after
        // notifyDataSetChanged, which is how new bitmaps reach pages already shown.
        return POSITION_NONE;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view == o;
    }

    @Override
    public int getCount() {
        return bitmaps.size();
    }
}
