/*
 * Wraps one page of orders with page count, current page and total record count, all kept as
 * strings and returned raw, unlike the placeholder getters of AllOrderBean.
 */
package com.solvivo.shopping.bean;

import java.util.List;

public class AllOrderParentBean {
    private String pages;
    private String pageNo;
    private String totalRecordNum;
    private List<AllOrderBean> dataList;

    public String getPages() {
        return pages;
    }

    public void setPages(String pages) {
        this.pages = pages;
    }

    public String getPageNo() {
        return pageNo;
    }

    public void setPageNo(String pageNo) {
        this.pageNo = pageNo;
    }

    public String getTotalRecordNum() {
        return totalRecordNum;
    }

    public void setTotalRecordNum(String totalRecordNum) {
        this.totalRecordNum = totalRecordNum;
    }

    /**
     * Null until set, so callers iterating it need a null check.
     */
    public List<AllOrderBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<AllOrderBean> dataList) {
        this.dataList = dataList;
    }
}
