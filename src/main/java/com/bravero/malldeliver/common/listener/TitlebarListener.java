/*
 * Single callback fired when the title bar's return arrow is clicked.
 */
package com.bravero.malldeliver.common.listener;

public interface TitlebarListener {

    /**
     * 返回箭头点击响应
     */
    void onReturnIconClick();
}
