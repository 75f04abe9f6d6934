package com.bravero.malldeliver.common.util.ui;

import android.content.Context;
import android.widget.ImageView;

import org.xutils.x;

public class ImageUtils {

    /**
     * 加载网络图片，加载完成前显示布局中的占位图
     */
    public static void showImage(Context cxt, String url, ImageView iv) {
        x.image().bind(iv, url);
    }
}
