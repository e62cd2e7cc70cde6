package com.lantalix.wonderfulprinter.ui.printdoc;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.z_2;
import com.lantalix.printersdk.PrinterManager;
import com.lantalix.wonderfulprinter.foundation.base.BaseMutiplePageViewModel;

public abstract class BaseDocViewModel extends BaseMutiplePageViewModel {

    // 文档页面 ViewPager 的宽高
    public int vpWidth;
    public int vpHeight;

    /**
     * Computed once at construction, so later screen or printer changes do not update it. Compact
     * printers subtract 148 from the height instead of 186.
     */
    public BaseDocViewModel() {
        vpWidth = ScreenUtils.e() - z_2.a(32.f);
        vpHeight = ScreenUtils.a() - z_2.a(PrinterManager.Companion.isLProductLine() ? (168f - 20.f) : (168.f + 18.f));
    }
}
