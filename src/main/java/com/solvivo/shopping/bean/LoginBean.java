/*
 * Holds the result of a login: token, user, company, role and department identifiers and names, a
 * password-change flag and an agreement boolean. Every String getter goes through returnInfo
 * rather than returnXieInfo, while isAgree returns its value directly.
 */
package com.solvivo.shopping.bean;

public class LoginBean extends BaseBean {

    /**
     * changePasswdFlag : Yes
     * userId : 1233
     * corpId : sdfhd
     * corpName : hahhk
     */

    private String changePasswdFlag;
    private String token;
    private String userName;
    /**
     * userId and corpId are strings, so identifiers such as the sample's corpId need not be
     * numeric.
     */
    private String userId;
    private String corpId;
    private String corpName;
    private String roleName;
    private String roleId;
    private String deptId;
    private String phone;
    private String realName;
    private String deptName;
    /**
     * A primitive boolean, so it is false until setAgree is called. Its accessors, isAgree and
     * setAgree, make bean-style introspection see a property named agree, not isAgree.
     */
    private boolean isAgree;


    public boolean isAgree() {
        return isAgree;
    }

    public void setAgree(boolean agree) {
        isAgree = agree;
    }

    public String getDeptName() {
        return returnInfo(deptName);
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public String getRealName() {
        return returnInfo(realName);
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getCorpId() {
        return returnInfo(corpId);
    }

    public void setCorpId(String corpId) {
        this.corpId = corpId;
    }

    /**
     * Returns the password-change flag as text, "Yes" in the sample above, so any check on it is a
     * string comparison.
     */
    public String getChangePasswdFlag() {
        return returnInfo(changePasswdFlag);
    }

    public void setChangePasswdFlag(String changePasswdFlag) {
        this.changePasswdFlag = changePasswdFlag;
    }

    public String getPhone() {
        return returnInfo(phone);
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getRoleId() {
        return returnInfo(roleId);
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public String getDeptId() {
        return returnInfo(deptId);
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public String getRoleName() {
        return returnInfo(roleName);
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getCorpName() {
        return returnInfo(corpName);
    }

    public void setCorpName(String corpName) {
        this.corpName = corpName;
    }

    public String getUserName() {
        return returnInfo(userName);
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserId() {
        return returnInfo(userId);
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getToken() {
        return returnInfo(token);
    }

    public void setToken(String token) {
        this.token = token;
    }
}
