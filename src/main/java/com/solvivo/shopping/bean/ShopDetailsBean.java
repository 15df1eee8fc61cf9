/*
 * Holds one company's profile: names, contacts, location, invoice details, commission settings,
 * bill type and picture lists. Nearly every String getter returns its field after passing it
 * through returnXieInfo, inherited from BaseBean, while setters store the raw value, so what is
 * read back can differ from what was set. List getters skip that step and return the stored lists
 * directly. getBillTypes builds on getBillType to turn a bill type code into a display label.
 */
package com.solvivo.shopping.bean;

import java.util.List;

public class ShopDetailsBean extends BaseBean {

    /**
     * Fields are declared in scattered places, some after the accessors that use them; Java allows
     * this, so where a declaration sits has no effect on behaviour.
     */
    private String code;
    /**
     * Latitude and longitude are kept as strings, so callers must parse them before using them as
     * coordinates.
     */
    private String latitude;
    private String longitude;
    private String contactAddress;
    /**
     * servicePhone, phone, telephone and contactPhone are four separate fields set independently;
     * nothing copies one into another when one is missing.
     */
    private String servicePhone;
    private String phone;
    private String travelCropName;
    private String corpCoverUrl;
    private String address;
    private String corpName;
    /**
     * pictureList holds flat entries with a single URL each, while picList groups URL arrays under
     * a picture type name; the two lists are unrelated and may differ.
     */
    private List<PictureListBean> pictureList;
    private List<PicListBean> picList;
    private String contactPhone;

    /**
     * Maps the code from getBillType() to a label. "0" gives 日账单 (daily bill), "1" gives 周账单
     * (weekly bill) and "2" gives 月账单 (monthly bill); anything else, such as "3", gives an empty
     * string. The comparison uses the getBillType() result after returnXieInfo, not the raw
     * billType field.
     */
    public String getBillTypes(){
        // getBillType() is called again for each branch, so a value of "2" is fetched three times
        // before it matches.
        if(getBillType().equals("0")){
            return "日账单";
        }else if(getBillType().equals("1")){
            return "周账单";
        }else if(getBillType().equals("2")){
            return "月账单";
        }else {
            return "";
        }
    }

    /**
     * openAccount, openBank, openBankAcc and openNumber are four independent strings with no
     * shared validation.
     */
    private String openAccount;

    public String getBookNote() {
        return returnXieInfo(bookNote);
    }

    public void setBookNote(String bookNote) {
        this.bookNote = bookNote;
    }

    private String bookNote;

    /**
     * Long text fields such as bookNote, invoiceDescription, corpIntro, refundRule and
     * kindlyReminder are each held as a single string, with no length limit applied here.
     */
    public String getInvoiceDescription() {
        return returnXieInfo(invoiceDescription);
    }

    public void setInvoiceDescription(String invoiceDescription) {
        this.invoiceDescription = invoiceDescription;
    }

    private String invoiceDescription;

    private String cityId;

