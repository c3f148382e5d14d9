/*
 * Home-page chef response: code and msg, with the list under the key chefs rather than data.
 */
package com.pelritec.lib_common.entity;

import java.util.List;

public class IndexChefEntity {

    private int code;
    private String msg;
    private List<ChefsBean> chefs;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<ChefsBean> getChefs() {
        return chefs;
    }
}
