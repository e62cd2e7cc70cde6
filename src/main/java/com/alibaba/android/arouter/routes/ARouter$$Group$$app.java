package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.lantalix.wonderfulprinter.ui.editpaper.EditPaperActivity;
import com.lantalix.wonderfulprinter.ui.fontshop.FontShopActivity;
import com.lantalix.wonderfulprinter.ui.printpiture.PrintPictureActivity;
import com.lantalix.wonderfulprinter.ui.printpiture.multiple.MultiPictureActivity;

import java.util.Map;

/**
 * The routes of group "app", one for each class annotated with @Route, as arouter-compiler writes them.
 */
public class ARouter$$Group$$app implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        put(atlas, "/app/ui/editpaper/EditPaperActivity", EditPaperActivity.class);
        put(atlas, "/app/ui/font/FontShopActivity", FontShopActivity.class);
        put(atlas, "/app/ui/printpiture/PrintPictureActivity", PrintPictureActivity.class);
        put(atlas, "/app/ui/printpiture/multiple/MultiPictureActivity", MultiPictureActivity.class);
    }

    private static void put(Map<String, RouteMeta> atlas, String path, Class<?> activity) {
        atlas.put(path, RouteMeta.build(RouteType.ACTIVITY, activity, path, "app", -1, Integer.MIN_VALUE));
    }
}
