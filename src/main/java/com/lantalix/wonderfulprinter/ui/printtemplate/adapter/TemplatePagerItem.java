/*
 * A SmartTabLayout fragment page entry that also carries the template kind it shows and the
 * analytics event name that TemplateHomeFragment sends when its tab is selected. Both constructors
 * pass a width factor of 1f and the fragment class name. The shorter one supplies an empty Bundle
 * as the fragment arguments.
 */
package com.lantalix.wonderfulprinter.ui.printtemplate.adapter;

import android.os.Bundle;

import com.lantalix.wonderfulprinter.ui.printtemplate.TemplateType;

import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;

public class TemplatePagerItem extends FragmentPagerItem {
    //模板类型
    private TemplateType templateType;
    //以下为需要统计的事件埋点名称
    private String eventName;

    public TemplatePagerItem(CharSequence title, Class type, TemplateType templateType, String eventName) {
        super(title, 1f, type.getName(), new Bundle());
        this.templateType = templateType;
        this.eventName = eventName;
    }

    public TemplatePagerItem(CharSequence title, Class type, Bundle args, TemplateType templateType, String eventName) {
        super(title, 1f, type.getName(), args);
        this.templateType = templateType;
        this.eventName = eventName;
    }

    public String getEventName() {
        return eventName;
    }

    public TemplateType getTemplateType() {
        return templateType;
    }
}
