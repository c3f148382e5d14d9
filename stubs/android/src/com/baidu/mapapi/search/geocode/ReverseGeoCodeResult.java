// Stand-in for the Baidu search SDK's ReverseGeoCodeResult (not served by any registry): the address
// found for a position (this stand-in never reverse-geocodes).
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

public class ReverseGeoCodeResult extends SearchResult {
}
