// Stand-in for the Baidu map SDK's place entry (com.baidu.mapapi.search.core).
package com.baidu.mapapi.search.core;

public class PoiInfo {
    public String name;
    public String address;

    public String getName() {
        return name;
    }
}
