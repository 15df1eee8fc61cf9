/*
 * Holds the package management settings: a booking time, a corp id, breakfast start and end times,
 * and the list of packages on offer. The outer getters pass values through returnInfo from
 * BaseBean, not returnXieInfo as the order beans do. The nested package class does not extend
 * BaseBean and returns its raw fields, so its values can be null. getPackageList substitutes a
 * new, unsaved empty list while no list has been set.
 */
package com.solvivo.shopping.bean;

import java.util.ArrayList;
import java.util.List;

public class PackageManageBean extends BaseBean {

    private String bookingTime;
    private String corpId;
    private String breakfastStarttime;
    private String breakfastEndtime;

    public String getBookingTime() {
        // Every outer getter in this class uses returnInfo; changing one to returnXieInfo would
        // make it behave like the order beans rather than its neighbours.
        return returnInfo(bookingTime);
    }

    public void setBookingTime(String bookingTime) {
        this.bookingTime = bookingTime;
    }

    public String getCorpId() {
        return returnInfo(corpId);
    }

    public void setCorpId(String corpId) {
        this.corpId = corpId;
    }

    public String getBreakfastStarttime() {
        return returnInfo(breakfastStarttime);
    }

    public void setBreakfastStarttime(String breakfastStarttime) {
        this.breakfastStarttime = breakfastStarttime;
    }

    public String getBreakfastEndtime() {
        return returnInfo(breakfastEndtime);
    }

    public void setBreakfastEndtime(String breakfastEndtime) {
        this.breakfastEndtime = breakfastEndtime;
    }

    private List<PackageListBean> packageList;

    public List<PackageListBean> getPackageList() {
        // The new empty list is not stored, so items added to it are lost; attach packages through
        // setPackageList.
        if (packageList == null) {
            return new ArrayList<>();
        }
        return packageList;
    }

    public void setPackageList(List<PackageListBean> packageList) {
        this.packageList = packageList;
    }

    /**
     * Plain holder without BaseBean: its getters return fields unchanged, so an unset price, id,
     * name or status comes back as null. The status accessor keeps the packgeStatus spelling.
     */
    public static class PackageListBean {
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
         * 套餐状态：
         0表示下线，1表示上线
         */
        private String packgeStatus;

        public String getPackageId() {
            return packageId;
        }

        public void setPackageId(String packageId) {
            this.packageId = packageId;
        }

        public String getPackagePrice() {
            return packagePrice;
        }

        public void setPackagePrice(String packagePrice) {
            this.packagePrice = packagePrice;
        }

        public String getPackageName() {
            return packageName;
        }

        public void setPackageName(String packageName) {
            this.packageName = packageName;
        }

        public String getPackgeStatus() {
            return packgeStatus;
        }

        public void setPackgeStatus(String packgeStatus) {
            this.packgeStatus = packgeStatus;
        }
    }
}
