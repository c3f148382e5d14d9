/*
 * Carries a chef's certification: real name, identity number, chef card, second chef card,
 * hand-held identity and health card pictures, plus the user token, each with a plain getter and
 * setter. It has no identity card picture or service category, unlike ApplyChefBean.
 */
package com.pelritec.cooking.bean;

public class ChefAuthenticationBean {


    //    realName    string
//    identityNum    string
//    handIdentityPic    string
//    healthCardPic    string    健康证照片
//    chefCardPic    string    厨师证

    private String realName, identityNum, chefCardPic, handIdentityPic
            , chefCardPicTwo, healthCardPic, token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getChefCardPic() {
        return chefCardPic;
    }

    public void setChefCardPic(String chefCardPic) {
        this.chefCardPic = chefCardPic;
    }

    public String getHandIdentityPic() {
        return handIdentityPic;
    }

    public void setHandIdentityPic(String handIdentityPic) {
        this.handIdentityPic = handIdentityPic;
    }

    /**
     * chefCardPicTwo and token are not in the field list above, but get and set like the others.
     */
    public String getChefCardPicTwo() {
        return chefCardPicTwo;
    }

    public void setChefCardPicTwo(String chefCardPicTwo) {
        this.chefCardPicTwo = chefCardPicTwo;
    }

    public String getHealthCardPic() {
        return healthCardPic;
    }

    public void setHealthCardPic(String healthCardPic) {
        this.healthCardPic = healthCardPic;
    }

    public String getIdentityNum() {
        return identityNum;
    }

    public void setIdentityNum(String identityNum) {
        this.identityNum = identityNum;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }
}
