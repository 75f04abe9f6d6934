/*
 * Shows one delivery order and lets the courier grab it, cancel delivery or confirm it delivered,
 * acting as the view side of OrderDetailContract. onCreate reads the user id and the order id and
 * type from the intent, then shows the action control that matches that type. It then builds the
 * presenter and asks it for the order. Each click handler sets loadingMsg before calling the
 * presenter, and the presenter reports back through setOrderInfo, the feedback methods and
 * showLoadingDialog. After a successful grab, cancel or confirm, the screen swaps its visible
 * controls and sends local broadcasts that tell the order lists which tab to refresh.
 */
package com.bravero.malldeliver.mvp.view.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bravero.malldeliver.R;
import com.bravero.malldeliver.bean.Goods;
import com.bravero.malldeliver.bean.OrderInfo;
import com.bravero.malldeliver.common.UserManager;
import com.bravero.malldeliver.common.listener.TitlebarListener;
import com.bravero.malldeliver.common.util.ui.ImageUtils;
import com.bravero.malldeliver.common.util.ui.ToastUtils;
import com.bravero.malldeliver.constant.TypeConstant;
import com.bravero.malldeliver.mvp.base.BaseActivity;
import com.bravero.malldeliver.mvp.contract.OrderDetailContract;
import com.bravero.malldeliver.mvp.model.impl.OrderModelImpl;
import com.bravero.malldeliver.mvp.persenter.OrderDetailPersenter;
import com.bravero.malldeliver.mvp.view.dialog.IOSAlertDialog;
import com.bravero.malldeliver.mvp.view.widget.Titlebar;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.act_order_detail)
public class OrderDetailActivity extends BaseActivity implements OrderDetailContract.View {

    @ViewInject(R.id.titlebar)
    private Titlebar mTitlebar;
    @ViewInject(R.id.llayout_goods)
    private LinearLayout llayout_goods;
    @ViewInject(R.id.llayout_bottom)
    private View llayout_bottom;
    @ViewInject(R.id.btn_order_get)
    private Button btn_order_get;
    @ViewInject(R.id.tv_order_cancel)
    private TextView tv_order_cancel;
    @ViewInject(R.id.tv_order_finish)
    private TextView tv_order_finish;
    @ViewInject(R.id.btn_cancel_send)
    private Button btn_cancel_send;
    @ViewInject(R.id.btn_confirm_deliver)
    private Button btn_confirm_deliver;
    @ViewInject(R.id.tv_order_shop)
    private TextView tv_order_shop;
    @ViewInject(R.id.tv_order_deliver)
    private TextView tv_order_deliver;
    @ViewInject(R.id.tv_user_name)
    private TextView tv_user_name;
    @ViewInject(R.id.tv_user_phone)
    private TextView tv_user_phone;
    @ViewInject(R.id.tv_remark)
    private TextView tv_remark;
    @ViewInject(R.id.tv_order_number)
    private TextView tv_order_number;
    @ViewInject(R.id.tv_order_time)
    private TextView tv_order_time;
    @ViewInject(R.id.tv_order_amount)
    private TextView tv_order_amount;
    @ViewInject(R.id.tv_wepay_method)
    private TextView tv_wepay_method;


    /**
     * Currency prefix from resources, put before every price and amount shown on this screen.
     */
    private String rmb;
    /**
     * Both come from the intent extras "order_id" and "order_type"; order_id is sent with every
     * presenter call.
     */
    private String order_id;
    private String order_type;
    /**
     * Id of the user taken from UserManager in initDatas; sent to the presenter with each request.
     */
    private int uid;
    private ProgressDialog mDialog;
    /**
     * Text for the next progress dialog; showLoadingDialog reads it, so each click handler sets it
     * before calling the presenter.
     */
    private String loadingMsg;
    private LayoutInflater mInflater;
    private String goodsNumTip;
    private OrderDetailContract.Presenter mPresenter;
    /**
     * Null until setOrderInfo runs; the cancel confirmation needs it for the merchant id.
     */
    private OrderInfo mOrderInfo;

    // 抢单
    @Event(R.id.btn_order_get)
    private void orderGetClick(View v) {
        loadingMsg = "努力抢单中...";
        // Outcome arrives in getOrderFeedback.
        mPresenter.getOrderNow(uid, order_id);
    }

