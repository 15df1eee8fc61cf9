/*
 * Holds one breakfast order as plain string fields plus a three-level tree: packages, each
 * package's categories, and each category's dishes. Every scalar getter at each level passes its
 * field through returnXieInfo inherited from BaseBean, while setters store the value unchanged.
 * Each list getter returns a new empty ArrayList when its field is unset, so callers can loop over
 * packages, categories and dishes without null checks. That empty list is not stored, so only the
 * setters attach real data to the tree.
 */
package com.solvivo.shopping.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 早餐订单
 */
public class OrderBreakFastDishBean extends BaseBean {


    /**
     * Amounts such as totalPrice, acturalMoney, discountCost and payCost are kept as strings;
     * nothing in this class parses or checks them, so numeric handling is left to the caller.
     */
    private String orderNo;
    private String totalPrice;// 总价
    private String contactName;
    private String dinnerTime;
    private String remark;
    private String acturalMoney;
    private String roomNum;
    private String discountCost;
    private String contactPhone;
    private String onlineOrder;
    private String payCost;
    private String payStatus;
    private String status;

    public String getOrderNo() {
        // Same read pattern as every scalar getter in this class and its nested classes: the
        // stored value goes through returnXieInfo and is never returned directly.
        return returnXieInfo(orderNo);
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getTotalPrice() {
        return returnXieInfo(totalPrice);
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getContactName() {
        return returnXieInfo(contactName);
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getDinnerTime() {
        return returnXieInfo(dinnerTime);
    }

    public void setDinnerTime(String dinnerTime) {
        this.dinnerTime = dinnerTime;
    }

    public String getRemark() {
        return returnXieInfo(remark);
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getActuralMoney() {
        return returnXieInfo(acturalMoney);
    }

    public void setActuralMoney(String acturalMoney) {
        this.acturalMoney = acturalMoney;
    }

    public String getRoomNum() {
        return returnXieInfo(roomNum);
    }

    public void setRoomNum(String roomNum) {
        this.roomNum = roomNum;
    }

    public String getDiscountCost() {
        return returnXieInfo(discountCost);
    }

    public void setDiscountCost(String discountCost) {
        this.discountCost = discountCost;
    }

    public String getContactPhone() {
        return returnXieInfo(contactPhone);
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public String getOnlineOrder() {
        return returnXieInfo(onlineOrder);
    }

    public void setOnlineOrder(String onlineOrder) {
        this.onlineOrder = onlineOrder;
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
     * Stays null until setPackageList is called; getPackageList hides that null from callers.
     */
    private List<PackageListBean> packageList;

    public List<PackageListBean> getPackageList() {
        // When unset, a new list is built on each call and thrown away, so items added to the
        // returned list are lost; attach data with setPackageList instead.
        if (packageList == null) {
            return new ArrayList<>();
        }
        return packageList;
    }

    public void setPackageList(List<PackageListBean> packageList) {
        // Keeps the caller's list reference rather than a copy, so later changes made through that
        // reference show up in getPackageList.
        this.packageList = packageList;
    }

    /**
     * One package in the order, with price, id, name, count and image path as strings and its own
     * list of dish categories.
     */
    public static class PackageListBean extends BaseBean {
        /**
         * 套餐价格
         */
        private String packagePrice;
        /**
         * 套餐id
         */
        private String packageId;
        /**
         * 套餐名称
         */
        private String packageName;
        /**
         * 套餐数量
         */
        private String packageNum;
        /**
         * 套餐图片路径
         */
        private String packageImg;
        /**
         * 餐品分类数组
         */
        private List<CategoryListBean> categoryList;

        public String getPackageImg() {
            return returnXieInfo(packageImg);
        }

        public void setPackageImg(String packageImg) {
            this.packageImg = packageImg;
        }

        public String getPackageId() {
            return returnXieInfo(packageId);
        }

        public void setPackageId(String packageId) {
            this.packageId = packageId;
        }

        public String getPackagePrice() {
            return returnXieInfo(packagePrice);
        }

        public void setPackagePrice(String packagePrice) {
            this.packagePrice = packagePrice;
        }

        public String getPackageName() {
            return returnXieInfo(packageName);
        }

        public void setPackageName(String packageName) {
            this.packageName = packageName;
        }

        public String getPackageNum() {
            return returnXieInfo(packageNum);
        }

        public void setPackageNum(String packageNum) {
            this.packageNum = packageNum;
        }

        public List<CategoryListBean> getCategoryList() {
            // Same fallback as getPackageList: a fresh empty list on each call while categoryList
            // is null, never stored back into the field.
            if (categoryList == null) {
                return new ArrayList<>();
            }
            return categoryList;
        }

        public void setCategoryList(List<CategoryListBean> categoryList) {
            this.categoryList = categoryList;
        }

        /**
         * Groups the dishes of one category inside a package under a category name.
         */
        public static class CategoryListBean extends BaseBean {

            private List<DishListBean> dishList;
            /**
             * 分类名称
             */
            private String categoryName;

            public String getCategoryName() {
                return returnXieInfo(categoryName);
            }

            public void setCategoryName(String categoryName) {
                this.categoryName = categoryName;
            }

            public List<DishListBean> getDishList() {
                // A null dishList yields an empty, unsaved list, so a category with no dishes
                // loops zero times.
                if (dishList == null) {
                    return new ArrayList<>();
                }
                return dishList;
            }

            public void setDishList(List<DishListBean> dishList) {
                this.dishList = dishList;
            }

            /**
             * Innermost level of the tree, carrying only a dish name.
             */
            public static class DishListBean extends BaseBean {
                private String dishName;

                public String getDishName() {
                    return returnXieInfo(dishName);
                }

                public void setDishName(String dishName) {
                    this.dishName = dishName;
                }
            }
        }
    }
}
