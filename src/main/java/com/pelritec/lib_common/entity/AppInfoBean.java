/*
 * Holds a protocol name and content, the same fields as AgreeMentBean but not Serializable.
 */
package com.pelritec.lib_common.entity;

public class AppInfoBean {

    private String protocolName;
    private String protocolContent;

    public String getProtocolName() {
        return protocolName;
    }

    public String getProtocolContent() {
        return protocolContent;
    }
}
