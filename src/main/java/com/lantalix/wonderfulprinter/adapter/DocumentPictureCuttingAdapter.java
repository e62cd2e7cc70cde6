/*
 * Builds one crop-editing page per entity in a ViewPager. Each page inflates a layout with three
 * stacked views. The ChooseArea holds the four corner points and is linked to the BottomImageView,
 * which in turn is linked to a FocusImageView, and both image views show the entity's bitmap. All
 * pages share one PointChangeListener, and replacing the entity list rebuilds every page.
 */
package com.lantalix.wonderfulprinter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.entity.DocumentPictureCuttingEntity;
import com.lantalix.wonderfulprinter.widget.BottomImageView;
import com.lantalix.wonderfulprinter.widget.ChooseArea;
import com.lantalix.wonderfulprinter.widget.FocusImageView;

import java.util.ArrayList;
import java.util.List;

public class DocumentPictureCuttingAdapter extends PagerAdapter {
    public Context context;
    private List<ChooseArea> chooseAreas = new ArrayList<>();
    public List<DocumentPictureCuttingEntity> entities;
    public ChooseArea.PointChangeListener pointChangeListener;

    public DocumentPictureCuttingAdapter(Context context, List<DocumentPictureCuttingEntity> entities, ChooseArea.PointChangeListener pointChangeListener) {
        this.context = context;
        this.entities = entities;
        this.pointChangeListener = pointChangeListener;
    }

    public void setEntities(List<DocumentPictureCuttingEntity> entities) {
        this.entities = entities;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return entities.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE forces every page to be re-created on notifyDataSetChanged, so setEntities
        // takes effect on pages already on screen.
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view == o;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        DocumentPictureCuttingEntity entity = entities.get(position);
        // Inflated with no parent, so root layout attributes from the XML are not applied; addView
        // below supplies the container's default params.
        View view = LayoutInflater.from(context).inflate(R.layout.document_picture_cutting_view, null);
        FocusImageView zoomImageView = view.findViewById(R.id.img_above);
        zoomImageView.getImageView().setImageBitmap(entity.getBitmap());
        BottomImageView bottomImageView = view.findViewById(R.id.img_bottom);
        bottomImageView.setImageBitmap(entity.getBitmap());
        ChooseArea chooseArea = view.findViewById(R.id.img_top);
        bottomImageView.setZoomView(zoomImageView);
        chooseArea.setBottomView(bottomImageView);
        // Each entity must carry at least four points; indices 0 to 3 become the initial crop
        // corners.
        chooseArea.setCorners(entity.getPoints()[0], entity.getPoints()[1], entity.getPoints()[2], entity.getPoints()[3]);
        chooseArea.setPointChangeListener(pointChangeListener);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        ((ViewPager) container).removeView((View) object);
    }
}
