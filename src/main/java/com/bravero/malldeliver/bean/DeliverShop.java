/*
 * Plain holder pairing a client id with a shop name, read and written only through its getters and
 * setters; both fields start null.
 */
package com.bravero.malldeliver.bean;

/**
 * 送货时的商家信息
 */

public class DeliverShop {
    private String client_id;
    private String client_shopname;

    public String getClient_id() {
        return client_id;
    }

    public void setClient_id(String client_id) {
        this.client_id = client_id;
    }

    public String getClient_shopname() {
        return client_shopname;
    }

    public void setClient_shopname(String client_shopname) {
        this.client_shopname = client_shopname;
    }
}
