/*
 * Plain data holder with a string period label and an int usage flag, readable as public fields or
 * through accessors.
 */
package com.solvivo.shopping.base;

/**
* 签约卡期数数据实体类
* **/
public class CardBean {
    public String jidu;
    //1、已使用，状态判断
    public int is_use;

    public String getJidu() {
        return jidu;
    }

    public void setJidu(String jidu) {
        this.jidu = jidu;
    }

    public int getIs_use() {
        return is_use;
    }

    public void setIs_use(int is_use) {
        this.is_use = is_use;
    }
}
