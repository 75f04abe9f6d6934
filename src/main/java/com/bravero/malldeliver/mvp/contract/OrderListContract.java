/*
 * Pairs the delivery order list View with a Presenter that pages OrderItem results by an int type,
 * a shop id string and a page number. Results and errors return through showListView and
 * showMessage.
 */
package com.bravero.malldeliver.mvp.contract;

import com.bravero.malldeliver.bean.OrderItem;
import com.bravero.malldeliver.mvp.base.BasePresenter;
import com.bravero.malldeliver.mvp.base.BaseView;

import java.util.List;

/**
 * 订单配送列表界面
 */
public interface OrderListContract {

    interface View extends BaseView<Presenter> {

        /**
         * 显示信息
         */
        void showMessage(String message);

        /**
         * 显示订单列表
         */
        void showListView(List<OrderItem> listDatas);
    }

    interface Presenter extends BasePresenter {

        /**
         * 获取配送单（分页获取）
         *
         * @param type     类型（待配送，已配送）
         */
        void getOrderList(int type, String shopIds, int page);
    }
}
