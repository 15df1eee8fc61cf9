/*
 * Holds one logistics company name together with an integer is_select value, which stays 0 until
 * setIs_select is called; nothing here restricts its range.
 */
package com.solvivo.shopping.bean;

public class PrinterCompanyBean
{

    private String logisticsCompanyName;
    private int is_select;

    public String getLogisticsCompanyName()
    {
        return logisticsCompanyName;
    }

    public void setLogisticsCompanyName(String logisticsCompanyName)
    {
        this.logisticsCompanyName = logisticsCompanyName;
    }

    public int getIs_select()
    {
        return is_select;
    }

    public void setIs_select(int is_select)
    {
        this.is_select = is_select;
    }
}
