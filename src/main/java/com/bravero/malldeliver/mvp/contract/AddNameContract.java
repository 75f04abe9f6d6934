/*
 * Pairs a View that shows loading, messages and a success state with a Presenter whose addName
 * takes an int type and a name. The View receives its Presenter through setPresenter.
 */
package com.bravero.malldeliver.mvp.contract;

import com.bravero.malldeliver.mvp.base.BasePresenter;
import com.bravero.malldeliver.mvp.base.BaseView;

/**
 * 为登录添加用户名
 */
public interface AddNameContract {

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
         * 登录并认证成功显示
         */
        void showSuccessView();

    }

    interface Presenter extends BasePresenter {

        /**
         * 修改个人信息
         */
        void addName(int type, String name);
    }
}
