/*
 * Holds final references to the twelve views of a layout: a content area with a title, an input
 * block with an edit text and several labels, a custom pager with an indicator, and a bottom
 * container with cancel and create texts. A subclass finds every view in the inflated hierarchy
 * and passes them to the constructor in a fixed positional order. Callers then reach each view
 * through a field instead of searching by id. No bindable variables are declared, so the binding
 * only gives access to views.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.lantalix.wonderfulprinter.widget.CustomIndicator;
import com.lantalix.wonderfulprinter.widget.LantalixWarpContentViewPager;

/**
 * Abstract so that the concrete subclass owns the view lookup at inflation and the dirty-flag
 * bookkeeping that ViewDataBinding requires.
 */
public abstract class DialogWrongBookLayoutBinding extends ViewDataBinding {


    @NonNull
    public final LinearLayout bottomContainer;

    @NonNull
    public final RelativeLayout contentLayout;

    @NonNull
    public final CustomIndicator customIndicator;

    @NonNull
    public final EditText editTextName;

    @NonNull
    public final LinearLayout inputBlock;

    @NonNull
    public final TextView textViewCancel;

    @NonNull
    public final TextView textViewCreate;

    @NonNull
    public final TextView textViewRemaining;

    @NonNull
    public final TextView textViewSelectIcon;

    @NonNull
    public final TextView textViewTips;

    @NonNull
    public final TextView textViewTitle;

    @NonNull
    public final LantalixWarpContentViewPager viewPagerContent;

    /**
     * Parameters are positional, so a subclass must pass views in exactly this order; swapping two
     * of the same type, such as two TextViews, compiles but binds the wrong view. _localFieldCount
     * is the number of observable slots the base class reserves.
     */
    public DialogWrongBookLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                        LinearLayout bottomContainer, RelativeLayout contentLayout,
                                        CustomIndicator customIndicator, EditText editTextName,
                                        LinearLayout inputBlock, TextView textViewCancel,
                                        TextView textViewCreate, TextView textViewRemaining,
                                        TextView textViewSelectIcon, TextView textViewTips,
                                        TextView textViewTitle, LantalixWarpContentViewPager viewPagerContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomContainer = bottomContainer;
        this.contentLayout = contentLayout;
        this.customIndicator = customIndicator;
        this.editTextName = editTextName;
        this.inputBlock = inputBlock;
        this.textViewCancel = textViewCancel;
        this.textViewCreate = textViewCreate;
        this.textViewRemaining = textViewRemaining;
        this.textViewSelectIcon = textViewSelectIcon;
        this.textViewTips = textViewTips;
        this.textViewTitle = textViewTitle;
        this.viewPagerContent = viewPagerContent;
    }
}
