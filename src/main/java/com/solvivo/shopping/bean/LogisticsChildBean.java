/*
 * Holds one tracking step, an accept time and a station text, each read through returnInfo.
 */
package com.solvivo.shopping.bean;

public class LogisticsChildBean extends BaseBean {

    /**
     * AcceptTime : 2017/02/23 10:21:06
     * AcceptStation : 广西桂林市/广西邮政EMS速递处理中心操作员已收件
     */

    private String AcceptTime;
    private String AcceptStation;

    public String getAcceptStation() {
        return returnInfo(AcceptStation);
    }

    /**
     * The parameter differs from the capitalized field only in case, so the plain assignment needs
     * no this prefix. If the field were renamed to lowercase, this line would assign the parameter
     * to itself.
     */
    public void setAcceptStation(String acceptStation) {
        AcceptStation = acceptStation;
    }

    public String getAcceptTime() {
        return returnInfo(AcceptTime);
    }

    public void setAcceptTime(String acceptTime) {
        AcceptTime = acceptTime;
    }
}
