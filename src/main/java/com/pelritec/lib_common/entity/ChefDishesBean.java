/*
 * Serializable dish record with an id, name and picture string, which lets it be stored in a
 * Bundle or Intent extra.
 */
package com.pelritec.lib_common.entity;

import java.io.Serializable;

public class ChefDishesBean implements Serializable {

    private int dishesId;
    private String dishesName;
    private String dishesPic;

    public int getDishesId() {
        return dishesId;
    }

    public String getDishesName() {
        return dishesName;
    }

    public String getDishesPic() {
        return dishesPic;
    }
}
