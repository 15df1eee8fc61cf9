/*
 * Holds one ticket certificate's contact, order and ticket fields as strings and lets Android pass
 * it between components as a Parcelable. writeToParcel and the Parcel constructor move the seven
 * fields in one fixed order and bypass the getters, so a parcel round trip keeps the raw stored
 * values. Only the getters apply returnXieInfo.
 */
package com.solvivo.shopping.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CertificateCodeBean extends BaseBean implements Parcelable {


    /**
     * contactUserName : 123456
     * certificateCode : 321654
     * orderNo : oaksjhadkjashd
     * ticketCount : 23
     * ticketName : 45545646546546
     * expenseExplanation : 45875979845
     */

    private String contactUserName;
    private String certificateCode;
    private String orderNo;
    private String ticketCount;
    /**
     * contactUserPhone is not in the sample above, but it is parceled in fifth position like the
     * other fields.
     */
    private String contactUserPhone;
    private String ticketName;
    private String expenseExplanation;

    public String getContactUserName() {
        return returnXieInfo(contactUserName);
    }

    public void setContactUserName(String contactUserName) {
        this.contactUserName = contactUserName;
    }

    public String getCertificateCode() {
        return returnXieInfo(certificateCode);
    }

    public void setCertificateCode(String certificateCode) {
        this.certificateCode = certificateCode;
    }

    public String getOrderNo() {
        return returnXieInfo(orderNo);
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getTicketCount() {
        return returnXieInfo(ticketCount);
    }

    public void setTicketCount(String ticketCount) {
        this.ticketCount = ticketCount;
    }

    public String getContactUserPhone() {
        return returnXieInfo(contactUserPhone);
    }

    public void setContactUserPhone(String contactUserPhone) {
        this.contactUserPhone = contactUserPhone;
    }

    public String getTicketName() {
        return returnXieInfo(ticketName);
    }

    public void setTicketName(String ticketName) {
        this.ticketName = ticketName;
    }

    public String getExpenseExplanation() {
        return returnXieInfo(expenseExplanation);
    }

    public void setExpenseExplanation(String expenseExplanation) {
        this.expenseExplanation = expenseExplanation;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Parcel strings carry no
     * names, so swapping two reads, say orderNo and ticketCount, would silently put each value in
     * the other's field. A new field must be added to both methods at the same position.
     */
    protected CertificateCodeBean(Parcel in) {
        contactUserName = in.readString();
        certificateCode = in.readString();
        orderNo = in.readString();
        ticketCount = in.readString();
        contactUserPhone = in.readString();
        ticketName = in.readString();
        expenseExplanation = in.readString();
    }

    /**
     * Android calls this to rebuild instances. newArray returns an array of the requested size
     * whose slots are all null.
     */
    public static final Creator<CertificateCodeBean> CREATOR = new Creator<CertificateCodeBean>() {
        @Override
        public CertificateCodeBean createFromParcel(Parcel in) {
            return new CertificateCodeBean(in);
        }

        @Override
        public CertificateCodeBean[] newArray(int size) {
            return new CertificateCodeBean[size];
        }
    };

    /**
     * Returns 0, meaning the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument is not consulted. Only these seven fields are written; this method writes
     * nothing from BaseBean.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(contactUserName);
        parcel.writeString(certificateCode);
        parcel.writeString(orderNo);
        parcel.writeString(ticketCount);
        parcel.writeString(contactUserPhone);
        parcel.writeString(ticketName);
        parcel.writeString(expenseExplanation);
    }
}
