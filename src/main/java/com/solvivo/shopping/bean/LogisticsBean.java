/*
 * Holds a shipment's tracking data: tracking code, carrier code and company, a state code, and a
 * list of LogisticsChildBean trace points. String getters go through returnInfo, getTraces never
 * returns null, and getStateString turns the state code into a label.
 */
package com.solvivo.shopping.bean;

import java.util.ArrayList;
import java.util.List;

public class LogisticsBean extends BaseBean {

    /**
     * shipperCode : EMS
     * logisticsCompany : 广西邮政
     */

    private String logisticCode;
    private String shipperCode;
    private String logisticsCompany;
    private String state;
    private String stateString;
    private List<LogisticsChildBean> traces;

    /**
     * Maps getState to a label: "0" means no trace information yet, "1" collected, "2" in transit,
     * "3" signed for, "4" problem parcel. Any other value, such as "5", gives an empty string.
     */
    public String getStateString() {
        return getState().equals("0")?"暂无轨迹信息":
                getState().equals("1")?"已揽收"
                :getState().equals("2")?"在途中"
                :getState().equals("3")?"签收"
                :getState().equals("4")?"问题件"
                :"";
    }

    public void setStateString(String stateString) {
        this.stateString = stateString;
    }

    public String getLogisticCode() {
        return returnInfo(logisticCode);
    }

    public void setLogisticCode(String logisticCode) {
        this.logisticCode = logisticCode;
    }

    public String getShipperCode() {
        return returnInfo(shipperCode);
    }

    public void setShipperCode(String shipperCode) {
        this.shipperCode = shipperCode;
    }

    public String getLogisticsCompany() {
        return returnInfo(logisticsCompany);
    }

    public void setLogisticsCompany(String logisticsCompany) {
        this.logisticsCompany = logisticsCompany;
    }

    /**
     * Like CompensationBean.getDataList, returns a new, unstored empty list when traces is null,
     * so entries added to that list are lost.
     */
    public List<LogisticsChildBean> getTraces() {
        if(traces==null){
            return new ArrayList<>();
        }else {
            return traces;
        }
    }

    public void setTraces(List<LogisticsChildBean> traces) {
        this.traces = traces;
    }

    public String getState() {
        return returnInfo(state);
    }

    public void setState(String state) {
        this.state = state;
    }


}
