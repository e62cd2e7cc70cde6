/*
 * Opens the font shop screen behind a login check and hosts the one fragment that draws it. Each
 * start helper calls PrinterDatabase.peekInstance().isLoggedIn() and opens LoginActivity when it
 * is false. Otherwise it passes a Model and an optional productId as intent extras. onCreate fills
 * in a Model when none was sent, before adding FontShopFragment, which reads both extras from this
 * activity's intent to pick its page.
 */
package com.lantalix.wonderfulprinter.ui.fontshop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.WonderfulPrinterApplication;
import com.lantalix.wonderfulprinter.activity.LoginActivity;
import com.lantalix.wonderfulprinter.foundation.base.BaseActivity;
import com.lantalix.wonderfulprinter.repository.legacy.db.PrinterDatabase;

/**
 * This ARouter path also reaches the screen, and it skips the login check that the start helpers
 * do.
 */
@Route(path = "/app/ui/font/FontShopActivity")
public class FontShopActivity extends BaseActivity {

    /**
     * Selects the page and title the fragment shows, and is sent as the serializable extra
     * "model".
     */
    public enum Model {
        MY_FONT, FONT_SHOP, FONT_DETAIL
    }
    public static void start(Context context, Model model) {
        if (!PrinterDatabase.peekInstance().isLoggedIn()) {
            //没有用户信息,跳转到登录
            context.startActivity(new Intent(context, LoginActivity.class));
        } else {
            Intent intent = new Intent(context, FontShopActivity.class);
            intent.putExtra("model", model);
            context.startActivity(intent);
        }
    }

    public static void start(Context context, Model model, String productId) {
        if (!PrinterDatabase.peekInstance().isLoggedIn()) {
            //没有用户信息,跳转到登录
            context.startActivity(new Intent(context, LoginActivity.class));
        } else {
            Intent intent = new Intent(context, FontShopActivity.class);
            intent.putExtra("model", model);
            intent.putExtra("productId", productId);
            context.startActivity(intent);
        }
    }

    //可以用来指定是否在context中启动
    public static void start(boolean needOpenNew, Context context, Model model, String productId) {
        // A null context falls back to the application context. Because null is not an Activity,
        // it then always gets FLAG_ACTIVITY_NEW_TASK, which Android needs when an activity is
        // started from a non-activity context. For example, start(false, null, FONT_DETAIL, "12")
        // launches from the application context with the flag set.
        if (!PrinterDatabase.peekInstance().isLoggedIn()) {
            Context myContext;
            if (context == null) {
                myContext = WonderfulPrinterApplication.getInstance().getApplicationContext();
            } else {
                myContext = context;
            }
            //没有用户信息,跳转到登录
            Intent intent = new Intent(myContext, LoginActivity.class);
            if (needOpenNew || !(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            myContext.startActivity(intent);
        } else {
            Context myContext;
            if (context == null) {
                myContext = WonderfulPrinterApplication.getInstance().getApplicationContext();
            } else {
                myContext = context;
            }
            Intent intent = new Intent(myContext, FontShopActivity.class);
            intent.putExtra("model", model);
            intent.putExtra("productId", productId);
            //如果context本身不是activity或者 needOpenNew,那么就添加新的flag
            if (needOpenNew || !(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            myContext.startActivity(intent);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.font_shop_activity);
        // The ARouter routes give no model: the shop, or the product's page where they give its id.
        if (getIntent().getSerializableExtra("model") == null) {
            getIntent().putExtra("model", getIntent().getStringExtra("productId") == null ? Model.FONT_SHOP : Model.FONT_DETAIL);
        }
        // The fragment is added only on a fresh create, because after recreation the fragment
        // manager restores it. commitNow attaches it before onCreate returns.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(com.google.android.material.R.id.container, FontShopFragment.newInstance())
                    .commitNow();
        }
    }
}
