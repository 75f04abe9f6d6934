/*
 * Pairs the order detail View with a Presenter that loads an order, takes it, confirms delivery
 * and cancels it. Each outcome returns through its own View callback, such as setOrderInfo with an
 * OrderInfo or showConfirmSuccess with a wepay_method string.
 */
package com.bravero.malldeliver.mvp.contract;

import com.bravero.malldeliver.bean.OrderInfo;
import com.bravero.malldeliver.mvp.base.BasePresenter;
import com.bravero.malldeliver.mvp.base.BaseView;

/**
 * 订单详情界面
 */
public interface OrderDetailContract {

    interface View extends BaseView<Presenter> {

        /**
         * 显示loading框
         */
        void showLoadingDialog(boolean isShow);

        /**
         * 显示信息
         */
        void showMessage(String message);

        /**
         * Carries only a boolean; no message or data comes with it.
         */
        void getOrderFeedback(boolean isSuccess);

        /**
         * 配送成功
         */
        void showConfirmSuccess(String wepay_method);

        /**
         * 显示取消配送成功信息
         */
        void showCancelSuccess();

        /**
         * 显示订单信息
         */
        void setOrderInfo(OrderInfo orderInfo);

    }

    /**
     * getOrderInfo, getOrderNow and confirmDeliver take an int type plus the order id, while
     * cancelDeliver takes no type but adds two cancel-reason strings.
     */
    interface Presenter extends BasePresenter {

        void getOrderInfo(int type, String id);

        void getOrderNow(int type, String id);

        /**
         * 确认配送
         */
        void confirmDeliver(int type, String id);

        /**
         * 取消配送
         *
         * @param id     订单编号
         * @param cnl_id 取消原因Id
         * @param cnl_rs 取消原因
         */
        void cancelDeliver(String id, String cnl_id, String cnl_rs);
    }
}
