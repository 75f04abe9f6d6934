/*
 * Pairs the unaccepted-orders View with a Presenter that fetches pages of OrderItem by page number
 * and page size. Unlike most contracts here, its View has no loading dialog callback.
 */
package com.bravero.malldeliver.mvp.contract;

import com.bravero.malldeliver.bean.OrderItem;
import com.bravero.malldeliver.mvp.base.BasePresenter;
import com.bravero.malldeliver.mvp.base.BaseView;

import java.util.List;

/**
 * 未接配送界面
 */
public interface OrderGetContract {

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
         */
        void getSendOrder(int page, int pageSize);
    }
}
