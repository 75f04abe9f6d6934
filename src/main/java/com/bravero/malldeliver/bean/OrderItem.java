/*
 * Mutable order record holding an id, the shop's address, area and floor text, and two AddressInfo
 * values, buyer_address and address_info. Each field has a getter and setter with no checks, so
 * any of them may be null.
 */
package com.bravero.malldeliver.bean;

import java.io.Serializable;

/**
 * Implements Serializable without a serialVersionUID, so the runtime derives one from the class
 * shape. Serializing fails if a set AddressInfo field is not itself serializable.
 */
public class OrderItem implements Serializable {

    private String order_id;
    private String shop_address;    //商店地址
    private AddressInfo buyer_address;
    private String shoparea;    //商品楼层
    private AddressInfo address_info;
    private String shopfloorDetail;

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getShop_address() {
        return shop_address;
    }

    public void setShop_address(String shop_address) {
        this.shop_address = shop_address;
    }

    public AddressInfo getBuyer_address() {
        return buyer_address;
    }

    public void setBuyer_address(AddressInfo buyer_address) {
        this.buyer_address = buyer_address;
    }

    public String getShoparea() {
        return shoparea;
    }

    public void setShoparea(String shoparea) {
        this.shoparea = shoparea;
    }

    public AddressInfo getAddress_info() {
        return address_info;
    }

    public void setAddress_info(AddressInfo address_info) {
        this.address_info = address_info;
    }

    public String getShopfloorDetail() {
        return shopfloorDetail;
    }

    public void setShopfloorDetail(String shopfloorDetail) {
        this.shopfloorDetail = shopfloorDetail;
    }
}
