/*
 * Carries a user's identity verification: real name, identity number, identity card picture,
 * hand-held identity picture and token, with plain getters and setters. It has identityCardPic,
 * which ChefAuthenticationBean lacks, and none of that bean's chef or health card pictures.
 */
package com.pelritec.cooking.bean;

public class UserAuthenticationBean {


    //    identityCardPic    string    证件照片
//    handIdentityPic    string    手持证件照片
//    identityNum    string    证件号码
//    realName    string    真实姓名
    private String identityCardPic, handIdentityPic , identityNum
            , realName,token;

    public String getIdentityCardPic() {
        return identityCardPic;
    }

    public void setIdentityCardPic(String identityCardPic) {
        this.identityCardPic = identityCardPic;
    }

    public String getHandIdentityPic() {
        return handIdentityPic;
    }

    public void setHandIdentityPic(String handIdentityPic) {
        this.handIdentityPic = handIdentityPic;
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

    /**
     * The token travels with the form and is not among the fields in the list above.
     */
    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
