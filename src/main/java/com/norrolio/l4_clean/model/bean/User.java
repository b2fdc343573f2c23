/*
 * Holds the signed-in user's profile and account state as the server returns them: credentials,
 * identity, progress values, balances and ride totals. It has no logic. With default Gson
 * settings, fields are filled by their exact names, and when a key is absent an int field stays 0
 * and a string field stays null.
 */
package com.norrolio.l4_clean.model.bean;

/**
 * 用户信息
 */
public class User {

    /**
     * The login token and secret as the server sent them. The API client reads its credentials
     * from preferences, not from this object.
     */
    private String accessToken;
    private String accessSecret;
    /**
     * Nickname, avatar string, mobile, true name and idcard are all strings and may be null.
     */
    private String unickname;
    private String avatar;
    private String mobile;
    private String truename;
    private String idcard;
    /**
     * Held as an int, so a missing key reads as 0, which callers cannot tell apart from a real
     * step 0.
     */
    private int register_step;
    /**
     * An int; 0 also results when the key is absent.
     */
    private int prepay;
    /**
     * Kept as a string. Its values come from the server and nothing here checks them.
     */
    private String status;
    /**
     * Money, deposit and score are strings, so parse them before comparing or adding.
     */
    private String money;
    private String deposit;
    private String score;
    /**
     * Counts kept as ints; an absent key gives 0.
     */
    private int new_message;
    private int new_promo;
    /**
     * Trip totals as strings, in whatever units and format the server sends.
     */
    private String total_juli;
    private String total_paitan;
    private String total_haoneng;
    private String invite_code;
    /**
     * An int like register_step, and 0 when the key is absent.
     */
    private int vschool;

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getAccessSecret() {
        return accessSecret;
    }

    public void setAccessSecret(String accessSecret) {
        this.accessSecret = accessSecret;
    }

    public String getUnickname() {
        return unickname;
    }

    public void setUnickname(String unickname) {
        this.unickname = unickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getTruename() {
        return truename;
    }

    public void setTruename(String truename) {
        this.truename = truename;
    }

    public String getIdcard() {
        return idcard;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public int getRegister_step() {
        return register_step;
    }

    public void setRegister_step(int register_step) {
        this.register_step = register_step;
    }

    public int getPrepay() {
        return prepay;
    }

    public void setPrepay(int prepay) {
        this.prepay = prepay;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getDeposit() {
        return deposit;
    }

    public void setDeposit(String deposit) {
        this.deposit = deposit;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public int getNew_message() {
        return new_message;
    }

    public void setNew_message(int new_message) {
        this.new_message = new_message;
    }

    public int getNew_promo() {
        return new_promo;
    }

    public void setNew_promo(int new_promo) {
        this.new_promo = new_promo;
    }

    public String getTotal_juli() {
        return total_juli;
    }

    public void setTotal_juli(String total_juli) {
        this.total_juli = total_juli;
    }

    public String getTotal_paitan() {
        return total_paitan;
    }

    public void setTotal_paitan(String total_paitan) {
        this.total_paitan = total_paitan;
    }

    public String getTotal_haoneng() {
        return total_haoneng;
    }

    public void setTotal_haoneng(String total_haoneng) {
        this.total_haoneng = total_haoneng;
    }

    public String getInvite_code() {
        return invite_code;
    }

    public void setInvite_code(String invite_code) {
        this.invite_code = invite_code;
    }

    public int getVschool() {
        return vschool;
    }

    public void setVschool(int vschool) {
        this.vschool = vschool;
    }
}
