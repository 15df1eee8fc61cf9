package com.solvivo.shopping.base;

/**
 * Holds the view for the presenters; they call it directly through mView.
 */
public class BasePresenter<V extends BaseView> {

    protected V mView;

    public BasePresenter(V view) {
        mView = view;
    }
}
