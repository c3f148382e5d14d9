/*
 * Empty marker type that bounds the view parameter of presenters and activities.
 */
package com.pelritec.lib_common.base;

public interface BaseViewImp {

}
