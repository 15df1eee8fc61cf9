/*
 * Immutable carrier of one goods row's position with its new sale price, original price and stock,
 * with the prices and stock kept as strings.
 */
package com.solvivo.shopping.event;

/**
 * New prices and stock of the goods at position in the goods list.
 */
public class PackageManageEvent {
    private Integer position;
    private String salePrice;
    private String originalPrice;
    private String stock;

    public PackageManageEvent(Integer position, String salePrice, String originalPrice, String stock) {
        this.position = position;
        this.salePrice = salePrice;
        this.originalPrice = originalPrice;
        this.stock = stock;
    }

    /**
     * Unboxes the stored Integer, throwing NullPointerException if the event was built with a null
     * position.
     */
    public int getPosition() {
        return position;
    }

    public String getSalePrice() {
        return salePrice;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public String getStock() {
        return stock;
    }
}
