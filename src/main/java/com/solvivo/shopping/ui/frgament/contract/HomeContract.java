/*
 * Pairs a home-screen view with a presenter that opens messages and loads the unread-message count
 * and today's figures; both loads report failure through the single parameterless upDateError.
 */
package com.solvivo.shopping.ui.frgament.contract;

import com.solvivo.shopping.base.BaseView;
import com.solvivo.shopping.bean.MessageNumberBean;
import com.solvivo.shopping.bean.TodayDataBean;

public interface HomeContract {
    public interface View extends BaseView {

        void upDateMessage(MessageNumberBean messageNumberBean);

        void upDateError();

        void upTodayData(TodayDataBean todayDataBean);
    }

    public interface  Presenter{
        void toMessage();

        void getMessageCount();

        void getTodayData();
    }

}
