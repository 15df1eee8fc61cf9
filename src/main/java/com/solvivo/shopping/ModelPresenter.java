/*
 * Presenter bound to a ModelContract.View that adds nothing beyond BasePresenter.
 */
package com.solvivo.shopping;

import com.solvivo.shopping.base.BasePresenter;

public class ModelPresenter extends BasePresenter<ModelContract.View> implements ModelContract.Presenter {


    public ModelPresenter(ModelContract.View view) {
        super(view);
    }

}
