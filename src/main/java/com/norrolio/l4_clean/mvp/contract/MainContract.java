package com.norrolio.l4_clean.mvp.contract;

import com.norrolio.l4_clean.model.bean.Bike;
import com.norrolio.l4_clean.model.bean.ConfigInfo;

import java.util.List;

import rx.Observable;

/**
 * The main map screen: the bikes around a point and the reservation config.
 */
public interface MainContract {

    interface View {
        void showAroundBike(List<Bike> list);

        void clearAroundBike();

        void setConfig(ConfigInfo config);

        void topHelpButtonAnim(boolean hide);
    }

    interface Model {
        Observable<List<Bike>> getAroundBike(String lng, String lat);

        Observable<ConfigInfo> getConfig();
    }
}
