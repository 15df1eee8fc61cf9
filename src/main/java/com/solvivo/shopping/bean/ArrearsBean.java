/*
 * Holds one page of arrears records plus page totals: total amount, paid and outstanding sums,
 * page number, page count and record count. Page-level getters return fields as stored, while
 * every DataListBean getter passes its value through returnXieInfo, so an empty entry field reads
 * as "/". Amounts are strings in both places, and no arithmetic is done here.
 */
package com.solvivo.shopping.bean;

import java.util.List;

public class ArrearsBean extends BaseBean {

    /**
     * pageNo, pages and totalRecordNum are ints and read 0 when never set, whereas the three
     * totals stay null.
     */
    private int pageNo;
    private int pages;
    private String totalAmount;
    private String totalPayAmount;
    private String totalSurplusAmount;
    private int totalRecordNum;
    private List<DataListBean> dataList;


    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public String getTotalSurplusAmount() {
        return totalSurplusAmount;
    }

    public void setTotalSurplusAmount(String totalSurplusAmount) {
        this.totalSurplusAmount = totalSurplusAmount;
    }

    public int getTotalRecordNum() {
        return totalRecordNum;
    }

    public void setTotalRecordNum(int totalRecordNum) {
        this.totalRecordNum = totalRecordNum;
    }

    /**
     * Each entry is one balance sheet: a status code and its text, total, paid and remaining
     * amounts, creation time, merchant name, remark, ticket URL and sheet type.
     */
    public static class DataListBean extends BaseBean {
        private String status;
        private String statusDesc;
        private String payAmount;
        private String surplusAmount;
        private String balanceSheetId;
        private String createTime;
        private String corpName;
        private String amount;
        private String remark;
        private String ticketUrl;
        //单据类型
        private String balanceType;

        /**
         * The id reads "/" when empty, so code that looks up a sheet by id must treat "/" as
         * absent.
         */
        public String getBalanceSheetId() {
            return returnXieInfo(balanceSheetId);
        }

        public void setBalanceSheetId(String balanceSheetId) {
            this.balanceSheetId = balanceSheetId;
        }

        /**
         * The amounts come back as given or as "/"; code that parses them, for instance to compare
         * amount with payAmount, must handle "/" first since it is not a number.
         */
        public String getAmount() {
            return returnXieInfo(amount);
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getBalanceType() {
            return returnXieInfo(balanceType);
        }

        public void setBalanceType(String balanceType) {
            this.balanceType = balanceType;
        }

        public String getStatusDesc() {
            return returnXieInfo(statusDesc);
        }

        public void setStatusDesc(String statusDesc) {
            this.statusDesc = statusDesc;
        }

        public String getCreateTime() {
            return returnXieInfo(createTime);
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getCorpName() {
            return returnXieInfo(corpName);
        }

        public void setCorpName(String corpName) {
            this.corpName = corpName;
        }

        public String getSurplusAmount() {
            return returnXieInfo(surplusAmount);
        }

        public void setSurplusAmount(String surplusAmount) {
            this.surplusAmount = surplusAmount;
        }

        public String getStatus() {
            return returnXieInfo(status);
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getPayAmount() {
            return returnXieInfo(payAmount);
        }

        public void setPayAmount(String payAmount) {
            this.payAmount = payAmount;
        }

        public String getRemark() {
            return returnXieInfo(remark);
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        /**
         * An empty ticket URL comes back as "/", so code loading the link must check for the
         * placeholder rather than for an empty string.
         */
        public String getTicketUrl() {
            return returnXieInfo(ticketUrl);
        }

        public void setTicketUrl(String ticketUrl) {
            this.ticketUrl = ticketUrl;
        }
    }


    /**
     * Unlike the entry getters, the totals are never replaced by "/" and may be null or empty.
     */
    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getTotalPayAmount() {
        return totalPayAmount;
    }

    public void setTotalPayAmount(String totalPayAmount) {
        this.totalPayAmount = totalPayAmount;
    }

    /**
     * Returned as stored, null until a list is set.
     */
    public List<DataListBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<DataListBean> dataList) {
        this.dataList = dataList;
    }

}
