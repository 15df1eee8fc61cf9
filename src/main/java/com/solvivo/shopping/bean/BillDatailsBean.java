/*
 * Holds a bill-detail response as a list of per-order rows. The outer class only carries that
 * list. Each DataListBean row keeps its amounts, order number and two time values as strings and
 * hands each one back through returnXieInfo rather than raw. Setters store values unchanged, so
 * the transform runs on every read, not on write.
 */
package com.solvivo.shopping.bean;

import java.util.List;

public class BillDatailsBean {


    /**
     * corpSale : 1000
     * commodityCost : 10
     * commodityRefund : 20
     * orderCost : 30
     * orderNo : 201811231
     * orderRefund : 40
     * receiveCost : 50
     * saleCost : 60
     * businessIncome : 70
     */

    private List<DataListBean> dataList;

    /**
     * Returns the stored list reference with no empty-list substitution, so a caller gets null
     * until something sets it. Edits made to rows taken from it change this bean's rows.
     */
    public List<DataListBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<DataListBean> dataList) {
        this.dataList = dataList;
    }

    /**
     * One bill row. Every field is a String, including the amounts, which the sample above shows
     * as whole numbers, so arithmetic on them needs parsing first. settlementTime and payTime are
     * not in that sample but follow the same getter pattern.
     */
    public static class DataListBean extends BaseBean{
        private String businessIncome;
        private String commodityCost;
        private String commodityRefund;
        private String corpSale;
        private String orderCost;
        private String orderNo;
        private String orderRefund;
        private String receiveCost;
        private String saleCost;
        private String settlementTime;
        private String payTime;


        /**
         * Like each getter in this row, reads the raw field through returnXieInfo, so what a
         * caller sees may differ from what the setter stored. The matching setter keeps its
         * argument exactly.
         */
        public String getCorpSale() {
            return returnXieInfo(corpSale);
        }

        public void setCorpSale(String corpSale) {
            this.corpSale = corpSale;
        }

        public String getCommodityRefund() {
            return returnXieInfo(commodityRefund);
        }

        public void setCommodityRefund(String commodityRefund) {
            this.commodityRefund = commodityRefund;
        }

        public String getOrderCost() {
            return returnXieInfo(orderCost);
        }

        public void setOrderCost(String orderCost) {
            this.orderCost = orderCost;
        }

        public String getOrderNo() {
            return returnXieInfo(orderNo);
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getPayTime() {
            return returnXieInfo(payTime);
        }

        public void setPayTime(String payTime) {
            this.payTime = payTime;
        }

        public String getSettlementTime() {
            return returnXieInfo(settlementTime);
        }

        public void setSettlementTime(String settlementTime) {
            this.settlementTime = settlementTime;
        }

        public String getOrderRefund() {
            return returnXieInfo(orderRefund);
        }

        public void setOrderRefund(String orderRefund) {
            this.orderRefund = orderRefund;
        }

        public String getCommodityCost() {
            return returnXieInfo(commodityCost);
        }

        public void setCommodityCost(String commodityCost) {
            this.commodityCost = commodityCost;
        }

        public String getReceiveCost() {
            return returnXieInfo(receiveCost);
        }

        public void setReceiveCost(String receiveCost) {
            this.receiveCost = receiveCost;
        }

        public String getSaleCost() {
            return returnXieInfo(saleCost);
        }

        public void setSaleCost(String saleCost) {
            this.saleCost = saleCost;
        }

        public String getBusinessIncome() {
            return returnXieInfo(businessIncome);
        }

        public void setBusinessIncome(String businessIncome) {
            this.businessIncome = businessIncome;
        }
    }
}
