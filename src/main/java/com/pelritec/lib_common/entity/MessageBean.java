/*
 * A message with title, content and publish time, the time kept as a string.
 */
package com.pelritec.lib_common.entity;

public class MessageBean {

    private String title;
    private String content;
    private String publishTime;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getPublishTime() {
        return publishTime;
    }
}
