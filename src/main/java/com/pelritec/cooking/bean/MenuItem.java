package com.pelritec.cooking.bean;

import com.pelritec.lib_common.entity.CustomTagFilterEntity;

public class MenuItem implements CustomTagFilterEntity {

    private String name;
    private int resId;
    private Class<?> clazz;

    /**
     * resId is the icon of a home menu item, or the tag id of a filter tag.
     */
    public MenuItem(String name, int resId) {
        this.name = name;
        this.resId = resId;
    }

    public MenuItem(String name, int resId, Class<?> clazz) {
        this.name = name;
        this.resId = resId;
        this.clazz = clazz;
    }

    public String getName() {
        return name;
    }

    public int getResId() {
        return resId;
    }

    public Class<?> getClazz() {
        return clazz;
    }

    @Override
    public int getTagId() {
        return resId;
    }

    @Override
    public String getTagName() {
        return name;
    }
}
