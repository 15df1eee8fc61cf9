/*
 * Declares the calls between the message list screen and its presenter. The presenter is asked for
 * a page, and the view gets back the list, the paging state and the end-of-request signals.
 */
package com.solvivo.shopping.ui.activity.message.contract;

import com.solvivo.shopping.base.BaseView;
import com.solvivo.shopping.bean.MessageBean;

import java.util.List;

public interface MessageContract {

    interface View extends BaseView {

        void update(List<MessageBean> messageBeans);

        void refreshComplete();

        void loadMoreComplete();

        void hasLoadMore(boolean hasMore, Integer length);

        void upDateError(boolean isRefresh);
    }


    interface Presenter {

        void getMessageList(boolean isRefresh);

    }


}
