/*
 * Presenter base that holds a view from attachView until detachView; subclasses reach the view
 * through mvpView while it is attached.
 */
package com.veltano.nativegab.base;

/**
 * presenter层 基类
 * @param<V>
 */

public abstract class BasePresenter<V extends IBaseView> {
    protected int REQUEST_TYPE = 0;
    protected V mvpView;

    public void attachView(V mvpView) {
        this.mvpView = mvpView;
    }

    public void detachView() {
        mvpView = null;
    }

    public abstract void cancelRequest();

    public String getName() {
        // Dereferences mvpView, so calling this before attachView or after detachView throws a
        // NullPointerException.
        return mvpView.getClass().getSimpleName();
    }
}
