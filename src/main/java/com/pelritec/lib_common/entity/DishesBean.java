/*
 * Serializable holder for one dish: name, picture, id and a chefId, all primitives or Strings with
 * plain accessors.
 */
package com.pelritec.lib_common.entity;

import java.io.Serializable;

public class DishesBean implements Serializable {

    private String dishesName;
    private String dishesPic;
    private int dishesId;
    /**
     * Stored as a bare int; nothing here checks that it matches any chef's id.
     */
    private int chefId;

    public String getDishesName() {
        return dishesName;
    }

    public void setDishesName(String dishesName) {
        this.dishesName = dishesName;
    }

    public String getDishesPic() {
        return dishesPic;
    }

    public void setDishesPic(String dishesPic) {
        this.dishesPic = dishesPic;
    }

    public int getDishesId() {
        return dishesId;
    }

    public void setDishesId(int dishesId) {
        this.dishesId = dishesId;
    }

    public int getChefId() {
        return chefId;
    }

    public void setChefId(int chefId) {
        this.chefId = chefId;
    }
}
