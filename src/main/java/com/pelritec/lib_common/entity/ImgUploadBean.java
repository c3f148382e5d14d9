/*
 * Result of an image upload: a stored path and a separate path for display.
 */
package com.pelritec.lib_common.entity;

public class ImgUploadBean {

    private String path;
    private String showPath;

    public String getPath() {
        return path;
    }

    public String getShowPath() {
        return showPath;
    }
}
