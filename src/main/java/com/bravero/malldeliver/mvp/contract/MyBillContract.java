/*
 * Pairs the bill screen's View with a Presenter that loads Bill lists by page or searches them. A
 * list result comes back as List<Bill> through showListView, and a search result as a single Bill
 * through showSearchResult.
 */
package com.bravero.malldeliver.mvp.contract;

import com.bravero.malldeliver.bean.Bill;
import com.bravero.malldeliver.mvp.base.BasePresenter;
import com.bravero.malldeliver.mvp.base.BaseView;

import java.util.List;

/**
 * 我的流水界面契约
 */
public interface MyBillContract {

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
         * 显示流水列表
         */
        void showListView(List<Bill> listDatas);

        /**
         * 显示搜索结果
         */
        void showSearchResult(Bill bill);
    }

    /**
     * In searchBill the keyword argument comes before status, the reverse of the order in its
     * parameter docs, so pass them by position and not by doc order.
     */
    interface Presenter extends BasePresenter {

        /**
         * 获取流水列表（分页获取）
         */
        void getListDatas(int page);

        /**
         * 获取搜索的结果
         *
         * @param startTime 开始时间
         * @param endTime   结束时间
         * @param status    流水状态
         * @param keyword   关键字（商家或收货人）
         */
        void searchBill(int type, String startTime, String endTime, String keyword, String status);
    }
}
