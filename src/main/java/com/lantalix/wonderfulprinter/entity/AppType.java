/*
 * Lists the two app variants, each pairing an integer code with a package name, and picks the
 * running variant by package name.
 */
package com.lantalix.wonderfulprinter.entity;

import com.lantalix.wonderfulprinter.WonderfulPrinterApplication;

public enum AppType {
    LantalixDomestic(4, "com.lantalix.printer"),
    LantalixOVersea(8, "com.lantalix.beautifulprinter");

    private String packageName;
    private int code;

    AppType(int code, String pkgName) {
        this.code = code;
        this.packageName = pkgName;
    }

    public int getCode() {
        return code;
    }

    /**
     * Compares each constant's package name with the running app's. If none matches,
     * LantalixDomestic is returned.
     */
    public static AppType getCurrentAppType(){
        for(AppType temp:AppType.values()){
            // Reads the package name from the application singleton on every pass, so
            // WonderfulPrinterApplication.getInstance() must return a live instance before this
            // runs.
            if(temp.packageName.equals(WonderfulPrinterApplication.getInstance().getPackageName())){
                return temp;
            }
        }
        return LantalixDomestic;
    }

}
