/*
 * A refresh footer that fills its parent with one centered image, rotated 90 degrees and scaled
 * 1.5 times. It reports the translate spinner style and accepts horizontal drag; every other
 * refresh callback is empty, so the footer only moves with the drag and never animates or changes
 * state.
 */
package com.lantalix.wonderfulprinter.ui.newmaterialsquare;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.lantalix.beautifulprinter.R;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

public class SeeMoreMaterialFooter extends FrameLayout implements RefreshFooter {



    public SeeMoreMaterialFooter(@NonNull Context context) {
        super(context);
        LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.CENTER;
        setLayoutParams(layoutParams);
        // The image keeps its own size and is centered in the full-size frame; rotation and scale
        // are applied at draw time.
        ImageView imageView = new ImageView(context);
        LayoutParams imageViewLayoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        imageViewLayoutParams.gravity = Gravity.CENTER;
        imageView.setLayoutParams(imageViewLayoutParams);
        imageView.setImageResource(R.drawable.sucai_tuijian_chakangengduosucai);
        imageView.setRotation(90f);
        imageView.setScaleX(1.5f);
        imageView.setScaleY(1.5f);
        addView(imageView);
    }

    @NonNull
    @Override
    public View getView() {
        // The frame itself serves as the footer's view.
        return this;
    }

    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        // Translate style moves the footer along with the content as it is dragged.
        return SpinnerStyle.Translate;
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        // Accepts horizontal drag, though onHorizontalDrag does nothing with the offsets.
        return true;
    }

    @Override
    public void setPrimaryColors(int... colors) {

    }

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight) {

    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {

    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {
    }

    @Override
    public int onFinish(@NonNull RefreshLayout layout, boolean success) {


        // Returns 0, so the layout adds no delay after finishing.
        return 0;
    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {

        // Keeps no state, so the no-more-data flag changes nothing shown by this footer.
        return false;
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {

    }


    @Override
    public void onReleased(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {


    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {

    }

}
