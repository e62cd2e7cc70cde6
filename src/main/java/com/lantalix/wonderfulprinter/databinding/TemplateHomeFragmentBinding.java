package com.lantalix.wonderfulprinter.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import com.lantalix.wonderfulprinter.widget.CommonTitleBar;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

/**
 * Binding of layout/template_home_fragment.
 */
public abstract class TemplateHomeFragmentBinding extends ViewDataBinding {
    @NonNull
    public final CommonTitleBar titleBar;
    @NonNull
    public final SmartTabLayout tabLayout;
    @NonNull
    public final ViewPager viewPager;

    protected TemplateHomeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, CommonTitleBar titleBar, SmartTabLayout tabLayout, ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
}
