/*
 * Declares the view fields and the click-handler slot of the first guide page's binding; the
 * subclass supplies the views and implements setClickHandler.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.lantalix.wonderfulprinter.foundation.utils.DebouncedClickListener;

public abstract class FragmentGuide1Binding extends ViewDataBinding {
    @NonNull
    public final LottieAnimationView animationView;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView tvDesc;
    @NonNull
    public final TextView tvAction;
    @NonNull
    public final TextView tvTitle;
    /**
     * Holds the handler last passed to setClickHandler; the subclass reads it when rebinding.
     */
    @Bindable
    public DebouncedClickListener mClickHandler;

    /**
     * Only forwards root and field count to ViewDataBinding and stores the views; no listeners are
     * attached here.
     */
    public FragmentGuide1Binding(Object _bindingComponent, View root, int localFieldCount
        , LottieAnimationView animationView, ImageView imageView, TextView tvDesc
        , TextView tvAction, TextView tvTitle
    ) {
        super(_bindingComponent, root, localFieldCount);
        this.animationView = animationView;
        this.imageView = imageView;
        this.tvDesc = tvDesc;
        this.tvAction = tvAction;
        this.tvTitle = tvTitle;
    }
    public abstract void setClickHandler(@Nullable DebouncedClickListener ClickHandler);
}
