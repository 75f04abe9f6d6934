/*
 * Base for screens. onCreate keeps the Activity as mContext and runs xUtils view injection, so a
 * subclass's annotated layout, views and click handlers are bound once super.onCreate returns.
 */
package com.bravero.malldeliver.mvp.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import org.xutils.x;

/**
 * Activity的基类，注入@ContentView、@ViewInject与@Event
 */
public class BaseActivity extends Activity {

    protected Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        x.view().inject(this);
    }

    protected View findView(View v, int id) {
        return v.findViewById(id);
    }

    /**
     * 延时关闭页面
     */
    protected void finishDelayed(long delayMillis) {
        // The Handler binds to the calling thread's Looper, so call this on a thread that has one,
        // normally the main thread; finish runs once delayMillis has passed.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, delayMillis);
    }
}
