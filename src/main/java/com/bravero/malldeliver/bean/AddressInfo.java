/*
 * Serializable holder of a buyer's address, name and phone, with getters only; Gson fills it as
 * the address_info object nested inside OrderInfo.
 */
package com.bravero.malldeliver.bean;

import java.io.Serializable;

/**
 * 收货地址
 */
public class AddressInfo implements Serializable {

    private String addrs;
    private String uname;
    private String phone;

    public String getAddrs() {
        return addrs;
    }

    public String getUname() {
        return uname;
    }

    public String getPhone() {
        return phone;
    }
}
