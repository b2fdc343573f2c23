/*
 * Drives the main map screen. Once BaseActivity hands it the view and the model, it requests the
 * config, and the screen asks for bikes around a point whenever it needs them. Every request's
 * subscription goes into one CompositeSubscription, so logging out cancels pending answers while
 * the presenter stays usable for the next session.
 */
package com.norrolio.l4_clean.mvp.presenter;

import com.norrolio.l4_clean.model.bean.Bike;
import com.norrolio.l4_clean.model.bean.ConfigInfo;
import com.norrolio.l4_clean.mvp.contract.MainContract;
import com.norrolio.l4_clean.mvp.model.MainModelImpl;
import com.norrolio.l4_clean.ui.base.BasePresenter;

import java.util.List;

import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

/**
 * Loads the config when it gets its screen, and the bikes around a point when asked.
 */
public class MainPresenterImpl extends BasePresenter<MainContract.View, MainModelImpl> {

    /**
     * Holds every pending request. clear() leaves it open for new ones, whereas unsubscribe()
     * would make each later add unsubscribe at once.
     */
    private final CompositeSubscription mSubscriptions = new CompositeSubscription();

    @Override
    public void setVM(Object view, MainModelImpl model) {
        // The model must be set before getConfig runs, because getConfig calls mModel.
        super.setVM(view, model);
        getConfig();
    }

    public void getAroundBike(double lng, double lat) {
        mSubscriptions.add(mModel.getAroundBike(String.valueOf(lng), String.valueOf(lat))
                .subscribe(new Subscriber<List<Bike>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed lookup clears the markers instead of leaving those of an
                        // earlier point on the map.
                        mView.clearAroundBike();
                    }

                    @Override
                    public void onNext(List<Bike> bikes) {
                        // An empty answer also clears the markers, so showAroundBike only ever
                        // receives a non-empty list.
                        if (bikes.isEmpty()) {
                            mView.clearAroundBike();
                        } else {
                            mView.showAroundBike(bikes);
                        }
                    }
                }));
    }

    /** The new session reads the config again. */
    public void loginSuccess() {
        getConfig();
    }

    /** Drops the answers still on their way: they belong to the session that ends. */
    public void loginOut() {
        mSubscriptions.clear();
    }

    private void getConfig() {
        mSubscriptions.add(mModel.getConfig()
                .subscribe(new Subscriber<ConfigInfo>() {
                    @Override
                    public void onCompleted() {
                    }

                    // A failed config load leaves whatever config the view already had.
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(ConfigInfo config) {
                        mView.setConfig(config);
                    }
                }));
    }
}
