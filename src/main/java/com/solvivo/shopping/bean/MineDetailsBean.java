/*
 * Describes a store's profile and settings: company and licence data, location, contact and bank
 * details, delivery fee and radius, commission rates, billing and order-acceptance modes, refund
 * and booking notes. It also holds four lists: closure periods, pictures, grouped picture URLs and
 * opening hours. Every string getter reads through returnXieInfo inherited from BaseBean, and the
 * nested list types extend BaseBean and do the same. getReceipt derives a display label from the
 * automatic-receipt flag. List getters return the stored list itself, except getPictureUrlArray,
 * which supplies a fresh empty list when none was set.
 */
package com.solvivo.shopping.bean;

import java.util.ArrayList;
import java.util.List;

public class MineDetailsBean extends BaseBean {

    /**
     * corpId :
     * corpName :
     * corpIntro :
     * latitude :
     * longitude :
     * operatingLicense :
     * operateCorpName :
     * operatingLicenseUrl :
     * isUptBillType :
     * deliveryPhone :
     * servicePhone :
     * dispatchingFee :
     * dispatchingRadius :
     * distributionDistance :
     * overCommissionRate :
     * belowCommissionRate :
     * chaoshibiCommissionRate : 8%
     * billType : 2
     * automaticReceipt : 0
     * countryId : 1
     * cityId : 1
     * contactPhone :
     * invoiceDescription :
     * refundRule :
     * salesCriticalPoint : 6.5
     * telephone :
     * bookNote :
     * pictureList : []
     * recessDateList : [{"recessDate":"","reopenDate":""}]
     * picList : []
     * openHourList : [{"openHour":"08:00","closeHour":"17:35"}]
     */

    private String corpId;
    private String corpName;
    private String corpIntro;
    private String latitude;
    private String longitude;
    private String operatingLicense;
    private String operateCorpName;
    private String operatingLicenseUrl;
    /**
     * Kept beside billType as a separate string; nothing in this class relates the two values.
     */
    private String isUptBillType;
    private String deliveryPhone;
    private String servicePhone;
    private String dispatchingFee;
    private String dispatchingRadius;
    private String distributionDistance;
    private String overCommissionRate;
    private String belowCommissionRate;
    /**
     * The sample above is "8%", so rates are kept as text with their percent sign rather than as
     * numbers.
     */
    private String chaoshibiCommissionRate;
    /**
     * String code; the sample above shows "2".
     */
    private String billType;
    /**
     * Flag that getReceipt compares against "1"; the sample above shows "0".
     */
    private String automaticReceipt;
    private String userName;
    private String realName;
    private String phone;
    private String countryId;
    private String countryName;
    private String cityId;
    private String cityName;
    private String address;
    private String contactUser;
    private String contactPhone;
    private String openAccount;
    private String openBank;
    private String openBankAcc;
    private String contactAddress;
    private String invoiceDescription;
    private String openNumber;
    private String refundRule;
    /**
     * The sample "6.5" is a decimal carried as text; nothing in this class parses it, so any
     * comparison must convert it first.
     */
    private String salesCriticalPoint;
    private String telephone;
    private String bookNote;
    /**
     * One entry per closure period, each a recessDate/reopenDate pair; in the sample both are
     * empty strings.
     */
    private List<RecessDateListBean> recessDateList;
    /**
     * A flat list of pictures, each with its own cover flag.
     */
    private List<PictureListBean> pictureList;
    /**
     * Picture URLs grouped under a type name, as opposed to the flat pictureList.
     */
    private List<PicListBean> picList;
    /**
     * Each entry is one open/close pair, such as "08:00" to "17:35" in the sample.
     */
    private List<OpenHourListBean> openHourList;

    public String getDeliveryPhone() {
        return returnXieInfo(deliveryPhone);
    }

    public void setDeliveryPhone(String deliveryPhone) {
        this.deliveryPhone = deliveryPhone;
    }

    public String getDispatchingRadius() {
        return returnXieInfo(dispatchingRadius);
    }

    public void setDispatchingRadius(String dispatchingRadius) {
        this.dispatchingRadius = dispatchingRadius;
    }

    public String getBookNote() {
        return returnXieInfo(bookNote);
    }

    public void setBookNote(String bookNote) {
        this.bookNote = bookNote;
    }

    public String getAutomaticReceipt() {
        return returnXieInfo(automaticReceipt);
    }

    /**
     * Maps the receipt flag to a label: "1" gives 自动接单 (automatic acceptance), and any other
     * value, including an empty string, gives 手动接单 (manual acceptance). equals is called on what
     * getAutomaticReceipt returns, so that value must not be null here.
     */
    public String getReceipt() {
        return getAutomaticReceipt().equals("1") ? "自动接单" : "手动接单";
    }

