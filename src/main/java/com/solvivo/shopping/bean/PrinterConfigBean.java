/*
 * Holds the parsed logistics company entries, each exposing only its name.
 */
package com.solvivo.shopping.bean;

import java.util.List;

/**
 * Logistics companies offered on the ship screen.
 */
public class PrinterConfigBean {
    /**
     * Null when the parsed data had no dataList.
     */
    private List<DataListBean> dataList;

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public static class DataListBean {
        private String logisticsCompanyName;

        public String getLogisticsCompanyName() {
            return logisticsCompanyName;
        }
    }
}
