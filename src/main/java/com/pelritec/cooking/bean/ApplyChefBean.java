/*
 * Carries the fields of a chef application: real name, identity number, references to four
 * certificate pictures (chef card, identity card, hand-held identity card, health card), the
 * chosen service category id and the user token. Every accessor is a plain getter or setter with
 * no checks, so null or empty values are stored as given.
 */
package com.pelritec.cooking.bean;

/**
 * Field names differ from ChefAuthenticationBean (chefName rather than realName,
 * handIdentityCardPic rather than handIdentityPic), so code that copies between the two beans has
 * to map them by hand.
 */
public class ApplyChefBean {


    //    chefName    string    用户真实姓名
//    chefCardPic    string    厨师证照片
//    handIdentityCardPic    string    手持证件照
//    identityCardPic    string    证件照片
//    healthCardPic    string    健康证照片
//    identityNum    string    身份证号码
//    serviceCatId    int    服务申请的id
//    token    string
    private String chefName, chefCardPic, handIdentityCardPic
            , identityCardPic, healthCardPic, identityNum;
    /**
     * A primitive int, so a bean whose setter was never called reports 0 rather than null.
     */
    private int serviceCatId;
    /**
     * The token is carried alongside the form fields and is not among those in the list above.
     */
    private String token;

    public String getChefName() {
        return chefName;
    }

    public void setChefName(String chefName) {
        this.chefName = chefName;
    }

    public String getChefCardPic() {
        return chefCardPic;
    }

    public void setChefCardPic(String chefCardPic) {
        this.chefCardPic = chefCardPic;
    }

    public String getHandIdentityCardPic() {
        return handIdentityCardPic;
    }

    public void setHandIdentityCardPic(String handIdentityCardPic) {
        this.handIdentityCardPic = handIdentityCardPic;
    }

    public String getIdentityCardPic() {
        return identityCardPic;
    }

    public void setIdentityCardPic(String identityCardPic) {
        this.identityCardPic = identityCardPic;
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

    public int getServiceCatId() {
        return serviceCatId;
    }

    public void setServiceCatId(int serviceCatId) {
        this.serviceCatId = serviceCatId;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
