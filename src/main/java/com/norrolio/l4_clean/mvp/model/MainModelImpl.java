/*
 * Serves the main screen's two requests, the bikes around a coordinate and the config. Each is an
 * API call composed through RxHelper.handleResult, so the Observable carries the list or the
 * config itself.
 */
package com.norrolio.l4_clean.mvp.model;

import com.norrolio.l4_clean.base.RxHelper;
import com.norrolio.l4_clean.model.api.APIFactory;
import com.norrolio.l4_clean.model.bean.Bike;
import com.norrolio.l4_clean.model.bean.ConfigInfo;
import com.norrolio.l4_clean.mvp.contract.MainContract;

import java.util.List;

import rx.Observable;

public class MainModelImpl implements MainContract.Model {

    @Override
    public Observable<List<Bike>> getAroundBike(String lng, String lat) {
        // Longitude goes before latitude, the same order as in the contract and in the presenter's
        // call.
        return APIFactory.getApiInstance().bikeList(lng, lat)
                .compose(RxHelper.<List<Bike>>handleResult());
    }

    @Override
    public Observable<ConfigInfo> getConfig() {
        return APIFactory.getApiInstance().configInfo()
                .compose(RxHelper.<ConfigInfo>handleResult());
    }
}
