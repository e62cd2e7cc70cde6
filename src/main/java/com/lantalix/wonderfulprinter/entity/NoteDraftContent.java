package com.lantalix.wonderfulprinter.entity;

import com.blankj.utilcode.util.StringUtils;
import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.repository.legacy.db.Template;

import java.io.Serializable;

public class NoteDraftContent implements Serializable {

    public Template template;
    public TextSetting textSetting;
    public String content;
    public float scale;
    public long time;
    public float fontSize;

    public Template getTemplate() {
        return template;
    }

    public void setTemplate(Template template) {
        this.template = template;
    }

    public TextSetting getTextSetting() {
        return textSetting;
    }

    public void setTextSetting(TextSetting textSetting) {
        this.textSetting = textSetting;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public float getScale() {
        return scale;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    /**
     * Paper width label derived from the stored font scale, as for to-do drafts: 1 is small,
     * 0.5192308 is large, any other value is middle.
     */
    public String getWidthName() {
        if (scale == 1f) {
            return StringUtils.getString(R.string.small);
        } else if (scale == 0.5192308f) {
            return StringUtils.getString(R.string.large);
        } else
            return StringUtils.getString(R.string.middle);
    }

    public float getFontSize() {
        return fontSize;
    }

    public void setFontSize(float fontSize) {
        this.fontSize = fontSize;
    }

}
