/*
 * Sends order and token requests as form POSTs through xUtils and turns each {code, msg, data}
 * reply into exactly one IRequestCallback call. The public methods only choose a UrlConstant URL
 * and the body pairs, and post does the sending and parsing. The data element of the latest parsed
 * reply stays in mData, so a caller must read it through getData inside its callback, before
 * another request on this instance overwrites it.
 */
package com.bravero.malldeliver.mvp.model.impl;

import com.bravero.malldeliver.common.util.net.IRequestCallback;
import com.bravero.malldeliver.constant.UrlConstant;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

import java.util.Map;

/**
 * 订单接口。服务器返回 {code, msg, data}，成功时 data 留待 getData 读取
 */
public class OrderModelImpl {

    private Gson gson = new Gson();
    /**
     * Shared by all requests on this instance and set from every parsed reply, including failing
     * ones.
     */
    private JsonElement mData;

    public void getOrderInfo(int uid, String order_id, IRequestCallback callback) {
        // The uid is sent as a decimal string, so 7 becomes "7".
        post(UrlConstant.orderInfoUrl(), callback, false, "uid", "" + uid, "order_id", order_id);
    }

    public void getOrderNow(int uid, String order_id, IRequestCallback callback) {
        post(UrlConstant.getOrderUrl(), callback, false, "uid", "" + uid, "order_id", order_id);
    }

    public void confirmDeliver(int uid, String order_id, IRequestCallback callback) {
        post(UrlConstant.confirmDeliverUrl(), callback, false, "uid", "" + uid, "order_id", order_id);
    }

    public void cancelDeliver(String order_id, String cnl_id, String cnl_rs, IRequestCallback callback) {
        post(UrlConstant.cancelDeliverUrl(), callback, false, "order_id", order_id, "cnl_id", cnl_id, "cnl_rs", cnl_rs);
    }

    /**
     * 获取token，结果由 getTokenSuccess 返回
     */
    public void getToken(IRequestCallback callback) {
        post(UrlConstant.tokenUrl(), callback, true);
    }

    /**
     * 上次成功请求返回的数据
     */
    public <T> T getData(Class<T> cls) {
        // Gson returns null for a null or JsonNull element, so this yields null when the reply had
        // no data.
        return gson.fromJson(mData, cls);
    }

    private void post(String url, final IRequestCallback callback, final boolean isToken, String... params) {
        RequestParams requestParams = new RequestParams(url);
        // Params must alternate name and value; an odd count throws ArrayIndexOutOfBoundsException
        // at i + 1.
        for (int i = 0; i < params.length; i += 2) {
            requestParams.addBodyParameter(params[i], params[i + 1]);
        }
        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // A body that is not a JSON object, or has no code, throws here and never reaches
                // the callback.
                JsonObject json = JsonParser.parseString(result).getAsJsonObject();
                int code = json.get("code").getAsInt();
                mData = json.get("data");
                // A successful token request hands its data as a Map, while other successes only
                // signal and leave the data to be read through getData. ACCESS_DENIED leads to a
                // token refresh only for non-token requests, so a denied token request falls
                // through to onError instead of asking for a token again.
                if (code == UrlConstant.SUCCESS && isToken) {
                    callback.getTokenSuccess(getData(Map.class));
                } else if (code == UrlConstant.SUCCESS) {
                    callback.onSuccess();
                } else if (code == UrlConstant.ACCESS_DENIED && !isToken) {
                    callback.onTokenFail();
                } else {
                    callback.onError(code, json.get("msg").getAsString());
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Every transport failure reports METWORD_ERROR with the same message, whatever
                // the exception.
                callback.onError(UrlConstant.METWORD_ERROR, "网络连接失败，请稍后重试");
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }
}
