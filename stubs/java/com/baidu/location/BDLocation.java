// Stand-in for the Baidu location SDK's location fix (see LocationClient).
package com.baidu.location;

public class BDLocation {
    private String city;
    private String district;
    private double latitude;
    private double longitude;

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
