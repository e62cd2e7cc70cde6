package com.lantalix.wonderfulprinter.entity;

import java.io.Serializable;
import java.util.List;

public class EveryDayWordsEntity implements Serializable {
    public EveryLearnWordModel model;

    public String ph_en;
    public String ph_us;
    public String word;
    public List<String> explain;
    public boolean preview;
    public boolean seletd;

    public String getPh_en() {
        return ph_en;
    }

    public void setPh_en(String ph_en) {
        this.ph_en = ph_en;
    }

    public String getPh_us() {
        return ph_us;
    }

    public void setPh_us(String ph_us) {
        this.ph_us = ph_us;
    }

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public List<String> getExplain() {
        return explain;
    }

    public void setExplain(List<String> explain) {
        this.explain = explain;
    }



    public boolean isPreview() {
        return preview;
    }

    public void setPreview(boolean preview) {
        this.preview = preview;
    }

    public boolean isSeletd() {
        return seletd;
    }

    public void setSeletd(boolean seletd) {
        this.seletd = seletd;
    }

    public EveryLearnWordModel getModel() {
        return model;
    }

    public void setModel(EveryLearnWordModel model) {
        this.model = model;
    }
}
