/*
 * Holds a VIP level with its id, currency and a list of discount entries, each pairing an int
 * discount type with a discount value kept as a string. Getters return fields exactly as stored.
 */
package com.solvivo.shopping.base;

import java.util.ArrayList;

/**
 * 本实体类用于：V客折扣
 */

public class OrderVipInfoBean {
    private String csCurrency;
    private int vipLevelId;
    private String vipLevel;
    /**
     * The field has the same name as its element type; getDiscountList returns null until a list
     * is set.
     */
    private ArrayList<discountList> discountList ;
    /**
     * Non-static inner class, so each entry needs an enclosing OrderVipInfoBean; code building
     * entries directly must write outer.new discountList().
     */
    public class discountList{
        private int discountType;
        private String vipDiscount;

        public int getDiscountType() {
            return discountType;
        }

        public void setDiscountType(int discountType) {
            this.discountType = discountType;
        }

        public String getVipDiscount() {
            return vipDiscount;
        }

        public void setVipDiscount(String vipDiscount) {
            this.vipDiscount = vipDiscount;
        }
    }


    public String getCsCurrency() {
        return csCurrency;
    }

    public void setCsCurrency(String csCurrency) {
        this.csCurrency = csCurrency;
    }

    public int getVipLevelId() {
        return vipLevelId;
    }

    public void setVipLevelId(int vipLevelId) {
        this.vipLevelId = vipLevelId;
    }

    public String getVipLevel() {
        return vipLevel;
    }

    public void setVipLevel(String vipLevel) {
        this.vipLevel = vipLevel;
    }

    public ArrayList<OrderVipInfoBean.discountList> getDiscountList() {
        return discountList;
    }

    public void setDiscountList(ArrayList<OrderVipInfoBean.discountList> discountList) {
        this.discountList = discountList;
    }
}
