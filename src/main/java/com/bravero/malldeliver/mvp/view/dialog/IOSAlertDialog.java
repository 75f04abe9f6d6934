/*
 * Builds an untitled Dialog from view_ios_alert_dialog through chained setters. builder must run
 * first, because it creates the dialog and finds the message and button views that every later
 * setter uses. setButton makes a button visible and wires it so a click runs the caller's listener
 * and then dismisses. Callers end the chain with show.
 */
package com.bravero.malldeliver.mvp.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.bravero.malldeliver.R;

/**
 * iOS风格的提示框：一段信息，一个或两个按钮，点击按钮后关闭
 */
public class IOSAlertDialog {

    private Context mContext;
    private Dialog mDialog;
    private TextView txt_msg;
    private Button btn_pos;
    private Button btn_neg;

    public IOSAlertDialog(Context context) {
        mContext = context;
    }

    /**
     * Calling builder again creates a fresh Dialog and drops the previous one.
     */
    public IOSAlertDialog builder() {
        View v = LayoutInflater.from(mContext).inflate(R.layout.view_ios_alert_dialog, null);
        txt_msg = (TextView) v.findViewById(R.id.txt_msg);
        btn_pos = (Button) v.findViewById(R.id.btn_pos);
        btn_neg = (Button) v.findViewById(R.id.btn_neg);
        mDialog = new Dialog(mContext);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(v);
        return this;
    }

    public IOSAlertDialog setMsg(String msg) {
        txt_msg.setText(msg);
        return this;
    }

    public IOSAlertDialog setCancelable(boolean cancel) {
        mDialog.setCancelable(cancel);
        return this;
    }

    public IOSAlertDialog setPositiveButton(String text, View.OnClickListener listener) {
        return setButton(btn_pos, text, listener);
    }

    public IOSAlertDialog setNegativeButton(String text, View.OnClickListener listener) {
        return setButton(btn_neg, text, listener);
    }

    private IOSAlertDialog setButton(Button btn, String text, final View.OnClickListener listener) {
        btn.setText(text);
        btn.setVisibility(View.VISIBLE);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null listener is allowed, and the button then only dismisses.
                if (listener != null) {
                    listener.onClick(v);
                }
                // Runs after the listener, so the listener still sees the dialog showing.
                mDialog.dismiss();
            }
        });
        return this;
    }

    public void show() {
        mDialog.show();
    }
}
