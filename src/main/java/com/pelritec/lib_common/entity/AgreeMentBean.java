/*
 * Serializable holder of a protocol's name and content, which lets it be put whole into a Bundle
 * or Intent extra.
 */
package com.pelritec.lib_common.entity;

import java.io.Serializable;

public class AgreeMentBean implements Serializable {

    private String protocolName;
    private String protocolContent;

    public String getProtocolName() {
        return protocolName;
    }

    public String getProtocolContent() {
        return protocolContent;
    }
}
