package com.lantalix.wonderfulprinter.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lantalix.wonderfulprinter.foundation.utils.DebouncedClickListener;
import com.lantalix.wonderfulprinter.ui.editpaper.EditPaperViewModel;
import com.lantalix.wonderfulprinter.widget.AutoLineEditText;
import com.lantalix.wonderfulprinter.widget.HSawtoothView;
import com.lantalix.wonderfulprinter.widget.SpringScrollView;
import com.lantalix.wonderfulprinter.widget.VRulerView;

/**
 * Base binding for the paper editing screen. It holds the edit field, the page, side and tool
 * frames, the scroll view, the ruler and the sawtooth edge, plus two bindable variables.
 */
public abstract class FragmentEditPaperBinding extends ViewDataBinding {

    @NonNull
    public final AutoLineEditText contentEdit;
    @NonNull
    public final FrameLayout pageFrame;
    @NonNull
    public final FrameLayout leftFrame;
    @NonNull
    public final FrameLayout rightFrame;
    @NonNull
    public final ImageView leftIcon;
    @NonNull
    public final ImageView rightIcon;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final LinearLayout bottomLayout;
    @NonNull
    public final LinearLayout toolLayout;
    @NonNull
    public final HSawtoothView sawtoothView;
    @NonNull
    public final SpringScrollView scrollView;
    @NonNull
    public final VRulerView rulerView;
    /**
     * A bindable click listener. The layout can bind its views to one shared handler instead of
     * each view being wired in code.
     */
    @Bindable
    public DebouncedClickListener clickListener;

    @Bindable
    public EditPaperViewModel viewModel;

    /**
     * The twelve views must be passed in this order, since each is stored into the field of the
     * same position and type.
     */
    public FragmentEditPaperBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                       AutoLineEditText contentEdit, FrameLayout pageFrame, FrameLayout leftFrame,
                                       FrameLayout rightFrame, ImageView leftIcon, ImageView rightIcon,
                                       LinearLayout contentLayout, LinearLayout bottomLayout, LinearLayout toolLayout,
                                       HSawtoothView sawtoothView, SpringScrollView scrollView, VRulerView rulerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentEdit = contentEdit;
        this.pageFrame = pageFrame;
        this.leftFrame = leftFrame;
        this.rightFrame = rightFrame;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.contentLayout = contentLayout;
        this.bottomLayout = bottomLayout;
        this.toolLayout = toolLayout;
        this.sawtoothView = sawtoothView;
        this.scrollView = scrollView;
        this.rulerView = rulerView;
    }

}
