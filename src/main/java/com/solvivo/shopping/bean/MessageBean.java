/*
 * Carries one notification, pairing message data (id, type, text, status, time) with details of
 * the order it concerns, such as order number, source, price, contact, address, expected delivery
 * time, refund reason and remark. Setters store values as given. Most getters pass the stored
 * string through returnXieInfo from BaseBean, but getUserName and getOrderSource return their
 * fields directly, so not every getter here behaves the same way.
 */
package com.solvivo.shopping.bean;

public class MessageBean extends BaseBean {

    /**
     * messId : 1
     * messageType : 1
     * messageInfo : 0000接单提醒，您有一个新订单！
     * orderNo : 11111111
     * refundReason : 口味不好
     * remark : 口味不好退款
     * messageStatus : 0
     */

    private String messId;
    /**
     * Kept as a string code; the sample above shows "1".
     */
    private String messageType;
    private String messageInfo;
    private String address;
    private String orderNo;
    private String messageTime;
    private String contactName;
    private String refundReason;
    private String remark;
    /**
     * String flag; the sample above shows "0".
     */
    private String messageStatus;
    private String orderSource;
    private String contactPhone;
    private String orderPrice;
    private String expectedDeliveryTime;
    private String userName;

    /**
     * Returns the raw field without calling returnXieInfo, unlike most getters in this class.
     */
    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * Also returns the raw field without the helper.
     */
    public String getOrderSource() {
        return orderSource;
    }

    public void setOrderSource(String orderSource) {
        this.orderSource = orderSource;
    }

    /**
     * Status is read through returnXieInfo like the other message fields.
     */
    public String getMessageStatus() {
        return returnXieInfo(messageStatus);
    }

    public void setMessageStatus(String messageStatus) {
        this.messageStatus = messageStatus;
    }

    public String getRemark() {
        return returnXieInfo(remark);
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getMessageTime() {
        return returnXieInfo(messageTime);
    }

    public void setMessageTime(String messageTime) {
        this.messageTime = messageTime;
    }

    public String getOrderNo() {
        return returnXieInfo(orderNo);
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getAddress() {
        return returnXieInfo(address);
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getMessageType() {
        return returnXieInfo(messageType);
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public String getMessageInfo() {
        return returnXieInfo(messageInfo);
    }

    public void setMessageInfo(String messageInfo) {
        this.messageInfo = messageInfo;
    }

    public String getContactName() {
        return returnXieInfo(contactName);
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getRefundReason() {
        return returnXieInfo(refundReason);
    }

    public void setRefundReason(String refundReason) {
        this.refundReason = refundReason;
    }

    public String getMessId() {
        return returnXieInfo(messId);
    }

    public void setMessId(String messId) {
        this.messId = messId;
    }

    public String getOrderPrice() {
        return returnXieInfo(orderPrice);
    }

    public void setOrderPrice(String orderPrice) {
        this.orderPrice = orderPrice;
    }

    public String getContactPhone() {
        return returnXieInfo(contactPhone);
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public String getExpectedDeliveryTime() {
        return returnXieInfo(expectedDeliveryTime);
    }

    public void setExpectedDeliveryTime(String expectedDeliveryTime) {
        this.expectedDeliveryTime = expectedDeliveryTime;
    }
}
