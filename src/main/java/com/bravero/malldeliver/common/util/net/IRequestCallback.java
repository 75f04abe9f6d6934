package com.bravero.malldeliver.common.util.net;

import java.util.Map;

/**
 * 页面请求的回调
 */
public interface IRequestCallback {

    /**
     * 请求成功
     */
    void onSuccess();

    /**
     * 请求失败
     *
     * @param errorCode    错误码
     * @param errorMessage 错误信息
     */
    void onError(int errorCode, String errorMessage);

    /**
     * token失效
     */
    void onTokenFail();

    /**
     * 返回token
     *
     * @param map 返回数据
     */
    void getTokenSuccess(Map<String, Object> map);
}
