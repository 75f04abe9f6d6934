/*
 * Singleton that shows short toasts using App's stored application Context, so it depends on
 * App.onCreate having run first.
 */
package com.bravero.malldeliver.common.util.ui;

import android.widget.Toast;

import com.bravero.malldeliver.App;

public class ToastUtils {

    private static final ToastUtils instance = new ToastUtils();

    public static ToastUtils getInstant() {
        return instance;
    }

    public void showToast(String msg) {
        Toast.makeText(App.getContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
