/*
 * Holds one order row for listing: whether it was placed online, table number, status code and its
 * description, order number, contact phone, dinner and order times, item count, price and payment.
 * Every getter passes its field through returnInfo inherited from BaseBean, not the returnXieInfo
 * helper used by the message and store beans, and every setter stores the value as given.
 */
package com.solvivo.shopping.bean;

public class OrderBean extends BaseBean {

    /**
     * onlineOrder : 0
     * tableNo : 7号桌
     * status : 1
     * statusDesc : 已支付
     * count : 12
     * orderPrice : 12
     */

    private String onlineOrder;//0：线下订单
    /**
     * The sample above is "7号桌", so the table label is free text with its own suffix rather than a
     * bare number.
     */
    private String tableNo;
    /**
     * A status code kept as a string. statusDesc holds its readable text separately, and nothing
     * here derives one from the other, so the two are set independently.
     */
    private String status;
    private String statusDesc;
    private String orderNo;
    private String contactUserPhone;
    private String dinnerTime;
    /**
     * The sample "12" sits beside orderPrice "12"; both are strings, and no calculation here links
     * count and price.
     */
    private String count;
    private String orderPrice;
    private String orderTime;
    private String payment;

    public String getPayment() {
        return returnInfo(payment);
    }

    public void setPayment(String payment) {
        this.payment = payment;
    }

    public String getOrderTime() {
        return returnInfo(orderTime);
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public String getStatusDesc() {
        return returnInfo(statusDesc);
    }

    public void setStatusDesc(String statusDesc) {
        this.statusDesc = statusDesc;
    }

    public String getOrderNo() {
        return returnInfo(orderNo);
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getContactUserPhone() {
        return returnInfo(contactUserPhone);
    }

    public void setContactUserPhone(String contactUserPhone) {
        this.contactUserPhone = contactUserPhone;
    }

    public String getDinnerTime() {
        return returnInfo(dinnerTime);
    }

    public void setDinnerTime(String dinnerTime) {
        this.dinnerTime = dinnerTime;
    }

    public String getCount() {
        return returnInfo(count);
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getOrderPrice() {
        return returnInfo(orderPrice);
    }

    public void setOrderPrice(String orderPrice) {
        this.orderPrice = orderPrice;
    }

    public String getOnlineOrder() {
        return returnInfo(onlineOrder);
    }

    public void setOnlineOrder(String onlineOrder) {
        this.onlineOrder = onlineOrder;
    }

    public String getTableNo() {
        return returnInfo(tableNo);
    }

    public void setTableNo(String tableNo) {
        this.tableNo = tableNo;
    }

    public String getStatus() {
        return returnInfo(status);
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
