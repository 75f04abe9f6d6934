package com.bravero.malldeliver.mvp.base;

import android.support.annotation.NonNull;

/**
 * View的基类
 */

public interface BaseView<T> {

    /**
     * 通过中间方法为P赋值
     */
    void setPresenter(@NonNull T presenter);
}
