// Stand-in for the Baidu map SDK's PoiIndoorResult (see PoiSearch); this host never produces one.
package com.baidu.mapapi.search.poi;

public class PoiIndoorResult {
}