    /**
     * cityId, cityName, countryId and countryName are four independent strings; the getters do no
     * lookup between an id and its name.
     */
    public String getCityId() {
        return returnXieInfo(cityId);
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    private String operatingLicense;

    public String getOpenNumber() {
        return returnXieInfo(openNumber);
    }

    public void setOpenNumber(String openNumber) {
        this.openNumber = openNumber;
    }

    public String getOperatingLicense() {
        return returnXieInfo(operatingLicense);
    }

    public void setOperatingLicense(String operatingLicense) {
        this.operatingLicense = operatingLicense;
    }

    /**
     * The password is held as a plain String field and is read through returnXieInfo like every
     * other scalar field in this class.
     */
    public String getPassword() {
        return returnXieInfo(password);
    }

    public void setPassword(String password) {
        this.password = password;
    }

    private String password;

    public String getInvoiceProductId() {
        return returnXieInfo(invoiceProductId);
    }

    public void setInvoiceProductId(String invoiceProductId) {
        this.invoiceProductId = invoiceProductId;
    }

    private String invoiceProductId;

    public String getCorpIntro() {
        return returnXieInfo(corpIntro);
    }

    public void setCorpIntro(String corpIntro) {
        this.corpIntro = corpIntro;
    }

    private String corpIntro;

    public String getRefundRule() {
        return returnXieInfo(refundRule);
    }

    public void setRefundRule(String refundRule) {
        this.refundRule = refundRule;
    }

    private String refundRule;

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

    /**
     * isVacation is a String rather than a boolean, so callers compare text values; the same holds
     * for isUptBillType and isPlatformInvoice.
     */
    public String getIsVacation() {
        return returnXieInfo(isVacation);
    }

    public void setIsVacation(String isVacation) {
        this.isVacation = isVacation;
    }

    private String isVacation;

    public String getLongitude() {
        return returnXieInfo(longitude);
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getServicePhone() {
        return returnXieInfo(servicePhone);
    }

    public void setServicePhone(String servicePhone) {
        this.servicePhone = servicePhone;
    }

    public String getTelephone() {
        return returnXieInfo(telephone);
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    private String telephone;

    /**
     * taxRate is stored as text, and no parsing or range check happens here.
     */
    public String getTaxRate() {
        return returnXieInfo(taxRate);
    }

    public void setTaxRate(String taxRate) {
        this.taxRate = taxRate;
    }

    private String taxRate;

    public String getPhone() {
        return returnXieInfo(phone);
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCountryName() {
        return returnXieInfo(countryName);
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    private String countryName;

    /**
     * Video and cover URLs, like the operating licence URL, are returned as text; nothing here
     * checks their format.
     */
    public String getCorpVideoUrl() {
        return returnXieInfo(corpVideoUrl);
    }

    public void setCorpVideoUrl(String corpVideoUrl) {
        this.corpVideoUrl = corpVideoUrl;
    }

    private String corpVideoUrl;

    public String getCode() {
        return returnXieInfo(code);
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getOpenBank() {
        return returnXieInfo(openBank);
    }

    public void setOpenBank(String openBank) {
        this.openBank = openBank;
    }


    /**
     * Read through returnXieInfo like longitude; the two values are never combined or validated
     * together.
     */
    public String getLatitude() {
        return returnXieInfo(latitude);
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    private String openBank;

    public String getTypeName() {
        return returnXieInfo(typeName);
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    private String typeName;

    public String getCountryId() {
        return returnXieInfo(countryId);
    }

    public void setCountryId(String countryId) {
        this.countryId = countryId;
    }

    private String countryId;

    /**
     * Kept separate from billType: changing one does not touch the other, and getBillTypes reads
     * only billType.
     */
    public String getIsUptBillType() {
        return returnXieInfo(isUptBillType);
    }

    public void setIsUptBillType(String isUptBillType) {
        this.isUptBillType = isUptBillType;
    }

    private String isUptBillType;

    public String getKindlyReminder() {
        return returnXieInfo(kindlyReminder);
    }

    public void setKindlyReminder(String kindlyReminder) {
        this.kindlyReminder = kindlyReminder;
    }

    private String kindlyReminder;

    public String getCityName() {
        return returnXieInfo(cityName);
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    private String cityName;

    public String getOpenBankAcc() {
        return returnXieInfo(openBankAcc);
    }

    public void setOpenBankAcc(String openBankAcc) {
        this.openBankAcc = openBankAcc;
    }

    private String openBankAcc;

    /**
     * salesCriticalPoint, overCommissionRate, belowCommissionRate and chaoshibiCommissionRate are
     * all plain strings; this class does no arithmetic on them and no comparison between them.
     */
    public String getSalesCriticalPoint() {
        return returnXieInfo(salesCriticalPoint);
    }

    public void setSalesCriticalPoint(String salesCriticalPoint) {
        this.salesCriticalPoint = salesCriticalPoint;
    }

    private String salesCriticalPoint;


    private String overCommissionRate;
    private String belowCommissionRate;
    private String billType;
    private String operatingLicenseUrl;
    private String isPlatformInvoice;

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

    public String getCorpCoverUrl() {
        return returnXieInfo(corpCoverUrl);
    }

    public void setCorpCoverUrl(String corpCoverUrl) {
        this.corpCoverUrl = corpCoverUrl;
    }

    /**
     * This is also the value that getBillTypes compares, so any change to how it is returned
     * alters the label as well.
     */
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

    public String getIsPlatformInvoice() {
        return returnXieInfo(isPlatformInvoice);
    }

    public void setIsPlatformInvoice(String isPlatformInvoice) {
        this.isPlatformInvoice = isPlatformInvoice;
    }

    public String getCorpName() {
        return returnXieInfo(corpName);
    }

    public void setCorpName(String corpName) {
        this.corpName = corpName;
    }

    /**
     * userName, realName, contactUser and serviceName are separate fields, and none of their
     * getters falls back to another when one is empty.
     */
    public String getUserName() {
        return returnXieInfo(userName);
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    private String userName;

    /**
     * travelCropName and travelCropId are set separately, and nothing keeps the id and the name
     * matching.
     */
    public String getTravelCropName() {
        return returnXieInfo(travelCropName);
    }

    public void setTravelCropName(String travelCropName) {
        this.travelCropName = travelCropName;
    }

    public String getServiceName() {
        return returnXieInfo(serviceName);
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    private String serviceName;

    public String getChaoshibiCommissionRate() {
        return returnXieInfo(chaoshibiCommissionRate);
    }

    public void setChaoshibiCommissionRate(String chaoshibiCommissionRate) {
        this.chaoshibiCommissionRate = chaoshibiCommissionRate;
    }

    private String chaoshibiCommissionRate;

    public String getRealName() {
        return returnXieInfo(realName);
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    private String realName;

    public String getOperateCorpName() {
        return returnXieInfo(operateCorpName);
    }

    public void setOperateCorpName(String operateCorpName) {
        this.operateCorpName = operateCorpName;
    }

    private String operateCorpName;

    private String openNumber;

    /**
     * corpTypes is one String, while corpTypesName below is a List of strings; they are set
     * independently and nothing keeps them consistent.
     */
    public String getCorpTypes() {
        return returnXieInfo(corpTypes);
    }

    public void setCorpTypes(String corpTypes) {
        this.corpTypes = corpTypes;
    }

    public String getTravelCropId() {
        return returnXieInfo(travelCropId);
    }

    public void setTravelCropId(String travelCropId) {
        this.travelCropId = travelCropId;
    }

    private String corpTypes;
    private String travelCropId;

    public String getContactUser() {
        return returnXieInfo(contactUser);
    }

    public void setContactUser(String contactUser) {
        this.contactUser = contactUser;
    }

    private String contactUser;

    public String getContactPhone() {
        return returnXieInfo(contactPhone);
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    /**
     * Unlike the scalar getters, list getters such as this one return the stored list with no
     * returnXieInfo step. They therefore yield null until set, and they share the same list object
     * with the caller.
     */
    private List<String> corpTypesName;

    public List<String> getCorpTypesName() {
        return corpTypesName;
    }

    public void setCorpTypesName(List<String> corpTypesName) {
        this.corpTypesName = corpTypesName;
    }

    /**
     * corpUrlArray is a flat list of URL strings, separate from both picture list types.
     */
    public List<String> getCorpUrlArray() {
        return corpUrlArray;
    }

    public void setCorpUrlArray(List<String> corpUrlArray) {
        this.corpUrlArray = corpUrlArray;
    }

    private List<String> corpUrlArray;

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

    /**
     * Wraps one picture URL and serves as the element type of pictureList.
     */
    public static class PictureListBean {

        private String pictureUrl;

        public String getPictureUrl() {
            return pictureUrl;
        }

        public void setPictureUrl(String pictureUrl) {
            this.pictureUrl = pictureUrl;
        }
    }

    /**
     * Groups several picture URLs under one type name and serves as the element type of picList.
     */
    public static class PicListBean {

        private String pictureTypeName;
        private List<String> pictureUrlArray;

        public String getPictureTypeName() {
            return pictureTypeName;
        }

        public void setPictureTypeName(String pictureTypeName) {
            this.pictureTypeName = pictureTypeName;
        }

        public List<String> getPictureUrlArray() {
            return pictureUrlArray;
        }

        public void setPictureUrlArray(List<String> pictureUrlArray) {
            this.pictureUrlArray = pictureUrlArray;
        }
    }

}
