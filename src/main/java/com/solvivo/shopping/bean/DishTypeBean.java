/*
 * Holds one dish category: id, name, sort position and status as strings read through
 * returnXieInfo, plus an int is_select that the sample above does not carry.
 */
package com.solvivo.shopping.bean;

public class DishTypeBean extends BaseBean {

    /**
     * classId : 123
     * className : 分类名
     * classSort : 1
     * status : Y
     */

    private String classId;
    private String className;
    private String classSort;
    private String status;
    /**
     * is_select is a primitive int, so it reads 0 until set. It bypasses returnXieInfo and is not
     * part of the sample response.
     */
    private int is_select;

    public int getIs_select() {
        return is_select;
    }

    public void setIs_select(int is_select) {
        this.is_select = is_select;
    }

    public String getStatus() {
        return returnXieInfo(status);
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getClassSort() {
        return returnXieInfo(classSort);
    }

    public void setClassSort(String classSort) {
        this.classSort = classSort;
    }

    public String getClassName() {
        return returnXieInfo(className);
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getClassId() {
        return returnXieInfo(classId);
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }
}