    // 取消配送
    @Event(R.id.btn_cancel_send)
    private void cancelSendClick(View v) {
        loadingMsg = "正在取消...";
        // The dialog cannot be dismissed by back or an outside tap, so the user must answer yes or
        // no; only "是" sends the cancel.
        new IOSAlertDialog(mContext).builder().setMsg(getString(R.string.dlg_order_cancel)).setCancelable(false)
                .setPositiveButton("是", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // mOrderInfo is set only once setOrderInfo has run; before that there is
                        // no merchant id to send.
                        if (mOrderInfo == null) {
                            return;
                        }
                        // The user id goes as a string here, while the other presenter calls take
                        // it as an int.
                        mPresenter.cancelDeliver(order_id, mOrderInfo.getOrder_merchant_id(), "" + uid);
                    }
                }).setNegativeButton("否", null).show();
    }

    // 确认送达，完成订单
    @Event(R.id.btn_confirm_deliver)
    private void confirmDeliverClick(View v) {
        loadingMsg = "正在提交...";
        // Outcome arrives in showConfirmSuccess with the order's payment method.
        mPresenter.confirmDeliver(uid, order_id);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initDatas must run before initViews, because initViews reads order_type to choose the
        // visible control.
        initDatas();
        initViews();

        // The instance is not kept here; mPresenter is set only in setPresenter, so the next line
        // depends on this constructor calling setPresenter on this view.
        new OrderDetailPersenter(new OrderModelImpl(), this);
        // 初始化数据
        mPresenter.getOrderInfo(uid, order_id);
    }

    @Override
    public void setPresenter(@NonNull OrderDetailContract.Presenter presenter) {
        mPresenter = presenter;
    }

    private void initDatas() {
        uid = UserManager.getInstance().getUser().getUid();
        order_id = getIntent().getStringExtra("order_id");
        order_type = getIntent().getStringExtra("order_type");
        rmb = getString(R.string.rmb);
        goodsNumTip = getString(R.string.order_goods_num_tip);
        mInflater = LayoutInflater.from(mContext);
    }

    private void initViews() {
        mTitlebar.initDatas(R.string.order_detail, true);
        mTitlebar.setListener(new TitlebarListener() {
            @Override
            public void onReturnIconClick() {
                finish();
            }
        });

        // The constant sits on the left of equals, so a missing order_type extra matches no branch
        // and every control keeps its layout visibility.
        if (TypeConstant.Order.GET.equals(order_type)) {
            btn_order_get.setVisibility(View.VISIBLE);
        } else if (TypeConstant.Order.DELIVERING.equals(order_type)) {
            llayout_bottom.setVisibility(View.VISIBLE);
        } else if (TypeConstant.Order.RECEIVED.equals(order_type)) {
            tv_order_finish.setVisibility(View.VISIBLE);
        } else if (TypeConstant.Order.CANCELED.equals(order_type)) {
            tv_order_cancel.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 加载对话框
     */
    @Override
    public void showLoadingDialog(boolean isShow) {
        if (isShow) {
            // Each true call opens a new non-cancelable dialog with an empty title and the current
            // loadingMsg.
            mDialog = ProgressDialog.show(mContext, "", loadingMsg);
            mDialog.setCancelable(false);
        } else if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    /**
     * 填充订单信息
     */
    @Override
    public void setOrderInfo(OrderInfo bean) {
        mOrderInfo = bean;
        // Each labelled line is a resource prefix followed by the bean's value.
        tv_order_shop.setText(getString(R.string.order_shop_addr_tip) + bean.getMerchant_address());
        tv_order_deliver.setText(getString(R.string.order_deliver_addr_tip) + bean.getAddress_info().getAddrs());
        tv_user_name.setText(bean.getAddress_info().getUname());
        tv_user_phone.setText(bean.getAddress_info().getPhone());
        tv_remark.setText(bean.getRemark());
        tv_order_number.setText(getString(R.string.order_number_tip) + bean.getSerial_number());
        tv_order_time.setText(bean.getOrder_time());
        tv_order_amount.setText(rmb + bean.getOrder_amount());

        // 付款方式：2 为线下付款，其余为线上付款
        if (bean.getWepay_method().equals(TypeConstant.Payway.DELIVER)) {
            tv_wepay_method.setText(getString(R.string.order_off_pay));
        } else {
            tv_wepay_method.setText(getString(R.string.order_up_pay));
        }

        // 填充商品数据
        llayout_goods.removeAllViews();
        // The container is emptied just before, so a repeated setOrderInfo replaces the goods
        // rows; null or empty details leave it empty.
        if (bean.getDetails() != null && bean.getDetails().size() > 0) {
            for (int i = 0; i < bean.getDetails().size(); i++) {
                Goods goods = bean.getDetails().get(i);
                // Inflated with no parent, so the item root's layout_ attributes are not applied;
                // addView below gives it the container's default layout params.
                View v = mInflater.inflate(R.layout.item_order_goods, null);
                ImageView iv_goods = (ImageView) findView(v, R.id.iv_goods);
                TextView tv_goods_name = (TextView) findView(v, R.id.tv_goods_name);
                TextView tv_goods_price = (TextView) findView(v, R.id.tv_goods_price);
                TextView tv_goods_count = (TextView) findView(v, R.id.tv_goods_count);

                tv_goods_name.setText(goods.getProduct_name());
                tv_goods_price.setText(rmb + goods.getSell_price());
                tv_goods_count.setText(goodsNumTip + goods.getProduct_count());
                // Loads the product image into the row's ImageView, using this activity as the
                // context.
                ImageUtils.showImage(OrderDetailActivity.this, goods.getProduct_image(), iv_goods);
                llayout_goods.addView(v);
            }
        }
    }

    /**
     * 抢单结果
     * 成功则UI变化，刷新抢单列表和配送中列表
     */
    @Override
    public void getOrderFeedback(boolean isSuccess) {
        if (isSuccess) {
            // Keeps order_type in step with the new state, so it matches the controls now shown.
            order_type = TypeConstant.Order.DELIVERING;
            btn_order_get.setVisibility(View.GONE);
            llayout_bottom.setVisibility(View.VISIBLE);
            // 刷新抢单列表
            Intent intent = new Intent("com.bravero.waterdeliver.action.refresh_order_get");
            // Local broadcasts reach only receivers registered with LocalBroadcastManager in this
            // app's process.
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
            // 该单变为已接单
            Intent intentList = new Intent("com.bravero.waterdeliver.action.refresh_order_list");
            // Receivers of refresh_order_list tell the tabs apart by the "type" extra; here only
            // the delivering list is asked to refresh.
            intentList.putExtra("type", TypeConstant.Order.DELIVERING);
            LocalBroadcastManager.getInstance(this).sendBroadcast(intentList);
        } else {
            // 抢单失败，禁用按钮并稍后关闭页面
            btn_order_get.setClickable(false);
            // order_type is left unchanged on failure; finishDelayed is given 1500 ms.
            finishDelayed(1500);
        }
    }

    /**
     * 取消订单，刷新配送中页面、已取消页面
     */
    @Override
    public void showCancelSuccess() {
        // 刷新配送中
        Intent intent = new Intent("com.bravero.waterdeliver.action.refresh_order_list");
        // Two broadcasts share one action and differ only in "type", so both the delivering and
        // canceled lists reload.
        intent.putExtra("type", TypeConstant.Order.DELIVERING);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        // 刷新已取消
        Intent intentList = new Intent("com.bravero.waterdeliver.action.refresh_order_list");
        intentList.putExtra("type", TypeConstant.Order.CANCELED);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intentList);

        // The delivering buttons go away and the canceled label shows, the same state initViews
        // gives a CANCELED order.
        llayout_bottom.setVisibility(View.GONE);
        tv_order_cancel.setVisibility(View.VISIBLE);
    }

    /**
     * 完成订单，刷新配送中、已完成页面
     */
    @Override
    public void showConfirmSuccess(String wepay_method) {
        // Same pair of broadcasts as a cancel, but the second refreshes the RECEIVED list.
        Intent intent = new Intent("com.bravero.waterdeliver.action.refresh_order_list");
        intent.putExtra("type", TypeConstant.Order.DELIVERING);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        Intent intentList = new Intent("com.bravero.waterdeliver.action.refresh_order_list");
        intentList.putExtra("type", TypeConstant.Order.RECEIVED);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intentList);

        // For a pay-on-delivery order, the switch to the finished label waits until the reminder
        // dialog's only button is pressed. For any other payment method it happens at once.
        if (TypeConstant.Payway.DELIVER.equals(wepay_method)) {
            new IOSAlertDialog(mContext).builder().setMsg("记得收款哦!").setCancelable(false)
                    .setPositiveButton("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            llayout_bottom.setVisibility(View.GONE);
                            tv_order_finish.setVisibility(View.VISIBLE);
                        }
                    }).show();
        } else {
            llayout_bottom.setVisibility(View.GONE);
            tv_order_finish.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.getInstant().showToast(msg);
    }
}
