/*
 * Loads remote images into an ImageView through the xUtils image loader, with one shared
 * ImageOptions that shows the goods placeholder while loading and on failure.
 */
package com.bravero.malldeliver.common.util.ui;

import android.content.Context;
import android.widget.ImageView;

import com.bravero.malldeliver.R;

import org.xutils.image.ImageOptions;
import org.xutils.x;

public class ImageUtils {

    /**
     * Built once and shared by every call, so changing a drawable here changes it for all images.
     */
    private static final ImageOptions options = new ImageOptions.Builder()
            .setLoadingDrawableId(R.drawable.ic_goods)
            .setFailureDrawableId(R.drawable.ic_goods)
            .build();

    /**
     * 加载网络图片，加载中与加载失败时显示占位图
     */
    public static void showImage(Context cxt, String url, ImageView iv) {
        x.image().bind(iv, url, options);
    }
}
