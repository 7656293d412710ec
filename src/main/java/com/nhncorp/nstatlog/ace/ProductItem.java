/*
 * Holds one product line of an order for ecommerce logging; the chained setters return this.
 * AceClient.toProductJson serializes every field as a quoted string, so count and price, which
 * default to 0, appear as "0", and unset strings appear as null.
 */
package com.nhncorp.nstatlog.ace;

public class ProductItem {
    private int count;
    private String orderId;
    private long price;
    private String productId;
    private String productName;

    public int getCount() {
        return count;
    }

    public String getOrderId() {
        return orderId;
    }

    public long getPrice() {
        return price;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public ProductItem setCount(int count) {
        this.count = count;
        return this;
    }

    public ProductItem setOrderId(String orderId) {
        this.orderId = orderId;
        return this;
    }

    public ProductItem setPrice(long price) {
        this.price = price;
        return this;
    }

    public ProductItem setProductId(String productId) {
        this.productId = productId;
        return this;
    }

    public ProductItem setProductName(String productName) {
        this.productName = productName;
        return this;
    }

}
