/*
 * Holds one bill summary for a merchant: date, id, type, status, order count and several money
 * totals, all strings, plus an int selection flag. Only the business-income, commodity-cost and
 * order-refund getters pass through returnXieInfo and show "/" when empty; every other getter
 * returns its field exactly as stored, possibly null.
 */
package com.solvivo.shopping.bean;

/**
 * 本实体类用于：账单
 */

public class BillBean extends BaseBean{

    private String billDate;
    private String corpName;
    private String billId;
    private String billType;
    //订单总计金额
    private String orderTotalAmount;
    private String corpIncomeTotalAmount;
    private String refundTotalAmount;
    private String orderCount;
    /**
     * An int that defaults to 0 and is read and written only through its accessors, with no
     * meaning enforced in this class.
     */
    private int is_select;
    //平台服务费
    private String platformCommissionTotalAmount;
    private String actualSalesAmount;
    private String totalBusinessIncome;
    private String totalCommodityCost;
    private String totalOrderRefund;

    /**
     * These three totals read "/" when empty, so code that parses them as numbers must handle the
     * placeholder.
     */
    public String getTotalOrderRefund() {
        return returnXieInfo(totalOrderRefund);
    }

    public void setTotalOrderRefund(String totalOrderRefund) {
        this.totalOrderRefund = totalOrderRefund;
    }

    public String getTotalCommodityCost() {
        return returnXieInfo(totalCommodityCost);
    }

    public void setTotalCommodityCost(String totalCommodityCost) {
        this.totalCommodityCost = totalCommodityCost;
    }

    public String getTotalBusinessIncome() {
        return returnXieInfo(totalBusinessIncome);
    }

    public void setTotalBusinessIncome(String totalBusinessIncome) {
        this.totalBusinessIncome = totalBusinessIncome;
    }

    public int getIs_select() {
        return is_select;
    }

    public void setIs_select(int is_select) {
        this.is_select = is_select;
    }

    /**
     * Declared after the accessors above but an ordinary field like the rest; getStatus returns it
     * raw.
     */
    private String status;

    public String getBillId() {
        return billId;
    }

    public void setBillId(String billId) {
        this.billId = billId;
    }

    /**
     * billType is returned as stored, so callers comparing it need to allow for null.
     */
    public String getBillType() {
        return billType;
    }

    public void setBillType(String billType) {
        this.billType = billType;
    }

    public String getRefundTotalAmount() {
        return refundTotalAmount;
    }

    public void setRefundTotalAmount(String refundTotalAmount) {
        this.refundTotalAmount = refundTotalAmount;
    }

    public String getActualSalesAmount() {
        return actualSalesAmount;
    }

    public void setActualSalesAmount(String actualSalesAmount) {
        this.actualSalesAmount = actualSalesAmount;
    }

    /**
     * Company income and refund totals are likewise raw strings; no total is computed from another
     * here.
     */
    public String getCorpIncomeTotalAmount() {
        return corpIncomeTotalAmount;
    }

    public void setCorpIncomeTotalAmount(String corpIncomeTotalAmount) {
        this.corpIncomeTotalAmount = corpIncomeTotalAmount;
    }

    public String getOrderCount() {
        return orderCount;
    }

    public void setOrderCount(String orderCount) {
        this.orderCount = orderCount;
    }

    public String getCorpName() {
        return corpName;
    }

    public void setCorpName(String corpName) {
        this.corpName = corpName;
    }

    public String getBillDate() {
        return billDate;
    }

    public void setBillDate(String billDate) {
        this.billDate = billDate;
    }

    /**
     * Returned raw, unlike the three totals that use returnXieInfo, so an empty order total stays
     * empty or null instead of becoming "/".
     */
    public String getOrderTotalAmount() {
        return orderTotalAmount;
    }

    public void setOrderTotalAmount(String orderTotalAmount) {
        this.orderTotalAmount = orderTotalAmount;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Also returned raw, with no placeholder substitution.
     */
    public String getPlatformCommissionTotalAmount() {
        return platformCommissionTotalAmount;
    }

    public void setPlatformCommissionTotalAmount(String platformCommissionTotalAmount) {
        this.platformCommissionTotalAmount = platformCommissionTotalAmount;
    }

}
