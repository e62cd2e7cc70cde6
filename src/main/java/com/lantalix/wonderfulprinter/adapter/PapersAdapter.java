/*
 * A ViewPager adapter that shows each bitmap as the background of an EraserImageView page. The
 * constructor keeps mutable copies of the input bitmaps. Inflated page views are cached in views
 * and reused, and the bitmap background is set again each time a page is instantiated.
 * getItemPosition returns POSITION_NONE, so every page is rebuilt on notifyDataSetChanged.
 */
package com.lantalix.wonderfulprinter.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.foundation.utils.PrintUtils;
import com.lantalix.wonderfulprinter.ui.camera.util.BitmapUtils;
import com.lantalix.wonderfulprinter.widget.EraserImageView;

import java.util.ArrayList;
import java.util.List;

public class PapersAdapter extends PagerAdapter {

    public List<View> views = new ArrayList<>();

    public int cachedCount;
    public List<Bitmap> bitmaps = new ArrayList<>();
    public int pageWidth;

    public PapersAdapter(List<Bitmap> bitmaps) {
        for (Bitmap bitmap: bitmaps) {
            // Mutable copies leave the caller free to recycle its own bitmaps.
            this.bitmaps.add(bitmap.copy(bitmap.getConfig(),true));
        }
    }

    /**
     * Recycles every live bitmap in the given list and then empties it; a null list is ignored.
     */
    public void recycleBitmaps(List<Bitmap> bitmaps) {
        if (bitmaps != null) {
            for (Bitmap bitmap : bitmaps) {
                if (bitmap != null && !bitmap.isRecycled()) {
                    bitmap.recycle();
                }
            }
            bitmaps.clear();
        }
    }

    public void setBitmaps(List<Bitmap> bitmaps) {
        this.recycleBitmaps(this.bitmaps);
        // The adapter's own bitmaps are recycled first, and the new bitmaps are then added by
        // reference without copying.
        this.bitmaps.addAll(bitmaps);
        this.notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The display width minus 24dp, recomputed on every call and passed to setBackground.
        pageWidth = container.getContext().getResources().getDisplayMetrics().widthPixels - PrintUtils.dpToPx(container.getContext(), 24);

        View view;
        // A cached view is reused and appended to the container, while a newly inflated view is
        // cached and inserted at index 0.
        if (views.size() > position) {
            view = views.get(position);

            EraserImageView mIvEraser = view.findViewById(R.id.eraser_image_view);

            BitmapDrawable bitmapDrawable = new BitmapDrawable(container.getResources(), bitmaps.get(position));
            BitmapUtils.setBackground(mIvEraser, bitmapDrawable, pageWidth);

            container.addView(view);
        } else {
            view = LayoutInflater.from(container.getContext()).inflate(R.layout.item_scan_edit_preview_layout, container,
                    false);

            Bitmap bitmap = bitmaps.get(position);

            EraserImageView mIvEraser = view.findViewById(R.id.eraser_image_view);

            BitmapDrawable bitmapDrawable = new BitmapDrawable(container.getResources(), bitmap);
            BitmapUtils.setBackground(mIvEraser, bitmapDrawable, pageWidth);

            views.add(view);
            container.addView(view, 0);
        }

        return view;
    }

    @Override
    public void notifyDataSetChanged() {
        // Records the count just before the base class refresh runs.
        cachedCount = getCount();
        super.notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE makes ViewPager destroy and re-instantiate every page after
        // notifyDataSetChanged.
        return POSITION_NONE;
    }

    @Override
    public int getCount() {
        return bitmaps == null ? 0 : bitmaps.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Only detaches the view; it stays in views so instantiateItem can reuse it.
        container.removeView((View) object);
    }
}
