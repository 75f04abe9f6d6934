/*
 * Stores the application Context in a static field when the app starts and initialises xUtils, so
 * static helpers such as ToastUtils can reach a Context without one being passed in.
 */
package com.bravero.malldeliver;

import android.app.Application;
import android.content.Context;

import org.xutils.x;

public class App extends Application {

    private static Context mContext;

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = getApplicationContext();
        x.Ext.init(this);
    }

    /**
     * 全局Context，UrlConstant由此读取接口地址
     */
    public static Context getContext() {
        return mContext;
    }
}
