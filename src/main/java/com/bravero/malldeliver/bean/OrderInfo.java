/*
 * Order detail that OrderModelImpl.getData(OrderInfo.class) fills with Gson from the data element
 * of the order-info reply. Because the field names must equal the server's JSON keys, renaming a
 * field leaves it null after parsing. It nests the buyer's AddressInfo and the Goods list, and
 * keeps amount, time and payment method as raw strings.
 */
package com.bravero.malldeliver.bean;

import java.util.List;

/**
 * 订单详情
 */
public class OrderInfo {

    private String order_merchant_id;
    private String merchant_address;
    private AddressInfo address_info;
    private String remark;
    private String serial_number;
    private String order_time;
    private String order_amount;
    private String wepay_method;    //付款方式，2 为线下付款
    /**
     * Null when the reply has no details key, because Gson leaves absent fields null.
     */
    private List<Goods> details;

    public String getOrder_merchant_id() {
        return order_merchant_id;
    }

    public String getMerchant_address() {
        return merchant_address;
    }

    public AddressInfo getAddress_info() {
        return address_info;
    }

    public String getRemark() {
        return remark;
    }

    public String getSerial_number() {
        return serial_number;
    }

    public String getOrder_time() {
        return order_time;
    }

    public String getOrder_amount() {
        return order_amount;
    }

    public String getWepay_method() {
        return wepay_method;
    }

    public List<Goods> getDetails() {
        return details;
    }
}
