/*
 * Models one order with its goods lines. Getters pass each string field through returnXieInfo, so
 * empty values read as "/". getStatusType builds on getOrderStatus to turn the numeric status code
 * into a Chinese label, and GoodsListBean applies the same placeholder rule to each item.
 */
package com.solvivo.shopping.bean;

import java.util.List;

public class AllOrderBean extends BaseBean{
    private String orderNo;
    private String orderStatus;
    private String orderPrice;
    private String type;
    private String goodsNum;
    private List<GoodsListBean> goodsList;

    public String getOrderNo() {
        return returnXieInfo(orderNo);
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getOrderStatus() {
        return returnXieInfo(orderStatus);
    }

    /**
     * Tests the status against eight codes in turn; for example "22" fails seven tests and yields
     * "待收货". Anything else, including the "/" that getOrderStatus gives for an empty status, falls
     * through to "订单详情". Each branch calls getOrderStatus again, so the placeholder check can run
     * up to eight times.
     */
    public String getStatusType(){
        //0：支付超时；1：待支付；11：待评价；12：已评价；13：已取消；21：待发货；22：待收货；23：已完成
        return getOrderStatus().equals("0")?"支付超时":
                getOrderStatus().equals("1")?"待支付":
                        getOrderStatus().equals("11")?"待评价":
                                getOrderStatus().equals("12")?"已评价":
                                        getOrderStatus().equals("13")?"已取消":
                                                getOrderStatus().equals("21")?"待发货":
                                                        getOrderStatus().equals("22")?"待收货":
                                                                getOrderStatus().equals("23")?"已完成":"订单详情";

    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getOrderPrice() {
        return returnXieInfo(orderPrice);
    }

    public String getType() {
        return returnXieInfo(type);
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setOrderPrice(String orderPrice) {
        this.orderPrice = orderPrice;
    }

    public String getGoodsNum() {
        return returnXieInfo(goodsNum);
    }

    public void setGoodsNum(String goodsNum) {
        this.goodsNum = goodsNum;
    }

    /**
     * Returned as stored, without a placeholder, so it is null when no list was set.
     */
    public List<GoodsListBean> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<GoodsListBean> goodsList) {
        this.goodsList = goodsList;
    }

    /**
     * Static nested class, so items can be created without an order; counts and costs stay strings
     * and read "/" when empty.
     */
    public static class GoodsListBean extends BaseBean {
        private String buyCount;
        private String commodityCost;
        private String goodsName;
        private String goodsPicture;
        private String goodsType;

        /**
         * Code that adds up quantities must handle "/" before parsing this value as a number.
         */
        public String getBuyCount() {
            return returnXieInfo(buyCount);
        }

        public void setBuyCount(String buyCount) {
            this.buyCount = buyCount;
        }

        public String getCommodityCost() {
            return returnXieInfo(commodityCost);
        }

        public void setCommodityCost(String commodityCost) {
            this.commodityCost = commodityCost;
        }

        public String getGoodsName() {
            return returnXieInfo(goodsName);
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getGoodsPicture() {
            return returnXieInfo(goodsPicture);
        }

        public void setGoodsPicture(String goodsPicture) {
            this.goodsPicture = goodsPicture;
        }

        public String getGoodsType() {
            return returnXieInfo(goodsType);
        }

        public void setGoodsType(String goodsType) {
            this.goodsType = goodsType;
        }
    }
}
