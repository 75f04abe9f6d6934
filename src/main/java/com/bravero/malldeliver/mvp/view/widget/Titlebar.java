/*
 * Title bar inflated into itself from view_titlebar over the title background colour, with only
 * the XML two-argument constructor. initDatas sets the title from a string resource and shows or
 * hides the return control. Clicks on return go to the listener given through setListener.
 */
package com.bravero.malldeliver.mvp.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bravero.malldeliver.R;
import com.bravero.malldeliver.common.listener.TitlebarListener;

/**
 * 标题栏：标题与返回按钮
 */
public class Titlebar extends FrameLayout {

    private TextView tv_title;
    private TextView tv_return;
    private TitlebarListener mListener;

    public Titlebar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundResource(R.color.title_bg);
        LayoutInflater.from(context).inflate(R.layout.view_titlebar, this);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_return = (TextView) findViewById(R.id.tv_return);
        tv_return.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks that come before setListener, or after a null listener is set, do
                // nothing.
                if (mListener != null) {
                    mListener.onReturnIconClick();
                }
            }
        });
    }

    public void initDatas(int titleRes, boolean showReturn) {
        tv_title.setText(titleRes);
        // GONE rather than INVISIBLE, so a hidden return control takes no space.
        tv_return.setVisibility(showReturn ? VISIBLE : GONE);
    }

    public void setListener(TitlebarListener listener) {
        mListener = listener;
    }
}
