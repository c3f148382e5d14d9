/*
 * One user review: author name and avatar, a star count, the text, tags, picture and time. Tags
 * and pictures each arrive as a single string rather than a list, and the time stays a string.
 */
package com.pelritec.lib_common.entity;

public class CommentBean {

    private String userName;
    private String headPhoto;
    private int star;
    private String comment;
    private String commentTags;
    private String commentPic;
    private String commentTime;

    public String getUserName() {
        return userName;
    }

    public String getHeadPhoto() {
        return headPhoto;
    }

    public int getStar() {
        return star;
    }

    public String getComment() {
        return comment;
    }

    public String getCommentTags() {
        return commentTags;
    }

    public String getCommentPic() {
        return commentPic;
    }

    public String getCommentTime() {
        return commentTime;
    }
}
