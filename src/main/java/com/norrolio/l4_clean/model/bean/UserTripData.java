/*
 * Holds one trip's id, juli, paitan, haoneng and route_info, all as strings from the server, with
 * no conversion.
 */
package com.norrolio.l4_clean.model.bean;

/**
 * 行程详细数据
 */
public class UserTripData {

    private String id;
    /**
     * Numbers are kept as text; parse them before any arithmetic.
     */
    private String juli;
    private String paitan;
    private String haoneng;
    /**
     * A single string. Any structure inside it is decoded by the caller, not here.
     */
    private String route_info;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getJuli() {
        return juli;
    }

    public void setJuli(String juli) {
        this.juli = juli;
    }

    public String getPaitan() {
        return paitan;
    }

    public void setPaitan(String paitan) {
        this.paitan = paitan;
    }

    public String getHaoneng() {
        return haoneng;
    }

    public void setHaoneng(String haoneng) {
        this.haoneng = haoneng;
    }

    public String getRoute_info() {
        return route_info;
    }

    public void setRoute_info(String route_info) {
        this.route_info = route_info;
    }
}
