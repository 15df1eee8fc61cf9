/*
 * Carries a stall id, name, status and class id as strings. Each getter passes its field through
 * returnXieInfo, so an empty value comes back as "/", while setters store input unchanged.
 */
package com.solvivo.shopping.bean;

/**
 * 本实体类用于：添加经营分类类型
 */

public class AddStallTypeBean extends BaseBean{
    private String stallId;
    private String stallName;
    private String stallStatus;
    private String classId;

    /**
     * Callers comparing or parsing the id must expect "/" rather than an empty string when no id
     * was given.
     */
    public String getStallId() {
        return returnXieInfo(stallId);
    }

    public void setStallId(String stallId) {
        this.stallId = stallId;
    }

    public String getStallName() {
        return returnXieInfo(stallName);
    }

    public void setStallName(String stallName) {
        this.stallName = stallName;
    }

    public String getStallStatus() {
        return returnXieInfo(stallStatus);
    }

    public void setStallStatus(String stallStatus) {
        this.stallStatus = stallStatus;
    }

    public String getClassId() {
        return returnXieInfo(classId);
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }
}
