/*
 * Builds request URLs by joining the host string resource, an endpoint path resource and a suffix,
 * resolving resources through App.getContext() on every call. Each endpoint method except tokenUrl
 * appends the query from getToken, which reads the current token from UserManager at that moment.
 * A URL built before a token is held therefore carries an empty token value and has to be rebuilt
 * afterwards. The int constants are result codes kept alongside the builders.
 */
package com.bravero.malldeliver.constant;

import android.content.Context;

import com.bravero.malldeliver.App;
import com.bravero.malldeliver.R;
import com.bravero.malldeliver.common.UserManager;

public class UrlConstant {

    public static final int SUCCESS = 0;
    public static final int ACCESS_DENIED = 403;   //token失效
    public static final int SERVER_ERROR = 998;
    public static final int METWORD_ERROR = 999;

    /**
     * 获取token
     */
    public static String tokenUrl() {
        Context cxt = App.getContext();
        // Unlike the other builders, this appends the app_secret resource instead of a token
        // query.
        return cxt.getString(R.string.host) + cxt.getString(R.string.url_token) + cxt.getString(R.string.app_secret);
    }

    /**
     * 从接口获取的token
     */
    private static String getToken() {
        // The result always starts with the query key, so with no token held it is just ?token=
        // with an empty value.
        String token = "?token=";
        if (UserManager.getInstance().getToken() != null) {
            // For example, with access token abc this yields ?token=abc, which each builder
            // appends after its path.
            token += UserManager.getInstance().getToken().getAccess_token();
        }
        return token;
    }

    /**
     * 登录
     */
    public static String loginUrl() {
        Context cxt = App.getContext();
        // UserManager must already hold a token when this runs, or the login request goes out with
        // an empty token value.
        return cxt.getString(R.string.host) + cxt.getString(R.string.url_login) + getToken();
    }

    /**
     * 获取验证码
     */
    public static String smsUrl() {
        Context cxt = App.getContext();
        return cxt.getString(R.string.host) + cxt.getString(R.string.url_sms) + getToken();
    }

    /**
     * 获取个人信息
     */
    public static String infoUrl() {
        Context cxt = App.getContext();
        return cxt.getString(R.string.host) + cxt.getString(R.string.url_info) + getToken();
    }

    /**
     * 修改个人头像
     */
    public static String logoUrl() {
        Context cxt = App.getContext();
        return cxt.getString(R.string.host) + cxt.getString(R.string.url_logo) + getToken();
    }

    /**
     * 修改个人姓名
     */
    public static String nameUrl() {
        Context cxt = App.getContext();
        return cxt.getString(R.string.host) + cxt.getString(R.string.url_name) + getToken();
    }

    /**
     * 获取流水列表
     */
    public static String billListUrl() {
        Context cxt = App.getContext();
        return cxt.getString(R.string.host) + cxt.getString(R.string.url_bill_list) + getToken();
    }

    /**
     * 获取流水信息
     */
    public static String billInfoUrl() {
        Context cxt = App.getContext();
        return cxt.getString(R.string.host) + cxt.getString(R.string.url_bill_info) + getToken();
    }

    /**
     * 配送点Url
     */
    public static String shopListUrl() {
        Context cxt = App.getContext();
        return cxt.getString(R.string.host) + cxt.getString(R.string.url_shop_list) + getToken();
    }

    /**
     * 获取配送单Url
     */
    public static String sendOrderUrl() {
        Context cxt = App.getContext();
        // The path comes from url_order_get, while getOrderUrl below uses url_get_order; these are
        // two separate resources.
        return cxt.getString(R.string.host) + cxt.getString(R.string.url_order_get) + getToken();
    }

    /**
     * 单次订单详细信息
     */
    public static String orderInfoUrl() {
        Context cxt = App.getContext();
        return cxt.getString(R.string.host) + cxt.getString(R.string.url_order_info) + getToken();
    }

    /**
     * 马上送货Url
     */
    public static String getOrderUrl() {
        Context cxt = App.getContext();
        return cxt.getString(R.string.host) + cxt.getString(R.string.url_get_order) + getToken();
    }

    /**
     * 确认送货Url
     */
    public static String confirmDeliverUrl() {
        Context cxt = App.getContext();
        return cxt.getString(R.string.host) + cxt.getString(R.string.url_confirm_deliver) + getToken();
    }

    /**
     * 取消送货Url
     */
    public static String cancelDeliverUrl() {
        Context cxt = App.getContext();
        return cxt.getString(R.string.host) + cxt.getString(R.string.url_cancel_deliver) + getToken();
    }

    /**
     * 订单列表Url
     */
    public static String orderListUrl() {
        Context cxt = App.getContext();
        return cxt.getString(R.string.host) + cxt.getString(R.string.url_order_list) + getToken();
    }
}
