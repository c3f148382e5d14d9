/*
 * Serializable holder for a code, percentage text, string data, message and total, with no getters
 * or setters declared.
 */
package com.pelritec.lib_common.entity;

import java.io.Serializable;

public class ChefCommentInfoEntity implements Serializable {

    private int code;
    private String goodPercent;
    private String data;
    private String msg;
    private int total;

    /**
     * Nested static type with two private String fields and no accessors.
     */
    public static class DataBean {

        private String 味道好;
        private String 服务好;

    }
}
