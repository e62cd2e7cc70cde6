/*
 * Names the discover screen's sections. Each code equals its pager position: FollowDynamic 0,
 * Choise 1, LastnewDynamic 2, BoliSecretBook 3.
 */
package com.lantalix.wonderfulprinter.ui.community;

public enum FoundModel {

    /**
     * Declared out of code order, so ordinal() differs from code; use getCode for positions.
     */
    Choise(1),BoliSecretBook(3),FollowDynamic(0),LastnewDynamic(2);


    public int code;

    FoundModel(int code) {
        this.code = code;
    }

    public int getCode() {

        return code;
    }
}
