/*
 * Pairs the login View with a Presenter offering getVerifyCode and login. The View gets the
 * Presenter through setPresenter and is driven back through the loading, message, code-reset and
 * success callbacks.
 */
package com.bravero.malldeliver.mvp.contract;

import com.bravero.malldeliver.mvp.base.BasePresenter;
import com.bravero.malldeliver.mvp.base.BaseView;

/**
 * 登录界面契约
 */
public interface LoginContract {

    interface View extends BaseView<Presenter> {

        /**
         * 显示loading框
         */
        void showLoadingDialog(boolean isShow);

        /**
         * 刷新验证码
         */
        void resetVerifyCodeView();

        /**
         * 显示信息
         */
        void showMessage(String message);

        /**
         * 登录并认证成功显示
         */
        void showSuccessView();
    }

    /**
     * Both actions take the mobile number as a raw string, and nothing in this contract enforces
     * its format.
     */
    interface Presenter extends BasePresenter {

        /**
         * 登录操作
         */
        void login(String mobile, String verifyCode);

        /**
         * 获取验证码操作
         */
        void getVerifyCode(String mobile);
    }
}
