/*
 * Generic page wrapper that holds record and page counts as ints and two item lists, parkList and
 * dataList, both typed T. It has only getters, so values come from whatever fills the fields
 * directly. Until then the ints read 0 and the lists null.
 */
package com.solvivo.shopping.bean;

import java.util.List;

public class CommonDataList<T> {


    /**
     * totalRecordNum : 20
     * pageNo : 1
     * pages : 1
     * parkList : []
     */

    private int totalRecordNum;
    private int pageNo;
    private int pages;
    private List<T> parkList;
    private List<T> dataList;


    public List<T> getDataList() {
        return dataList;
    }

    public List<T> getParkList() {
        return parkList;
    }

    public int getTotalRecordNum() {
        return totalRecordNum;
    }

    public int getPages() {
        return pages;
    }

    public int getPageNo() {
        return pageNo;
    }

}
