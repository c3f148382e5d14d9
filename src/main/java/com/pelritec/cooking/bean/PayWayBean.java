/*
 * Describes one payment option in a chooser: icon resource, label, a type code, and a selected
 * flag, which is the only field that can change after construction.
 */
package com.pelritec.cooking.bean;

public class PayWayBean {

    private int imgResId;
    private String name;
    private int type;
    /**
     * Starts false; the list owner flips it with setSelected.
     */
    private boolean selected;

    public PayWayBean(int imgResId, String name, int type) {
        this.imgResId = imgResId;
        this.name = name;
        this.type = type;
    }

    public int getImgResId() {
        return imgResId;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
