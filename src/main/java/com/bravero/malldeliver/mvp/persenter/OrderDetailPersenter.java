/*
 * Drives the order detail screen. Each contract method creates a one-shot RequestCallback whose
 * send issues the model call and whose success passes the result to the view. The callback shows
 * the loading dialog before sending and hides it on success or error. On token failure it fetches
 * a new token, stores it in UserManager and calls send again, and the dialog stays up throughout.
 * Results are read from the shared model through getData inside success.
 */
package com.bravero.malldeliver.mvp.persenter;

import com.bravero.malldeliver.bean.OrderInfo;
import com.bravero.malldeliver.bean.Token;
import com.bravero.malldeliver.common.UserManager;
import com.bravero.malldeliver.common.util.net.IRequestCallback;
import com.bravero.malldeliver.mvp.contract.OrderDetailContract;
import com.bravero.malldeliver.mvp.model.impl.OrderModelImpl;

import java.util.Map;

public class OrderDetailPersenter implements OrderDetailContract.Presenter {

    private OrderModelImpl mModel;
    private OrderDetailContract.View mView;

    public OrderDetailPersenter(OrderModelImpl model, OrderDetailContract.View view) {
        mModel = model;
        mView = view;
        // Registers itself on the view during construction, so the view has its presenter as soon
        // as this constructor returns.
        mView.setPresenter(this);
    }

    @Override
    public void getOrderInfo(final int type, final String id) {
        new RequestCallback() {
            @Override
            void send() {
                // The type argument is passed to the model as its uid parameter.
                mModel.getOrderInfo(type, id, this);
            }

            @Override
            void success() {
                mView.setOrderInfo(mModel.getData(OrderInfo.class));
            }
        }.start();
    }

    @Override
    public void getOrderNow(final int type, final String id) {
        new RequestCallback() {
            @Override
            void send() {
                mModel.getOrderNow(type, id, this);
            }

            @Override
            void success() {
                mView.getOrderFeedback(true);
            }

            // Besides hiding the dialog and showing the message, reports the failed grab so the
            // screen can react to it.
            @Override
            public void onError(int errorCode, String errorMessage) {
                super.onError(errorCode, errorMessage);
                mView.getOrderFeedback(false);
            }
        }.start();
    }

    @Override
    public void confirmDeliver(final int type, final String id) {
        new RequestCallback() {
            @Override
            void send() {
                mModel.confirmDeliver(type, id, this);
            }

            @Override
            void success() {
                // The confirm reply's data is read as a String and handed to the view.
                mView.showConfirmSuccess(mModel.getData(String.class));
            }
        }.start();
    }

    @Override
    public void cancelDeliver(final String id, final String cnl_id, final String cnl_rs) {
        new RequestCallback() {
            @Override
            void send() {
                mModel.cancelDeliver(id, cnl_id, cnl_rs, this);
            }

            @Override
            void success() {
                mView.showCancelSuccess();
            }
        }.start();
    }

    /**
     * 一次请求：发送时显示loading框，结束时关闭；token失效时获取新token，再重新发送
     */
    private abstract class RequestCallback implements IRequestCallback {

        abstract void send();

        abstract void success();

        /**
         * The dialog is shown before sending, so any reply finds it open and can close it.
         */
        void start() {
            mView.showLoadingDialog(true);
            send();
        }

        @Override
        public void onSuccess() {
            mView.showLoadingDialog(false);
            success();
        }

        @Override
        public void onError(int errorCode, String errorMessage) {
            mView.showLoadingDialog(false);
            mView.showMessage(errorMessage);
        }

        @Override
        public void onTokenFail() {
            // Passes this same callback, so getTokenSuccess below resends the original request. If
            // the token request itself fails, onError hides the dialog.
            mModel.getToken(this);
        }

        @Override
        public void getTokenSuccess(Map<String, Object> map) {
            Token token = new Token();
            // Gson parses JSON strings into a Map as String values, so a non-string access_token
            // would fail this cast.
            token.setAccess_token((String) map.get("access_token"));
            UserManager.getInstance().setToken(token);
            // Resends with the new token; if the reply is ACCESS_DENIED again, another refresh
            // starts.
            send();
        }
    }
}
