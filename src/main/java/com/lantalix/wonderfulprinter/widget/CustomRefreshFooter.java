/*
 * Load-more footer for a SmartRefreshLayout: a looping Lottie animation above a hidden
 * no-more-data label. The footer stays gone until the layout enters PullUpToLoad, and onFinish
 * hides it again. setNoMoreData swaps the animation for the label and back, and setNoMoreDataValue
 * changes the label's text. The remaining RefreshFooter callbacks do nothing.
 */
package com.lantalix.wonderfulprinter.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.blankj.utilcode.util.SizeUtils;
import com.lantalix.beautifulprinter.R;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

public class CustomRefreshFooter extends LinearLayout implements RefreshFooter {
    public LottieAnimationView animationView;
    /**
     * Last value passed to setNoMoreData; nothing in this class reads it.
     */
    public boolean noMoreData = false;
    public TextView noMoreDataView = null;
    public String noMoreDataText = null;

    public CustomRefreshFooter(Context context) {
        this(context, null);
    }

    /**
     * Called from the three-argument constructor, which every constructor reaches. The animation
     * JSON and its images come from assets and start playing at once, looping. The animation is
     * 43dp tall inside a footer at least 60dp tall, and the whole footer starts GONE.
     */
    public final void initView(Context context) {
        setGravity(Gravity.CENTER);
        //创建动画View
        animationView = new LottieAnimationView(context);
        //设置动画
        animationView.setAnimation("refreshanim.json");
        animationView.loop(true);
        //本地图片
        animationView.setImageAssetsFolder("refreshanim/");
        animationView.playAnimation();
        //添加到布局中
        addView(animationView, ViewGroup.LayoutParams.MATCH_PARENT, SizeUtils.dp2px(43));

        // Holds the resource string; setNoMoreDataValue later changes only the label, not this
        // field.
        noMoreDataText = context.getString(R.string.no_more_data);
        setMinimumHeight(SizeUtils.dp2px(60));

        noMoreDataView = new TextView(context);
        noMoreDataView.setTextColor(0xFF666666);
        noMoreDataView.setText(noMoreDataText);
        noMoreDataView.setVisibility(View.GONE);
        addView(noMoreDataView);

        setVisibility(View.GONE);
    }

    public CustomRefreshFooter(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomRefreshFooter(Context context, @Nullable AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        // FixedBehind keeps the footer in place behind the content while the content slides.
        return SpinnerStyle.FixedBehind;
    }

    @Override
    public void setPrimaryColors(int... colors) {
    }

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight) {
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
    }

    @Override
    public void onReleased(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {
    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {
    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        setVisibility(View.GONE);
        return 500;
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        // Only PullUpToLoad is handled, and it shows the footer. Every other state leaves
        // visibility unchanged, so the footer stays visible through loading until onFinish hides
        // it.
        switch (newState) {
            case PullUpToLoad:
                setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        if (noMoreData) {
            noMoreDataView.setVisibility(View.VISIBLE);
            animationView.setVisibility(View.GONE);
        } else {
            noMoreDataView.setVisibility(View.GONE);
            animationView.setVisibility(View.VISIBLE);
        }
        return true;
    }

    public void setNoMoreDataValue(String noMoreDataValue) {
        if (noMoreDataView != null) {
            noMoreDataView.setText(noMoreDataValue);
        }
    }
}