    public void setAutomaticReceipt(String automaticReceipt) {
        this.automaticReceipt = automaticReceipt;
    }

    public String getInvoiceDescription() {
        return returnXieInfo(invoiceDescription);
    }

    public void setInvoiceDescription(String invoiceDescription) {
        this.invoiceDescription = invoiceDescription;
    }

    public String getOpenBank() {
        return returnXieInfo(openBank);
    }

    public void setOpenBank(String openBank) {
        this.openBank = openBank;
    }

    public String getLatitude() {
        return returnXieInfo(latitude);
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getCityId() {
        return returnXieInfo(cityId);
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getCountryId() {
        return returnXieInfo(countryId);
    }

    public void setCountryId(String countryId) {
        this.countryId = countryId;
    }

    public String getIsUptBillType() {
        return returnXieInfo(isUptBillType);
    }

    public void setIsUptBillType(String isUptBillType) {
        this.isUptBillType = isUptBillType;
    }

    public String getOperatingLicense() {
        return returnXieInfo(operatingLicense);
    }

    public void setOperatingLicense(String operatingLicense) {
        this.operatingLicense = operatingLicense;
    }

    public String getCityName() {
        return returnXieInfo(cityName);
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getCorpIntro() {
        return returnXieInfo(corpIntro);
    }

    public void setCorpIntro(String corpIntro) {
        this.corpIntro = corpIntro;
    }

    public String getRefundRule() {
        return returnXieInfo(refundRule);
    }

    public void setRefundRule(String refundRule) {
        this.refundRule = refundRule;
    }

    public String getOpenBankAcc() {
        return returnXieInfo(openBankAcc);
    }

    public void setOpenBankAcc(String openBankAcc) {
        this.openBankAcc = openBankAcc;
    }

    public String getContactAddress() {
        return returnXieInfo(contactAddress);
    }

    public void setContactAddress(String contactAddress) {
        this.contactAddress = contactAddress;
    }

    public String getOpenAccount() {
        return returnXieInfo(openAccount);
    }

    public void setOpenAccount(String openAccount) {
        this.openAccount = openAccount;
    }

    public String getLongitude() {
        return returnXieInfo(longitude);
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getSalesCriticalPoint() {
        return returnXieInfo(salesCriticalPoint);
    }

    public void setSalesCriticalPoint(String salesCriticalPoint) {
        this.salesCriticalPoint = salesCriticalPoint;
    }

    public String getOverCommissionRate() {
        return returnXieInfo(overCommissionRate);
    }

    public void setOverCommissionRate(String overCommissionRate) {
        this.overCommissionRate = overCommissionRate;
    }

    public String getAddress() {
        return returnXieInfo(address);
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getBelowCommissionRate() {
        return returnXieInfo(belowCommissionRate);
    }

    public void setBelowCommissionRate(String belowCommissionRate) {
        this.belowCommissionRate = belowCommissionRate;
    }

    public String getCorpId() {
        return returnXieInfo(corpId);
    }

    public void setCorpId(String corpId) {
        this.corpId = corpId;
    }

    public String getServicePhone() {
        return returnXieInfo(servicePhone);
    }

    public void setServicePhone(String servicePhone) {
        this.servicePhone = servicePhone;
    }

    public String getDispatchingFee() {
        return returnXieInfo(dispatchingFee);
    }

    public void setDispatchingFee(String dispatchingFee) {
        this.dispatchingFee = dispatchingFee;
    }

    public String getBillType() {
        return returnXieInfo(billType);
    }

    public void setBillType(String billType) {
        this.billType = billType;
    }

    public String getOperatingLicenseUrl() {
        return returnXieInfo(operatingLicenseUrl);
    }

    public void setOperatingLicenseUrl(String operatingLicenseUrl) {
        this.operatingLicenseUrl = operatingLicenseUrl;
    }

    public String getCorpName() {
        return returnXieInfo(corpName);
    }

    public void setCorpName(String corpName) {
        this.corpName = corpName;
    }

    public String getTelephone() {
        return returnXieInfo(telephone);
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getUserName() {
        return returnXieInfo(userName);
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getChaoshibiCommissionRate() {
        return returnXieInfo(chaoshibiCommissionRate);
    }

    public void setChaoshibiCommissionRate(String chaoshibiCommissionRate) {
        this.chaoshibiCommissionRate = chaoshibiCommissionRate;
    }

    public String getRealName() {
        return returnXieInfo(realName);
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getPhone() {
        return returnXieInfo(phone);
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getDistributionDistance() {
        return returnXieInfo(distributionDistance);
    }

    public void setDistributionDistance(String distributionDistance) {
        this.distributionDistance = distributionDistance;
    }

    public String getOperateCorpName() {
        return returnXieInfo(operateCorpName);
    }

    public void setOperateCorpName(String operateCorpName) {
        this.operateCorpName = operateCorpName;
    }

    public String getOpenNumber() {
        return returnXieInfo(openNumber);
    }

    public void setOpenNumber(String openNumber) {
        this.openNumber = openNumber;
    }

    public String getCountryName() {
        return returnXieInfo(countryName);
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public String getContactUser() {
        return returnXieInfo(contactUser);
    }

    public void setContactUser(String contactUser) {
        this.contactUser = contactUser;
    }

    public String getContactPhone() {
        return returnXieInfo(contactPhone);
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    /**
     * Returns the stored list without a copy or a null check, unlike getPictureUrlArray.
     */
    public List<RecessDateListBean> getRecessDateList() {
        return recessDateList;
    }

    public void setRecessDateList(List<RecessDateListBean> recessDateList) {
        this.recessDateList = recessDateList;
    }

    public List<PictureListBean> getPictureList() {
        return pictureList;
    }

    public void setPictureList(List<PictureListBean> pictureList) {
        this.pictureList = pictureList;
    }

    public List<PicListBean> getPicList() {
        return picList;
    }

    public void setPicList(List<PicListBean> picList) {
        this.picList = picList;
    }

    public List<OpenHourListBean> getOpenHourList() {
        return openHourList;
    }

    public void setOpenHourList(List<OpenHourListBean> openHourList) {
        this.openHourList = openHourList;
    }

    /**
     * One closure period; both dates are read through returnXieInfo, and nothing here checks that
     * reopenDate comes after recessDate.
     */
    public static class RecessDateListBean extends BaseBean{
        /**
         * recessDate :
         * reopenDate :
         */

        private String recessDate;
        private String reopenDate;

        public String getRecessDate() {
            return returnXieInfo(recessDate);
        }

        public void setRecessDate(String recessDate) {
            this.recessDate = recessDate;
        }

        public String getReopenDate() {
            return returnXieInfo(reopenDate);
        }

        public void setReopenDate(String reopenDate) {
            this.reopenDate = reopenDate;
        }
    }

    /**
     * One picture; isCover is a string flag, and nothing here limits a list to a single cover.
     */
    public static class PictureListBean extends BaseBean{
        /**
         * pictureUrl :
         * isCover :
         */

        private String pictureUrl;
        private String isCover;

        public String getPictureUrl() {
            return returnXieInfo(pictureUrl);
        }

        public void setPictureUrl(String pictureUrl) {
            this.pictureUrl = pictureUrl;
        }

        public String getIsCover() {
            return returnXieInfo(isCover);
        }

        public void setIsCover(String isCover) {
            this.isCover = isCover;
        }
    }

    /**
     * Groups picture URLs under a named picture type.
     */
    public static class PicListBean extends BaseBean {
        /**
         * pictureTypeName :
         * pictureUrlArray : []
         */

        private String pictureTypeName;
        private List<String> pictureUrlArray;

        public String getPictureTypeName() {
            return returnXieInfo(pictureTypeName);
        }

        public void setPictureTypeName(String pictureTypeName) {
            this.pictureTypeName = pictureTypeName;
        }

        public List<String> getPictureUrlArray() {
            // When no array was set, each call returns a new empty list, so callers can iterate
            // without a null check. Items added to that list are not kept in the bean, so call
            // setPictureUrlArray to store a list.
            if (pictureUrlArray == null) {
                return new ArrayList<>();
            }
            return pictureUrlArray;
        }

        public void setPictureUrlArray(List<String> pictureUrlArray) {
            this.pictureUrlArray = pictureUrlArray;
        }
    }

    /**
     * Opening and closing times are plain strings; nothing here checks their format or that
     * closeHour falls after openHour.
     */
    public static class OpenHourListBean extends BaseBean{
        /**
         * openHour : 08:00
         * closeHour : 17:35
         */

        private String openHour;
        private String closeHour;

        public String getCloseHour() {
            return returnXieInfo(closeHour);
        }

        public void setCloseHour(String closeHour) {
            this.closeHour = closeHour;
        }

        public String getOpenHour() {
            return returnXieInfo(openHour);
        }

        public void setOpenHour(String openHour) {
            this.openHour = openHour;
        }
    }
}
