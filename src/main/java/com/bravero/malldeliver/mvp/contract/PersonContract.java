/*
 * Pairs the profile View with a Presenter that loads user info and changes the avatar from a file
 * given as a String. The View learns of loaded info through setUserInfo, which carries no data,
 * and of a new avatar through setUserLogo with its URL.
 */
package com.bravero.malldeliver.mvp.contract;

import com.bravero.malldeliver.mvp.base.BasePresenter;
import com.bravero.malldeliver.mvp.base.BaseView;

/**
 * 个人信息界面契约
 */
public interface PersonContract {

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
         * 获取个人信息成功
         */
        void setUserInfo();

        /**
         * 通过网络修改头像成功
         */
        void setUserLogo(String url);
    }

    interface Presenter extends BasePresenter {

        /**
         * 获取个人信息
         */
        void getUserInfo(int type);

        /**
         * 修改头像
         */
        void changeUserLogo(int type, String file);
    }
}
