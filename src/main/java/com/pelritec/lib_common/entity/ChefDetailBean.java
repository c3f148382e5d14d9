/*
 * Serializable holder for one chef's detail: auth status, health card picture, price, id, name,
 * short description, picture and a list of ChefDishesBean. Plain getters and setters with no
 * checks, so numbers read 0 and the Strings and the list read null until set.
 */
package com.pelritec.lib_common.entity;

import java.io.Serializable;
import java.util.List;

public class ChefDetailBean implements Serializable {

    private int authStatus;
    private String healthCardPic;
    private double chefPrice;
    private int chefId;
    private String chefName;
    private String simpleDesc;
    private String chefPic;
    /**
     * setDishes keeps the caller's list reference rather than a copy, so later changes to that
     * list show through getDishes, and a null passed in stays null.
     */
    private List<ChefDishesBean> dishes;

    public double getChefPrice() {
        return chefPrice;
    }

    public void setChefPrice(double chefPrice) {
        this.chefPrice = chefPrice;
    }

    public String getHealthCardPic() {
        return healthCardPic;
    }

    public void setHealthCardPic(String healthCardPic) {
        this.healthCardPic = healthCardPic;
    }

    public int getAuthStatus() {
        return authStatus;
    }

    public void setAuthStatus(int authStatus) {
        this.authStatus = authStatus;
    }

    public String getSimpleDesc() {
        return simpleDesc;
    }

    public void setSimpleDesc(String simpleDesc) {
        this.simpleDesc = simpleDesc;
    }

    public int getChefId() {
        return chefId;
    }

    public void setChefId(int chefId) {
        this.chefId = chefId;
    }

    public String getChefName() {
        return chefName;
    }

    public void setChefName(String chefName) {
        this.chefName = chefName;
    }

    public String getChefPic() {
        return chefPic;
    }

    public void setChefPic(String chefPic) {
        this.chefPic = chefPic;
    }

    /**
     * Returns the stored reference itself, so a caller can add or remove entries in the held list
     * directly.
     */
    public List<ChefDishesBean> getDishes() {
        return dishes;
    }

    public void setDishes(List<ChefDishesBean> dishes) {
        this.dishes = dishes;
    }
}
