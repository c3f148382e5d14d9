// Stand-in for the Baidu location SDK's BDLocation (not served by any registry): a position fix.
// Its values are the configured device position, the system properties location.province,
// location.city, location.district, location.lat, location.lng (default 河北省 石家庄市 长安区,
// 38.0477 / 114.5391); the device heading is location.direction (default 0, north).
package com.baidu.location;

public class BDLocation {
    private final String province = System.getProperty("location.province", "河北省");
    private final String city = System.getProperty("location.city", "石家庄市");
    private final String district = System.getProperty("location.district", "长安区");
    private final double latitude = Double.parseDouble(System.getProperty("location.lat", "38.0477"));
    private final double longitude = Double.parseDouble(System.getProperty("location.lng", "114.5391"));
    private final float direction = Float.parseFloat(System.getProperty("location.direction", "0"));

    public BDLocation() {
    }

    public String getProvince() {
        return province;
    }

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

    public float getRadius() {
        return 10f;
    }

    public float getDirection() {
        return direction;
    }
}
