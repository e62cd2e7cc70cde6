package com.lantalix.wonderfulprinter.foundation.utils.model;

import java.io.Serializable;
import java.util.List;

public class ProvinceModel implements Serializable {

    public String name;
    public List<CityModel> cityList;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<CityModel> getCityList() {
        return cityList;
    }

    public void setCityList(List<CityModel> cityList) {
        this.cityList = cityList;
    }

}
