/*
 * Represents one compensation row: order, customer, product, amounts, status, times and a severity
 * code, each kept as a string and returned through returnXieInfo. getSeverityDegreeType turns the
 * severity code into a display label. Because it reads through getSeverityDegree, the label
 * follows the transformed value, not the raw field.
 */
package com.solvivo.shopping.bean;

public class CompensationChildBean extends BaseBean {

    /**
     * "orderNo":               "5252525252525",                //订单号
     * "userName":              "小明",                           //姓名
     * "productName":           "冰淇淋",                         //商品名称
     * "payCost"                ：2               <br>                //实付金额
     * "orderCreateTime":        "2018-07-04 20:00:00",<br>                //下单时间
     * "status":                  "1",            <br>                //订单状态
     * "statusDesc":         "未核销",            <br>                //订单状态描述
     * "compensateTime":        "2018-07-04 20:00:00",  <br>             //赔付时间
     * "severityDegree":    "2",               <br>                 //严重程度
     * "severityDegreeType":         "轻度",                          //严重程度
     * "compensateMoney":   ￥100",              <br>                //赔付金额
     * "corpMoney":          "￥200"               <br>                //集团赔付额度
     */

    private String userName;
    private String orderNo;
    private String productName;
    private String payCost;
    private String orderCreateTime;
    /**
     * status holds a code and statusDesc its text, both as received. This class derives nothing
     * from either.
     */
    private String status;
    private String statusDesc;
    private String compensateTime;
    /**
     * Holds the severity code that getSeverityDegreeType maps; the sample shows "2".
     */
    private String severityDegree;
    /**
     * corpMoney and compensateMoney are strings and, as the sample above shows, may carry a
     * currency sign, so strip it before parsing.
     */
    private String corpMoney;
    private String compensateMoney;
    /**
     * compensateUser and compensateType are not in the sample above. compensateType is a String
     * here, although the sample in CompensationBean shows it as a number.
     */
    private String compensateUser;
    private String compensateType;


    /**
     * Maps the severity code to a label: "2" gives 重大 (major), "1" gives 紧急 (urgent), and any
     * other value, such as "3", gives 一般 (ordinary). The check for "2" runs first and then "1", so
     * getSeverityDegree is called up to twice per call.
     */
    public String getSeverityDegreeType() {
        return getSeverityDegree().equals("2")?"重大":getSeverityDegree().equals("1")?"紧急":"一般";
    }

    public void setSeverityDegreeType(String severityDegreeType) {
        this.severityDegreeType = severityDegreeType;
    }

    private String severityDegreeType;

    public String getCompensateUser() {
        return returnXieInfo(compensateUser);
    }

    public void setCompensateUser(String compensateUser) {
        this.compensateUser = compensateUser;
    }

    public String getUserName() {
        return returnXieInfo(userName);
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getOrderNo() {
        return returnXieInfo(orderNo);
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getProductName() {
        return returnXieInfo(productName);
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getPayCost() {
        return returnXieInfo(payCost);
    }

    public void setPayCost(String payCost) {
        this.payCost = payCost;
    }

    public String getOrderCreateTime() {
        return returnXieInfo(orderCreateTime);
    }

    public void setOrderCreateTime(String orderCreateTime) {
        this.orderCreateTime = orderCreateTime;
    }

    public String getStatus() {
        return returnXieInfo(status);
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatusDesc() {
        return returnXieInfo(statusDesc);
    }

    public void setStatusDesc(String statusDesc) {
        this.statusDesc = statusDesc;
    }

    public String getCompensateTime() {
        return returnXieInfo(compensateTime);
    }

    public void setCompensateTime(String compensateTime) {
        this.compensateTime = compensateTime;
    }

    public String getSeverityDegree() {
        return returnXieInfo(severityDegree);
    }

    public void setSeverityDegree(String severityDegree) {
        this.severityDegree = severityDegree;
    }

    public String getCompensateMoney() {
        return returnXieInfo(compensateMoney);
    }

    public void setCompensateMoney(String compensateMoney) {
        this.compensateMoney = compensateMoney;
    }

    public String getCorpMoney() {
        return returnXieInfo(corpMoney);
    }

    public void setCorpMoney(String corpMoney) {
        this.corpMoney = corpMoney;
    }

    public String getCompensateType() {
        return returnXieInfo(compensateType);
    }

    public void setCompensateType(String compensateType) {
        this.compensateType = compensateType;
    }
}
