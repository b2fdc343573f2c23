/*
 * Maps one route point to the route_save_poi table through LiteOrm, storing latitude and longitude
 * as doubles under an auto-increment id.
 */
package com.norrolio.l4_clean.model.bean;

import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;

/**
 * 骑行轨迹点，保存在本地数据库
 */
@Table("route_save_poi")
public class RouteSavePoi {

    /**
     * Auto-increment, so a new point keeps id 0 until the database assigns one on insert.
     */
    @PrimaryKey(AssignType.AUTO_INCREMENT)
    private long id;
    private double lat;
    private double lng;

    public RouteSavePoi() {
    }

    public RouteSavePoi(double lat, double lng) {
        this.lat = lat;
        this.lng = lng;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }
}
