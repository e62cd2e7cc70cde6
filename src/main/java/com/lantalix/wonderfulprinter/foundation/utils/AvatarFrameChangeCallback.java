package com.lantalix.wonderfulprinter.foundation.utils;

import android.content.pm.PackageManager;

import com.lantalix.wonderfulprinter.WonderfulPrinterApplication;

/**
 * Whether the apps that sharing hands over to (QQ, WeChat) are installed.
 */
public class AvatarFrameChangeCallback {

    public static boolean isQqInstalled() {
        return isInstalled("com.tencent.mobileqq");
    }

    public static boolean isWeChatInstalled() {
        return isInstalled("com.tencent.mm");
    }

    private static boolean isInstalled(String packageName) {
        try {
            WonderfulPrinterApplication.getInstance().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
