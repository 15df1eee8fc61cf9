/*
 * Describes one stall in a list: id, name, status, class name, QR code and merchant name, all
 * strings. Every getter routes through returnXieInfo, turning an empty value into "/" for display,
 * and setters keep the raw input.
 */
package com.solvivo.shopping.bean;

/**
 * 本实体类用于：查询门店列表
 */

public class AdminStallBean extends BaseBean{
    private String stallId;
    private String stallName;
    private String stallStatus;
    private String className;
    private String qrCode;
    //商户名
    private String corpName;

    public String getStallId() {
        return returnXieInfo(stallId);
    }

    public void setStallId(String stallId) {
        this.stallId = stallId;
    }

    /**
     * An empty QR code comes back as "/", so code that renders or decodes it must check for that
     * placeholder first.
     */
    public String getQrCode() {
        return returnXieInfo(qrCode);
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public String getStallStatus() {
        return returnXieInfo(stallStatus);
    }

    public void setStallStatus(String stallStatus) {
        this.stallStatus = stallStatus;
    }

    public String getClassName() {
        return returnXieInfo(className);
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getCorpName() {
        return returnXieInfo(corpName);
    }

    public void setCorpName(String corpName) {
        this.corpName = corpName;
    }

    public String getStallName() {
        return returnXieInfo(stallName);
    }

    public void setStallName(String stallName) {
        this.stallName = stallName;
    }
}
