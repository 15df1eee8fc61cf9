/*
 * Holds a page of compensation results: corp, order and money totals as strings, paging numbers as
 * ints, and a list of CompensationChildBean rows. The string totals are read through returnInfo,
 * not the returnXieInfo that the row class uses. The row-list getter never returns null.
 */
package com.solvivo.shopping.bean;

import java.util.ArrayList;
import java.util.List;

public class CompensationBean extends BaseBean {

    /**
     * compensateTotalCorp : 200
     * totalRecordNum : 2
     * compensateTotalOrder : 100
     * compensateTotalMoney : 65.35
     * dataList : [{"orderNo":"201117402","adulthoodPrice":"111","orderCreateTime":"2020-10-12","compensateTime":"2020-12-08","status":"503","statusDesc":"退款成功","severityDegree":"2","adulthoodCount":1,"corpMoney":"100","compensateType":1,"compensateChildBean":{"unitPrice":"203","count":1,"totalPrice":"203","orderCreateTime":"2020-12-08 15:17:21","compensateFeeStatus":1}},{"orderNo":"201363782","adulthoodPrice":"0","orderCreateTime":"2020-12-10","compensateTime":"2020-12-09","status":"502","statusDesc":"订单已取消","severityDegree":"1","adulthoodCount":1,"corpMoney":"100","compensateType":1,"compensateChildBean":{"unitPrice":"203","count":1,"totalPrice":"203","orderCreateTime":"2020-12-08 15:17:21","compensateFeeStatus":1}}]
     * pages : 1
     * pageNo : 1
     */

    private String compensateTotalCorp;
    /**
     * totalRecordNum is a String here and goes through returnInfo, while CommonDataList keeps a
     * field of the same name as an int.
     */
    private String totalRecordNum;
    private String compensateTotalOrder;
    private String compensateTotalMoney;

    /**
     * pages and pageNo are plain ints with no transform, and read 0 when unset.
     */
    private int pages;
    private int pageNo;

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

    public String getCompensateTotalCorp() {
        return returnInfo(compensateTotalCorp);
    }

    public void setCompensateTotalCorp(String compensateTotalCorp) {
        this.compensateTotalCorp = compensateTotalCorp;
    }

    public String getTotalRecordNum() {
        return returnInfo(totalRecordNum);
    }

    public void setTotalRecordNum(String totalRecordNum) {
        this.totalRecordNum = totalRecordNum;
    }

    public String getCompensateTotalOrder() {
        return returnInfo(compensateTotalOrder);
    }

    public void setCompensateTotalOrder(String compensateTotalOrder) {
        this.compensateTotalOrder = compensateTotalOrder;
    }

    public String getCompensateTotalMoney() {
        return returnInfo(compensateTotalMoney);
    }

    public void setCompensateTotalMoney(String compensateTotalMoney) {
        this.compensateTotalMoney = compensateTotalMoney;
    }

    private List<CompensationChildBean> dataList;

    /**
     * Substitutes a new empty ArrayList when the field is null, so callers can loop without a null
     * check. That list is not stored. For example, with dataList null, adding to the returned list
     * and calling again still gives size 0.
     */
    public List<CompensationChildBean> getDataList() {
        if(dataList==null){
            return new ArrayList<>();
        }else {
            return dataList;
        }
    }

    public void setDataList(List<CompensationChildBean> dataList) {
        this.dataList = dataList;
    }


}
