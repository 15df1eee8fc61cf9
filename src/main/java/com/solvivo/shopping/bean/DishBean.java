/*
 * Describes one menu item: class name, price flag, original and sale prices, stock, sales, cover
 * URL, name and status, each stored as a string and read through returnXieInfo. It implements
 * Serializable, so instances can be written with standard Java serialization.
 */
package com.solvivo.shopping.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape. Adding or renaming a
 * field changes it, and previously serialized instances then fail to read back.
 */
public class DishBean extends BaseBean implements Serializable{

//    "className": "酒水饮料",
//            "isOriginalPrice": "Y",
//            "salesCount": 0,
//            "monthStock": 100000,
//            "originalPrice": "12",


    private String className;
    private String isOriginalPrice;
    /**
     * salesCount and monthStock are numbers in the sample above but Strings here, as are both
     * prices and stock, so arithmetic on them needs parsing.
     */
    private String salesCount;
    private String monthStock;
    private String originalPrice;
    private String salePrice;
    private String goodsId;
    private String goodsCoverUrl;
    private String stock;
    private String goodsName;
    private String status;


    public String getClassName() {
        return returnXieInfo(className);
    }

    public void setClassName(String className) {
        this.className = className;
    }

    /**
     * Returns the original-price flag as text, "Y" in the sample, not as a boolean.
     */
    public String getIsOriginalPrice() {
        return returnXieInfo(isOriginalPrice);
    }

    public void setIsOriginalPrice(String isOriginalPrice) {
        this.isOriginalPrice = isOriginalPrice;
    }

    public String getSalesCount() {
        return returnXieInfo(salesCount);
    }

    public void setSalesCount(String salesCount) {
        this.salesCount = salesCount;
    }

    public String getMonthStock() {
        return returnXieInfo(monthStock);
    }

    public void setMonthStock(String monthStock) {
        this.monthStock = monthStock;
    }

    public String getOriginalPrice() {
        return returnXieInfo(originalPrice);
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }

    public String getSalePrice() {
        return returnXieInfo(salePrice);
    }

    public void setSalePrice(String salePrice) {
        this.salePrice = salePrice;
    }

    public String getGoodsId() {
        return returnXieInfo(goodsId);
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsCoverUrl() {
        return returnXieInfo(goodsCoverUrl);
    }

    public void setGoodsCoverUrl(String goodsCoverUrl) {
        this.goodsCoverUrl = goodsCoverUrl;
    }

    public String getStock() {
        return returnXieInfo(stock);
    }

    public void setStock(String stock) {
        this.stock = stock;
    }

    public String getGoodsName() {
        return returnXieInfo(goodsName);
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getStatus() {
        return returnXieInfo(status);
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
