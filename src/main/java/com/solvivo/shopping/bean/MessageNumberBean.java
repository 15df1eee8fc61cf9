/*
 * Holds a single notice count as a string, read back through BaseBean's returnInfo helper.
 */
package com.solvivo.shopping.bean;

public class MessageNumberBean extends BaseBean {

    private String noticeNum;

    public String getNoticeNum() {
        return returnInfo(noticeNum);
    }

    public void setNoticeNum(String noticeNum) {
        this.noticeNum = noticeNum;
    }
}
