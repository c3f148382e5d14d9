/*
 * One banner item: ad name, picture and link, all kept as strings.
 */
package com.pelritec.lib_common.entity;

public class BannerBean {

    private String adName;
    private String adPic;
    private String adLink;

    public String getAdName() {
        return adName;
    }

    public String getAdPic() {
        return adPic;
    }

    public String getAdLink() {
        return adLink;
    }
}
