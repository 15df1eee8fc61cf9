/*
 * Declares the comment list. The presenter loads a page filtered by grade and a creation-time
 * range. The view receives the comments, paging state and refresh or error signals.
 */
package com.solvivo.shopping.ui.activity.msh.shop.contract;

import com.solvivo.shopping.base.BaseView;
import com.solvivo.shopping.bean.CommentBean;

import java.util.List;

public interface CommentManageContract {
    interface View extends BaseView {
        void refreshComplete();
        void upDateError(boolean isRefresh);
        void update(List<CommentBean> commentBeans);
        void hasLoadMore(boolean hasMore, Integer pageSize);
        void loadMoreComplete();

    }

    interface Presenter {
        /**
         * isRefresh chooses between reloading the first page and appending the next one.
         */
        void getCommentLis(final boolean isRefresh, String grade, String createTimeStart, String createTimeEnd);
    }
}
