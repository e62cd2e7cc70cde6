/*
 * A load-more footer for the SmartRefresh layout: it builds a centred column holding an animated
 * GIF loading image and a hidden hint text, and starts out hidden itself. The footer becomes
 * visible when the layout enters PullUpToLoad, and setNoMoreData swaps which of its two children
 * shows. It stays fixed behind the content and ignores colour, drag and animation callbacks.
 * onFinish reports 500 ms as its finish duration.
 */
package com.lantalix.wonderfulprinter.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.WonderfulPrinterApplication;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

public class LantalixRefreshFooter extends LinearLayout implements RefreshFooter {

    /**
     * Animated loading image; setNoMoreData hides it when there is no more data and shows it again
     * otherwise.
     */
    public ImageView loadingView;
    /**
     * Records the last value passed to setNoMoreData.
     */
    public boolean noMoreData = false;
    public TextView noMoreTextView = null;
    public String hintText = null;

    public LantalixRefreshFooter(Context context) {
        this(context, null);
    }

    /**
     * Called once from the three-argument constructor, which the other two constructors chain to.
     * Every instance therefore builds its two children exactly once.
     */
    public final void initView(Context context) {
        setGravity(Gravity.CENTER);
        loadingView = new ImageView(context);
        // The GIF request is bound to the application instance rather than this view's context, so
        // Glide ties it to the application lifecycle instead of an Activity's.
        Glide.with(WonderfulPrinterApplication.getInstance())
                .asGif()
                .load(R.drawable.gif_loading)
                .into(loadingView);
        // Full width, 25dp tall.
        addView(loadingView, ViewGroup.LayoutParams.MATCH_PARENT, SizeUtils.dp2px(25.0f));

        hintText = context.getString(R.string.display_data_for_up_to_180_days);

        // Keeps the footer at least 60dp tall even when only the short hint text is showing.
        setMinimumHeight(SizeUtils.dp2px(60.0f));

        noMoreTextView = new TextView(context);
        noMoreTextView.setTextColor(0xff666666);
        noMoreTextView.setText(hintText);
        // Hidden until setNoMoreData(true).
        noMoreTextView.setVisibility(View.GONE);

        addView(noMoreTextView);
        // The whole footer stays hidden until a pull-up reaches onStateChanged.
        setVisibility(View.GONE);
    }

    @Override
    public void onStateChanged(
            @NonNull RefreshLayout refreshLayout,
            @NonNull RefreshState oldState,
            @NonNull RefreshState newState
    ) {
        // Only PullUpToLoad is handled. Other states leave visibility as it is, so once shown, the
        // footer stays visible.
        switch (newState) {
            case PullUpToLoad:
                setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        // A true flag shows the hint and hides the loading image. A false flag shows the
        // loading image again and hides the hint.
        this.noMoreData = noMoreData;
        if (noMoreData) {
            noMoreTextView.setVisibility(View.VISIBLE);
            loadingView.setVisibility(View.GONE);
        } else {
            noMoreTextView.setVisibility(View.GONE);
            loadingView.setVisibility(View.VISIBLE);
        }
        // Returning true reports that this footer handles the no-more-data state itself.
        return true;
    }

    public LantalixRefreshFooter(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LantalixRefreshFooter(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @Override
    @NonNull
    public SpinnerStyle getSpinnerStyle() {
        // FixedBehind keeps the footer in place behind the content while the content slides over
        // it.
        return SpinnerStyle.FixedBehind;
    }

    @Override
    public void setPrimaryColors(int... colors) {}

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight) {}

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetY) {}

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {}

    @Override
    public void onReleased(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {}

    @Override
    public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {}

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        return 500;
    }
}
