// Stand-in for the Baidu map SDK's PoiDetailResult (see PoiSearch); this host never produces one.
package com.baidu.mapapi.search.poi;

public class PoiDetailResult {
}
