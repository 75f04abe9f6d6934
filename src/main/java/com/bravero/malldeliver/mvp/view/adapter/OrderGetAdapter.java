/*
 * Binds OrderItem beans to order rows that show a shop-address line and a delivery-address line.
 * Each line is a fixed label followed by the address, and only the address part is tinted black. A
 * tap on the row's detail view reports the current adapter position to an optional
 * MyItemClickListener. The labels and the color are resolved once in the constructor and reused on
 * every bind.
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

public class OrderGetAdapter extends MyBaseAdapter {

    private List<OrderItem> mDatas;

    private MyItemClickListener mListener;

    /**
     * Label prefix for the shop line; its length marks where the black span starts.
     */
    private String shopStr;

    private String deliverStr;

    private int blackColor;

    public void setListener(MyItemClickListener l) {
        mListener = l;
    }

    public OrderGetAdapter(Context cxt, List<OrderItem> datas) {
        super(cxt);
        mDatas = datas;
        // Resolved once here so that binding does no resource lookups.
        shopStr = cxt.getString(R.string.order_shop_addr_tip);
        deliverStr = cxt.getString(R.string.order_deliver_addr_tip);
        blackColor = cxt.getResources().getColor(R.color.black);
    }

    @Override
    protected void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        OrderItem bean = mDatas.get(position);
        ItemViewHolder vh = (ItemViewHolder) holder;
        // 黑灰色
        String shopAddr = shopStr + bean.getShop_address();
        SpannableStringBuilder shopAddrStyle = new SpannableStringBuilder(shopAddr);
        // The span runs from the end of the label to the end of the text. With a 4-character label
        // and a 10-character address it covers indexes 4 to 14, so the label keeps the TextView's
        // own color.
        shopAddrStyle.setSpan(new ForegroundColorSpan(blackColor),
                shopStr.length(), shopAddr.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        vh.tv_order_shop.setText(shopAddrStyle);
        // 黑灰色
        String clientAddr = deliverStr + bean.getBuyer_address().getAddrs();
        SpannableStringBuilder clientAddrStyle = new SpannableStringBuilder(clientAddr);
        clientAddrStyle.setSpan(new ForegroundColorSpan(blackColor),
                deliverStr.length(), clientAddr.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        vh.tv_order_deliver.setText(clientAddrStyle);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        // Uses the same item_order layout as OrderListAdapter; the listener is fixed per holder
        // when it is created.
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
            // Only the detail view takes clicks, not the whole row. A tap while the position is
            // NO_POSITION is ignored.
            tv_order_detail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                        listener.onItemClick(getAdapterPosition());
                    }
                }
            });
        }
    }
}
