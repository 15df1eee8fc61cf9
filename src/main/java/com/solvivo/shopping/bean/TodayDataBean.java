/*
 * Holds four order counts (today, undelivered, unreceived, total) as strings. Each getter passes
 * its field through returnXieInfo from BaseBean, while setters store values unchanged.
 */
package com.solvivo.shopping.bean;

public class TodayDataBean extends BaseBean {

    /**
     * The counts stay strings, so callers must parse them before any arithmetic; nothing here
     * checks that the total is at least as large as the other three.
     */
    private String todayOrderCount;
    private String undeliveredOrderCount;
    private String unreceivedOrderCount;
    private String totalOrderCount;

    public String getTodayOrderCount() {
        return returnXieInfo(todayOrderCount);
    }

    public void setTodayOrderCount(String todayOrderCount) {
        this.todayOrderCount = todayOrderCount;
    }

    public String getUndeliveredOrderCount() {
        return returnXieInfo(undeliveredOrderCount);
    }

    public void setUndeliveredOrderCount(String undeliveredOrderCount) {
        this.undeliveredOrderCount = undeliveredOrderCount;
    }

    public String getUnreceivedOrderCount() {
        return returnXieInfo(unreceivedOrderCount);
    }

    public void setUnreceivedOrderCount(String unreceivedOrderCount) {
        this.unreceivedOrderCount = unreceivedOrderCount;
    }

    public String getTotalOrderCount() {
        return returnXieInfo(totalOrderCount);
    }

    public void setTotalOrderCount(String totalOrderCount) {
        this.totalOrderCount = totalOrderCount;
    }
}
