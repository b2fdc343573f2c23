package com.norrolio.l4_clean.ui.base;

/**
 * Presenter of a BaseActivity that names one: BaseActivity makes it and hands it the screen and
 * the model.
 */
public abstract class BasePresenter<V, M> {

    protected V mView;
    protected M mModel;

    @SuppressWarnings("unchecked")
    public void setVM(Object view, M model) {
        mView = (V) view;
        mModel = model;
    }
}
