package com.pelritec.lib_common.entity;

/**
 * @desc 定义自定义标签过滤实体
 */
public interface CustomTagFilterEntity {
    /**
     * Any class exposing an id and a name can implement this; no range or null rule is set here.
     */
    int getTagId();       // 标签 id
    String getTagName();  // 标签 name
}
