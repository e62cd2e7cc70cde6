/*
 * Exposes the title bar, tab indicator and pager of the draft box layout as final fields, set once
 * through the constructor. No bindable variables are declared.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.lantalix.wonderfulprinter.widget.CommonTitleBar;
import com.lantalix.wonderfulprinter.widget.ViewPagerSlide;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class FragmentDraftBoxBinding extends ViewDataBinding {


    @NonNull
    public final MagicIndicator magicIndicator;
    @NonNull
    public final CommonTitleBar titleBar;
    @NonNull
    public final ViewPagerSlide viewPager;

    /**
     * The parameter order is indicator, title bar, pager. The implementation passes slots 2, 1 and
     * 3 to match.
     */
    public FragmentDraftBoxBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      MagicIndicator magicIndicator, CommonTitleBar titleBar,
                                      ViewPagerSlide viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.magicIndicator = magicIndicator;
        this.titleBar = titleBar;
        this.viewPager = viewPager;
    }

}
