/*
 * Pairs a BaseView-based view type with an empty presenter type.
 */
package com.solvivo.shopping;

import com.solvivo.shopping.base.BaseView;

public interface ModelContract {

    interface View extends BaseView {

    }

    interface Presenter {
    }

}
