package com.lantalix.wonderfulprinter.ui.wrongbook;

import com.lantalix.wonderfulprinter.ui.wrongbook.adapter.IWrongBookMultiTypeInterface;

/**
 * Header row of the wrong-book list: one per time group, holding the group label (the
 * WrongBookEntityNew timeGroup) that the date row shows.
 */
public class WrongBookListTime implements IWrongBookMultiTypeInterface {

    public String create_time;

    public WrongBookListTime(String create_time) {
        this.create_time = create_time;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }
}
