/*
 * Holds the details of one order in four parts: a record count, an order header, a product list
 * and an after-sale service record. The nested header and service classes add label getters that
 * turn stored code strings into Chinese display text by exact string comparison, and they fall
 * back to "/" or a generic title when no code matches. Scalar getters go through returnXieInfo
 * from BaseBean. The object getters getBase, getService, getProduct and getPicUrl return their
 * fields as stored, so each is null until its setter is called.
 */
package com.solvivo.shopping.bean;

import java.util.List;

/**
 * 订单详情
 */
public class OrderDetailsBean extends BaseBean {

    /**
     * The only top-level scalar field; like the nested scalars, it is read through returnXieInfo.
     */
    private String totalRecordNum;
    /**
     * Order header; getBase has no fallback, so callers must check for null before reading the
     * header or calling its label getters.
     */
    private BaseBeann base;
    /**
     * Unlike the list getters in the other order beans, getProduct has no empty-list fallback and
     * returns null when no list was set.
     */
    private List<ProductBean> product;
    /**
     * After-sale record, returned as stored and null when absent.
     */
    private ServiceBean service;

    public ServiceBean getService() {
        return service;
    }

    public void setService(ServiceBean service) {
        this.service = service;
    }

    public String getTotalRecordNum() {
        return returnXieInfo(totalRecordNum);
    }

    public void setTotalRecordNum(String totalRecordNum) {
        this.totalRecordNum = totalRecordNum;
    }

    public BaseBeann getBase() {
        return base;
    }

    public void setBase(BaseBeann base) {
        this.base = base;
    }

    public List<ProductBean> getProduct() {
        return product;
    }

    public void setProduct(List<ProductBean> product) {
        this.product = product;
    }

    /**
     * Order header: contact, amounts, payment, logistics, refund and membership data as strings,
     * plus label getters that translate several of these codes for display.
     */
    public static class BaseBeann extends BaseBean  {
        /**
         * 备注
         */
        private String remark;
        /**
         * 联系人姓名
         */
        private String contactUserName;
        /**
         * 积分抵扣
         */
        private String businessIncome;
        /**
         * 配送类型
         */
        private String type;
        private String storeReceiveMoney;
        /**
         * 实际支付金额
         */
        private String actualMoney;
        /**
         * 支付渠道
         */
        private String payMethod;
        /**
         * 收货人电话
         */
        private String contactUserPhone;
        /**
         * 会员权益
         */
        private String vipEquties;
        /**
         * 运费
         */
        private String payCost;
        /**
         * 订单编号
         */
        private String orderNo;
        /**
         * 会员折扣
         */
        private String vipDiscount;
        /**
         * 支付时间
         */
        private String payTime;
        /**
         * 收货地址
         */
        private String receivingAddress;
        /**
         * 商品总价
         */
        private String totalMoney;
        /**
         * 商品总数
         */
        private String totalCount;
        /**
         * 买家用户名
         */
        private String userName;
        /**
         * 取消原因
         */
        private String refundReason;
        /**
         * 取消时间
         */
        private String cancelOrderTime;
        /**
         * 确认收货时间
         */
        private String confirmTime;
        /**
         * 物流单号
         */
        private String logisticsNo;
        /**
         * 物流名称
         */
        private String logisticsCompany;
        /**
         * 订单状态
         */
        private String status;

        /**
         * Raw refund progress code; getRefundStatusS turns it into a label, while getRefund reads
         * refundReason instead.
         */
        private String refundStatus;
        /**
         * 用户评级
         */
        private String userRating;
        private String messageId;
        /**
         * 用户会员等级
         */
        private String vipLevel;
        /**
         * 发货时间
         */
        private String sendTime;
        private String receiveCost;
        private String orderRefund;
        /**
         * 已退金额
         */
        private String refundMoney;

