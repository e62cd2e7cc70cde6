// Stand-in for the Baidu map SDK's PoiDetailSearchResult (see PoiSearch); this host never produces one.
package com.baidu.mapapi.search.poi;

public class PoiDetailSearchResult {
}
