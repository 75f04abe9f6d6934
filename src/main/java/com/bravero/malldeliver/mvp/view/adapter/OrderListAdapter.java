/*
 * Binds OrderItem beans to order-list rows with a shop line built from the shop's area and floor
 * detail and a delivery-address line. In both lines a resource label comes first and only the text
 * after it is tinted black. An order without address info shows the bare delivery label. Taps on
 * the row's detail view report the adapter position to an optional MyItemClickListener. The labels
 * and the color are resolved once in the constructor.
 */
package com.bravero.malldeliver.mvp.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bravero.malldeliver.R;
import com.bravero.malldeliver.bean.OrderItem;
import com.bravero.malldeliver.common.listener.MyItemClickListener;

import java.util.List;

public class OrderListAdapter extends MyBaseAdapter {

    private List<OrderItem> mDatas;

    private MyItemClickListener mListener;

    private String shopStr;

    /**
     * Prefix for the delivery line; when an order has no address info it is shown on its own.
     */
    private String deliverStr;

    private int blackColor;

    public void setListener(MyItemClickListener l) {
        mListener = l;
    }

    public OrderListAdapter(Context cxt, List<OrderItem> datas) {
        super(cxt);
        mDatas = datas;
        shopStr = cxt.getString(R.string.order_shop_addr_tip);
        deliverStr = cxt.getString(R.string.order_deliver_addr_tip);
        // Resolved once so that each bind only builds spans.
        blackColor = cxt.getResources().getColor(R.color.black);
    }

    @Override
    protected void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        OrderItem bean = mDatas.get(position);
        ItemViewHolder vh = (ItemViewHolder) holder;
        // 黑灰色
        String shopAddr = shopStr + bean.getShoparea() + bean.getShopfloorDetail();
        // The shop text is the area followed directly by the floor detail, with no separator, and
        // the whole of it after the label gets the black span.
        SpannableStringBuilder shopAddrStyle = new SpannableStringBuilder(shopAddr);
        // Span bounds are label length to full length. A 3-character label with 12 characters of
        // area and floor text gives the range 3 to 15.
        shopAddrStyle.setSpan(new ForegroundColorSpan(blackColor),
                shopStr.length(), shopAddr.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        vh.tv_order_shop.setText(shopAddrStyle);
        // Address info can be null for an order here, so the address is read only inside this
        // check.
        if (bean.getAddress_info() != null) {
            // 黑灰色
            String clientAddr = deliverStr + bean.getAddress_info().getAddrs();
            SpannableStringBuilder clientAddrStyle = new SpannableStringBuilder(clientAddr);
            clientAddrStyle.setSpan(new ForegroundColorSpan(blackColor),
                    deliverStr.length(), clientAddr.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            vh.tv_order_deliver.setText(clientAddrStyle);
        } else {
            // The bare label is set, with no span, so a recycled row does not keep the previous
            // order's address.
            vh.tv_order_deliver.setText(deliverStr);
        }
    }

    @Override
    protected RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        // The listener is captured per holder when it is created, so setListener has no effect on
        // holders that already exist.
        return new ItemViewHolder(mInflater.inflate(R.layout.item_order, parent, false), mListener);
    }

    @Override
    protected int getDataItemCount() {
        return mDatas.size();
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {

        TextView tv_order_shop;
        TextView tv_order_deliver;
        TextView tv_order_detail;

        public ItemViewHolder(View v, final MyItemClickListener listener) {
            super(v);
            tv_order_shop = (TextView) bind(v, R.id.tv_order_shop);
            tv_order_deliver = (TextView) bind(v, R.id.tv_order_deliver);
            tv_order_detail = (TextView) bind(v, R.id.tv_order_detail);

            // Clicks come only from the detail view.
            tv_order_detail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap on a row being removed or not yet laid out has position NO_POSITION
                    // and is dropped.
                    if (listener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                        listener.onItemClick(getAdapterPosition());
                    }
                }
            });
        }
    }
}
