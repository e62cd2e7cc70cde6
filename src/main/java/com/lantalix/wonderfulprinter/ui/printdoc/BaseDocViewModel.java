/*
 * Sizes the document ViewPager from the screen. The width is the screen width minus 32dp. The
 * height is the app screen height minus 148dp on L product line printers and 186dp otherwise, e.g.
 * 2000 px minus 444 px at density 3 gives 1556.
 */
package com.lantalix.wonderfulprinter.ui.printdoc;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.lantalix.printersdk.PrinterManager;
import com.lantalix.wonderfulprinter.foundation.base.BaseMutiplePageViewModel;

public abstract class BaseDocViewModel extends BaseMutiplePageViewModel {

    // 文档页面 ViewPager 的宽高
    public int vpWidth;
    public int vpHeight;

    public BaseDocViewModel() {
        vpWidth = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(32.f);
        vpHeight = ScreenUtils.getAppScreenHeight() - SizeUtils.dp2px(PrinterManager.Companion.isLProductLine() ? (168f - 20.f) : (168.f + 18.f));
    }
}
