package com.lantalix.wonderfulprinter.foundation.utils.model;

import java.io.Serializable;

public class CityModel implements Serializable {

    public String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

}