        public String getType() {
            return returnXieInfo(type);
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getStoreReceiveMoney() {
            return returnXieInfo(storeReceiveMoney);
        }

        public void setStoreReceiveMoney(String storeReceiveMoney) {
            this.storeReceiveMoney = storeReceiveMoney;
        }

        /**
         * Maps the delivery type code: "1" gives the express delivery label, "2" the in-store
         * pickup label, and any other value gives "/". Like every label getter in this file, it
         * calls equals on the getter's result, so that result must be non-null.
         */
        public String getTypeStatus(){
            if(getType().equals("1")){
                return "快递配送";
            }else if(getType().equals("2")){
                return "到店自取";
            }

            return  "/";
        }
        /**
         * Translates refundReason, not refundStatus. Codes "0" through "6" each have a cancel or
         * refund reason label; for example, "1" gives the automatic cancellation on expiry and "5"
         * the cancellation by customer service. Any other value, such as "7", returns "/".
         */
        public String getRefund() {
            if (getRefundReason().equals("0")) {
                return "用户取消订单";
            }else if(getRefundReason().equals("1")) {
                return "过期系统自动取消";
            }else if(getRefundReason().equals("2")) {
                return "出票失败";
            }else if(getRefundReason().equals("3")) {
                return "投保失败";
            }else if(getRefundReason().equals("4")) {
                return "退还押金";
            }else if(getRefundReason().equals("5")) {
                return "客服取消";
            }else if(getRefundReason().equals("6")) {
                return "售后退款";
            }else{
                return "/";
            }
        }
        public String getBusinessIncome() {
            return returnXieInfo(businessIncome);
        }

        public void setBusinessIncome(String businessIncome) {
            this.businessIncome = businessIncome;
        }

        public String getRefundStatus() {
             return returnXieInfo(refundStatus);
        }
        /**
         * Label for refundStatus: "1" pending review, "2" refund in progress, "3" refunded, and
         * anything else "/". The trailing S keeps it separate from the raw getRefundStatus above.
         */
        public String getRefundStatusS() {
            if (getRefundStatus().equals("1")) {
                return "待审核";
            }else if(getRefundStatus().equals("2")) {
                return "退款中";
            }else if(getRefundStatus().equals("3")) {
                return "已退款";
            }else{
                return "/";
            }
        }
        public void setRefundStatus(String refundStatus) {
            this.refundStatus = refundStatus;
        }

        public String getReceiveCost() {
            return returnXieInfo(receiveCost);
        }

        public void setReceiveCost(String receiveCost) {
            this.receiveCost = receiveCost;
        }

        public String getOrderRefund() {
            return returnXieInfo(orderRefund);
        }

        public void setOrderRefund(String orderRefund) {
            this.orderRefund = orderRefund;
        }

        public String getRefundMoney() {
            return returnXieInfo(refundMoney);
        }

        public void setRefundMoney(String refundMoney) {
            this.refundMoney = refundMoney;
        }

        public String getRefundReason() {
            return returnXieInfo(refundReason);
        }

        public void setRefundReason(String refundReason) {
            this.refundReason = refundReason;
        }

        public String getCancelOrderTime() {
            return returnXieInfo(cancelOrderTime);
        }

        public void setCancelOrderTime(String cancelOrderTime) {
            this.cancelOrderTime = cancelOrderTime;
        }

        public String getConfirmTime() {
            return returnXieInfo(confirmTime);
        }

        public void setConfirmTime(String confirmTime) {
            this.confirmTime = confirmTime;
        }

        /**
         * The accessor pair is named send while the field is sendTime, so code reaching the send
         * time through these methods must use the send name.
         */
        public String getSend() {
            return returnXieInfo(sendTime);
        }

        public void setSend(String send) {
            this.sendTime = send;
        }

        public String getLogisticsNo() {
            return returnXieInfo(logisticsNo);
        }

        public void setLogisticsNo(String logisticsNo) {
            this.logisticsNo = logisticsNo;
        }

        public String getLogisticsCompany() {
            return returnXieInfo(logisticsCompany);
        }

        public void setLogisticsCompany(String logisticsCompany) {
            this.logisticsCompany = logisticsCompany;
        }

        public String getUserRating() {
            return returnXieInfo(userRating);
        }

        public void setUserRating(String userRating) {
            this.userRating = userRating;
        }

        public String getContactUserName() {
            return returnXieInfo(contactUserName);
        }

        public void setContactUserName(String contactUserName) {
            this.contactUserName = contactUserName;
        }

        public String getActualMoney() {
            return returnXieInfo(actualMoney);
        }

        public void setActualMoney(String actualMoney) {
            this.actualMoney = actualMoney;
        }

        public String getOrderNo() {
            return returnXieInfo(orderNo);
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }


        public String getVipDiscount() {
            return returnXieInfo(vipDiscount);
        }

        public void setVipDiscount(String vipDiscount) {
            this.vipDiscount = vipDiscount;
        }

        public String getPayTime() {
            return returnXieInfo(payTime);
        }

        public void setPayTime(String payTime) {
            this.payTime = payTime;
        }

        public String getReceivingAddress() {
            return returnXieInfo(receivingAddress);
        }

        public void setReceivingAddress(String receivingAddress) {
            this.receivingAddress = receivingAddress;
        }

        public String getTotalMoney() {
            return returnXieInfo(totalMoney);
        }

        public void setTotalMoney(String totalMoney) {
            this.totalMoney = totalMoney;
        }

        public String getMessageId() {
            return returnXieInfo(messageId);
        }

        public void setMessageId(String messageId) {
            this.messageId = messageId;
        }

        public String getRemark() {
            return returnXieInfo(remark);
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getTotalCount() {
            return returnXieInfo(totalCount);
        }

        public void setTotalCount(String totalCount) {
            this.totalCount = totalCount;
        }

        public String getUserName() {
            return returnXieInfo(userName);
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }


        /**
         * Tests "2", "3" and "4" before "1". Each branch matches a distinct exact value, so the
         * order does not change results: "1" regular, "2" gold, "3" platinum and "4" diamond
         * member. Other values, such as "5", give "/".
         */
        public String getVipLevelInfo() {
            if(getVipLevel().equals("2")){
                return  "金牌会员";
            }else if(getVipLevel().equals("3")){
                return  "白金会员";
            }else if(getVipLevel().equals("4")){
                return  "钻石会员";
            }else if(getVipLevel().equals("1")){
                return  "普通会员";
            }
            return   "/";
        }
        /**
         * Only the payMethod codes "2", "3", "8" and "12" have payment channel labels. Matching is
         * exact, so "02" or "12 " fall through to "/".
         */
        public String getPaymentType() {
            if(getPayMethod().equals("2")){
                return "微信";
            }else if(getPayMethod().equals("3")){
                return "支付宝";
            }else if(getPayMethod().equals("8")){
                return "超势币";
            }else if(getPayMethod().equals("12")){
                return "客服支付";
            }

            return "/";
        }
        public String getVipLevel() {
            return returnXieInfo(vipLevel);
        }

        public void setVipLevel(String vipLevel) {
            this.vipLevel = vipLevel;
        }

        public String getPayMethod() {
            return returnXieInfo(payMethod);
        }

        public void setPayMethod(String payMethod) {
            this.payMethod = payMethod;
        }

        public String getContactUserPhone() {
            return returnXieInfo(contactUserPhone);
        }

        public void setContactUserPhone(String contactUserPhone) {
            this.contactUserPhone = contactUserPhone;
        }

        public String getVipEquties() {
            return returnXieInfo(vipEquties);
        }

        public void setVipEquties(String vipEquties) {
            this.vipEquties = vipEquties;
        }

        public String getPayCost() {
            return returnXieInfo(payCost);
        }

        public void setPayCost(String payCost) {
            this.payCost = payCost;
        }

        public String getStatus() {
            return returnXieInfo(status);
        }

        /**
         * Order status codes come in groups: "0" payment timed out and "1" awaiting payment; "11"
         * awaiting review, "12" reviewed and "13" cancelled; "21" awaiting shipment, "22" awaiting
         * receipt and "23" completed. Unlike the other label getters, an unknown code returns the
         * generic order details title instead of "/", so for example "2" shows that title.
         */
        public String getStatusType() {
            if (getStatus().equals("0")) {
                return "支付超时";
            }else if(getStatus().equals("1")) {
                return "待支付";
            }else if(getStatus().equals("11")) {
                return "待评价";
            }else if(getStatus().equals("12")) {
                return "已评价";
            }else if(getStatus().equals("13")) {
                return "已取消";
            }else if(getStatus().equals("21")) {
                return "待发货";
            }else if(getStatus().equals("22")) {
                return "待收货";
            }else if(getStatus().equals("23")) {
                return "已完成";
            }else{
                return "订单详情";
            }
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }

    /**
     * One purchased item: name, price, picture URL, count and goods type, all read through
     * returnXieInfo.
     */
    public static class ProductBean  extends BaseBean {

        private String goodsName;
        private String money;
        private String pictureUrl;
        private String count;
        private String goodsType;

        public String getMoney() {
            return returnXieInfo(money);
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getPictureUrl() {
            return returnXieInfo(pictureUrl);
        }

        public void setPictureUrl(String pictureUrl) {
            this.pictureUrl = pictureUrl;
        }

        public String getCount() {
            return returnXieInfo(count);
        }

        public void setCount(String count) {
            this.count = count;
        }

        public String getGoodsName() {
            return returnXieInfo(goodsName);
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getGoodsType() {
            return returnXieInfo(goodsType);
        }

        public void setGoodsType(String goodsType) {
            this.goodsType = goodsType;
        }
    }

    /**
     * After-sale request: its status and audit data, the responsible party, return logistics, the
     * reason, a service time and photo URLs.
     */
    public static class ServiceBean extends BaseBean {

        private String status;
        private String auditTime;
        private String auditResult;
        private String responsibleParty;
        private String respStatus;
        private String logisticsCompany;
        private String logisticsNo;
        private String reason;
        private String serviceTime;
        /**
         * Plain list with no empty-list fallback, so getPicUrl returns null when it was never set.
         */
        private List<String> picUrl;

        public List<String> getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(List<String> picUrl) {
            this.picUrl = picUrl;
        }

        public String getServiceTime() {
            return returnXieInfo(serviceTime);
        }

        public void setServiceTime(String serviceTime) {
            this.serviceTime = serviceTime;
        }

        public String getReason() {
            return returnXieInfo(reason);
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public String getLogisticsCompany() {
            return returnXieInfo(logisticsCompany);
        }

        public void setLogisticsCompany(String logisticsCompany) {
            this.logisticsCompany = logisticsCompany;
        }

        public String getLogisticsNo() {
            return returnXieInfo(logisticsNo);
        }

        public void setLogisticsNo(String logisticsNo) {
            this.logisticsNo = logisticsNo;
        }

        public String getStatus() {
            return returnXieInfo(status);
        }

        /**
         * After-sale status labels: "1" pending review, "2" refund only, "3" return and refund,
         * "4" processed, and anything else "/".
         */
        public String getStatusType() {
            if (getStatus().equals("1")) {
                return "待审核";
            } else if (getStatus().equals("2")) {
                return "仅退款";
            }
            else if(getStatus().equals("3")) {
                return "退货退款";
            }
            else if(getStatus().equals("4")) {
                return "已处理";
            } else {
                return "/";
            }
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getAuditTime() {
            return returnXieInfo(auditTime);
        }

        public void setAuditTime(String auditTime) {
            this.auditTime = auditTime;
        }

        public String getAuditResult() {
            return returnXieInfo(auditResult);
        }

        public void setAuditResult(String auditResult) {
            this.auditResult = auditResult;
        }

        public String getResponsibleParty() {
            return returnXieInfo(responsibleParty);
        }

        /**
         * "1" maps to the platform, "2" to the merchant and "3" to the user; other values give
         * "/".
         */
        public String getResponsiblePartyType() {
            if (getResponsibleParty().equals("1")) {
                return "平台";
            } else if (getResponsibleParty().equals("2")) {
                return "商家";
            }
            else if(getResponsibleParty().equals("3")){
                return "用户";
            } else {
                return "/";
            }
        }

        public void setResponsibleParty(String responsibleParty) {
            this.responsibleParty = responsibleParty;
        }

        public String getRespStatus() {
            return returnXieInfo(respStatus);
        }
        /**
         * Recognises only "2" and "3", with the same refund-only and return-and-refund labels that
         * getStatusType gives for those codes. Here "1" and "4" return "/" instead of the pending
         * and processed labels.
         */
        public String getRespStatusType() {
            if (getRespStatus().equals("2")) {
                return "仅退款";
            }
            else if(getRespStatus().equals("3")) {
                return "退货退款";
            }
            else {
                return "/";
            }

        }
        public void setRespStatus(String respStatus) {
            this.respStatus = respStatus;
        }
    }
}
