/*
 * Describes one tab for FlycoTabLayout: a title and two icon resource ids, handed to the layout
 * through the CustomTabEntity getters.
 */
package com.pelritec.cooking.bean;

import com.flyco.tablayout.listener.CustomTabEntity;

public class TabBean implements CustomTabEntity {

    private String name;
    private Integer selectedId;
    private Integer unSelecteId;

    public TabBean() {
    }

    public TabBean(String name, Integer selectedId, Integer unSelecteId) {
        this.name = name;
        this.selectedId = selectedId;
        this.unSelecteId = unSelecteId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getSelectedId() {
        return selectedId;
    }

    public void setSelectedId(Integer selectedId) {
        this.selectedId = selectedId;
    }

    public Integer getUnSelecteId() {
        return unSelecteId;
    }

    public void setUnSelecteId(Integer unSelecteId) {
        this.unSelecteId = unSelecteId;
    }

    @Override
    public String getTabTitle() {
        return name;
    }

    @Override
    public int getTabSelectedIcon() {
        // selectedId is an Integer unboxed to int here, so a bean built with the no-argument
        // constructor and given no icon throws NullPointerException when the layout asks for it.
        return selectedId;
    }

    @Override
    public int getTabUnselectedIcon() {
        // Same unboxing as above: a null unSelecteId throws NullPointerException here.
        return unSelecteId;
    }
}
