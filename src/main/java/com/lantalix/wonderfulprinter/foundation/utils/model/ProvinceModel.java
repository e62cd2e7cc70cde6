package com.lantalix.wonderfulprinter.foundation.utils.model;

import java.io.Serializable;

public class ProvinceModel implements Serializable {

    public String name;
    public String cityList;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCityList() {
        return cityList;
    }

    public void setCityList(String cityList) {
        this.cityList = cityList;
    }

}
