/*
 * Groups order status strings and payment way codes as nested string constants.
 */
package com.bravero.malldeliver.constant;

/**
 * 类型标识类
 */
public class TypeConstant {

    public static class Order {
        public static final String DELIVERING = "delivering";   //配送中
        public static final String RECEIVED = "received";   //送货完成
        public static final String CANCELED = "canceled";   //取消配送
        public static final String GET = "get";   //待接订单
    }

    public static class Payway {
        /**
         * These payment codes are strings, so compare them with equals rather than as numbers.
         */
        public static final String WEPAY = "0";
        public static final String ALIPAY = "1";
        public static final String DELIVER = "2";
    }
}
