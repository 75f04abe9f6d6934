/*
 * One line of an order's details list: product name, price, count and image URL. Gson fills all
 * four as strings from the matching JSON keys, and nothing here converts them to numbers.
 */
package com.bravero.malldeliver.bean;

/**
 * 订单中的商品
 */
public class Goods {

    private String product_name;
    private String sell_price;
    private String product_count;
    private String product_image;

    public String getProduct_name() {
        return product_name;
    }

    public String getSell_price() {
        return sell_price;
    }

    public String getProduct_count() {
        return product_count;
    }

    public String getProduct_image() {
        return product_image;
    }
}
