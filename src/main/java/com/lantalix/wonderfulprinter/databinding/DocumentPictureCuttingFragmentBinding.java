/*
 * Declares the views of a paged screen: seven image buttons (status, cancel, delete, rotate,
 * confirm, next and previous), a container holding the pager, a page counter text and a ViewPager.
 * Beside the views it keeps two @Bindable values, a DocumentPictureCuttingViewModel and a
 * DocumentPictureCuttingFragment.ViewClick handler, which the concrete subclass reads when binding
 * and when a button is clicked. The constructor takes every view positionally, so the argument
 * order must match what the subclass passes.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.lantalix.wonderfulprinter.ui.scanningmanuscripts.DocumentPictureCuttingFragment;
import com.lantalix.wonderfulprinter.ui.scanningmanuscripts.DocumentPictureCuttingViewModel;

public abstract class DocumentPictureCuttingFragmentBinding extends ViewDataBinding {


    @NonNull
    public final ImageView statusButton;

    @NonNull
    public final ImageView cancelButton;

    @NonNull
    public final ImageView deleteButton;

    @NonNull
    public final ImageView rotateButton;

    @NonNull
    public final ImageView confirmButton;

    @NonNull
    public final ImageView nextButton;

    @NonNull
    public final ImageView prevButton;

    @NonNull
    public final FrameLayout pagerContainer;

    @NonNull
    public final TextView pageCounter;

    @NonNull
    public final ViewPager viewPager;

    /**
     * DocumentPictureCuttingFragmentBindingImpl passes 2 for _localFieldCount, one slot for each
     * LiveData it observes.
     */
    public DocumentPictureCuttingFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                 ImageView statusButton, ImageView cancelButton,
                                                 ImageView deleteButton, ImageView rotateButton,
                                                 ImageView confirmButton, ImageView nextButton,
                                                 ImageView prevButton, FrameLayout pagerContainer,
                                                 TextView pageCounter, ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.statusButton = statusButton;
        this.cancelButton = cancelButton;
        this.deleteButton = deleteButton;
        this.rotateButton = rotateButton;
        this.confirmButton = confirmButton;
        this.nextButton = nextButton;
        this.prevButton = prevButton;
        this.pagerContainer = pagerContainer;
        this.pageCounter = pageCounter;
        this.viewPager = viewPager;
    }

    /**
     * Only setViewClick is declared here; setViewModel exists on the subclass but not on this base
     * type.
     */
    public abstract void setViewClick(@Nullable DocumentPictureCuttingFragment.ViewClick viewClick);

    /**
     * Read by the subclass on every relevant executeBindings pass and on rotate, status and delete
     * clicks; when it is null those clicks do nothing and the counter shows "1/0".
     */
    @Bindable
    public DocumentPictureCuttingViewModel viewModel;
    /**
     * Read at click time for cancel, confirm, previous and next; changing it rebinds no view.
     */
    @Bindable
    public DocumentPictureCuttingFragment.ViewClick viewClick;
}
