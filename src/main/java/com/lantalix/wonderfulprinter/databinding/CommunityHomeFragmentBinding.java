/*
 * Declares the binding type for a screen with a SmartTabLayout and a ViewPager. Both views are
 * non-null final fields set once by the constructor; the concrete subclass supplies the views and
 * handles the dirty flags.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class CommunityHomeFragmentBinding extends ViewDataBinding {




    @NonNull
    public final com.ogaclejapan.smarttablayout.SmartTabLayout smartTabLayout;
    @NonNull
    public final androidx.viewpager.widget.ViewPager viewPager;

    public CommunityHomeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.ogaclejapan.smarttablayout.SmartTabLayout smartTabLayout
        , androidx.viewpager.widget.ViewPager viewPager
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.smartTabLayout = smartTabLayout;
        this.viewPager = viewPager;
    }
}
