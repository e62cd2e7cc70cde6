/*
 * Exposes the views of the paper-editing layout to callers: the content editor, paper, content and
 * sticker frames, top and bottom theme images, paper, tool and bottom bars, an HSawtoothView, a
 * SpringScrollView and a VRulerView. It also declares two bindable variables, a
 * DebouncedClickListener and an EditPaperViewModel. Every view field is final and filled once
 * through the constructor, so callers may hold these references for the life of the binding.
 */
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

public abstract class FragmentEditPaperBinding extends ViewDataBinding {

    @NonNull
    public final AutoLineEditText etContent;
    @NonNull
    public final FrameLayout paperContainer;
    @NonNull
    public final FrameLayout contentLayout;
    @NonNull
    public final FrameLayout stickerContainer;
    @NonNull
    public final ImageView themeBottom;
    @NonNull
    public final ImageView themeTop;
    @NonNull
    public final LinearLayout paperLayout;
    @NonNull
    public final LinearLayout bottomLayout;
    @NonNull
    public final LinearLayout toolLayout;
    @NonNull
    public final HSawtoothView sawtoothView;
    @NonNull
    public final SpringScrollView scrollView;
    @NonNull
    public final VRulerView paperWidthView;
    @Bindable
    public DebouncedClickListener clickListener;

    @Bindable
    public EditPaperViewModel viewModel;

    /**
     * Takes twelve view arguments and stores them in the order declared above. _localFieldCount
     * goes to ViewDataBinding as the number of observable fields this binding will track.
     */
    public FragmentEditPaperBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                       AutoLineEditText etContent, FrameLayout paperContainer, FrameLayout contentLayout,
                                       FrameLayout stickerContainer, ImageView themeBottom, ImageView themeTop,
                                       LinearLayout paperLayout, LinearLayout bottomLayout, LinearLayout toolLayout,
                                       HSawtoothView sawtoothView, SpringScrollView scrollView, VRulerView paperWidthView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etContent = etContent;
        this.paperContainer = paperContainer;
        this.contentLayout = contentLayout;
        this.stickerContainer = stickerContainer;
        this.themeBottom = themeBottom;
        this.themeTop = themeTop;
        this.paperLayout = paperLayout;
        this.bottomLayout = bottomLayout;
        this.toolLayout = toolLayout;
        this.sawtoothView = sawtoothView;
        this.scrollView = scrollView;
        this.paperWidthView = paperWidthView;
    }

}
