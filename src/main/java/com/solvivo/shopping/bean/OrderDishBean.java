/*
 * Holds one dish order: its time, contact, remark, table cost and payment fields as strings, plus
 * a list of groups that each carry a dish number and the dishes in that group. Scalar getters at
 * every level pass their field through returnXieInfo from BaseBean, and setters store values
 * unchanged. The list getters return a new, unsaved empty list while their field is null, so
 * callers can iterate groups and dishes without null checks but must use the setters to attach
 * data.
 */
package com.solvivo.shopping.bean;

import java.util.ArrayList;
import java.util.List;

public class OrderDishBean extends BaseBean {

    /**
     * All order fields, including tableCost and payCost, are strings; this class does no
     * arithmetic or format checks on them.
     */
    private String orderTime;
    private String contactName;
    private String remark;
    private String tableCost;
    private String contactPhone;
    private String payCost;
    private String payStatus;
    private String status;

    public String getOrderTime() {
        return returnXieInfo(orderTime);
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public String getContactName() {
        return returnXieInfo(contactName);
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getRemark() {
        return returnXieInfo(remark);
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getTableCost() {
        return returnXieInfo(tableCost);
    }

    public void setTableCost(String tableCost) {
        this.tableCost = tableCost;
    }

    public String getContactPhone() {
        return returnXieInfo(contactPhone);
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public String getPayCost() {
        return returnXieInfo(payCost);
    }

    public void setPayCost(String payCost) {
        this.payCost = payCost;
    }

    public String getPayStatus() {
        return returnXieInfo(payStatus);
    }

    public void setPayStatus(String payStatus) {
        this.payStatus = payStatus;
    }

    public String getStatus() {
        return returnXieInfo(status);
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Null until setDataList is called; getDataList hides that null.
     */
    private List<DataListBean> dataList;

    public List<DataListBean> getDataList() {
        // The empty list built here is discarded after each call, so adding to it does not change
        // the order.
        if (dataList == null) {
            return new ArrayList<>();
        }
        return dataList;
    }

    public void setDataList(List<DataListBean> dataList) {
        // Keeps the caller's list reference, so later edits through that reference are visible
        // here.
        this.dataList = dataList;
    }

    /**
     * One group of dishes inside the order, carrying its own dish number and a dish list.
     */
    public static class DataListBean extends BaseBean{
        private String dishNum;

        public String getDishNum() {
            return returnXieInfo(dishNum);
        }

        public void setDishNum(String dishNum) {
            this.dishNum = dishNum;
        }

        /**
         * Declared after the dishNum accessors but part of the same group object; read only
         * through getDishList.
         */
        private List<DishListBean> dishList;

        public List<DishListBean> getDishList() {
            // Same fallback as getDataList: a fresh empty list on each call while dishList is
            // null.
            if (dishList == null) {
                return new ArrayList<>();
            }
            return dishList;
        }

        public void setDishList(List<DishListBean> dishList) {
            this.dishList = dishList;
        }

        /**
         * One dish in a group: id, name, price, picture path, count and category name, each read
         * through returnXieInfo.
         */
        public static class DishListBean extends BaseBean{

            private String dishName;
            /**
             * 菜品id
             */
            private String dishId;
            /**
             * 菜品价格
             */
            private String dishPrice;
            /**
             * 菜品图片路径
             */
            private String pictureUrl;
            /**
             * 菜数量
             */
            private String dishCount;
            /**
             * 分类名称
             */
            private String dishTypeName;

            public String getDishId() {
                return returnXieInfo(dishId);
            }

            public void setDishId(String dishId) {
                this.dishId = dishId;
            }

            public String getDishPrice() {
                return returnXieInfo(dishPrice);
            }

            public void setDishPrice(String dishPrice) {
                this.dishPrice = dishPrice;
            }

            public String getPictureUrl() {
                return returnXieInfo(pictureUrl);
            }

            public void setPictureUrl(String pictureUrl) {
                this.pictureUrl = pictureUrl;
            }

            public String getDishName() {
                return returnXieInfo(dishName);
            }

            public void setDishName(String dishName) {
                this.dishName = dishName;
            }

            public String getDishCount() {
                return returnXieInfo(dishCount);
            }

            public void setDishCount(String dishCount) {
                this.dishCount = dishCount;
            }

            public String getDishTypeName() {
                return returnXieInfo(dishTypeName);
            }

            public void setDishTypeName(String dishTypeName) {
                this.dishTypeName = dishTypeName;
            }
        }
    }
}
