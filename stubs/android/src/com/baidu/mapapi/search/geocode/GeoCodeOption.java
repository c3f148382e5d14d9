// Stand-in for the Baidu search SDK's GeoCodeOption (not served by any registry): the city and
// address to look up (the stand-in GeoCoder answers the same position for every address).
package com.baidu.mapapi.search.geocode;

public class GeoCodeOption {
    public GeoCodeOption city(String city) {
        return this;
    }

    public GeoCodeOption address(String address) {
        return this;
    }
}
