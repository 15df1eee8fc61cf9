/*
 * Carries a bill comment as two strings, isBlank and content, each read back through
 * returnXieInfo. isBlank is a String, not a boolean, so a true flag arrives as text.
 */
package com.solvivo.shopping.bean;

public class BillcommentBean extends BaseBean {

    /**
     * isBlank : true
     */

    private String isBlank;
    private String  content;

    public String getIsBlank() {
        return returnXieInfo(isBlank);
    }

    public void setIsBlank(String isBlank) {
        this.isBlank = isBlank;
    }

    public String getContent() {
        return returnXieInfo(content);
    }

    public void setContent(String content) {
        this.content = content;
    }
}
