/*
 * Binds a list of DeliverShop beans to RecyclerView rows showing each shop's name, and reports row
 * taps by adapter position to an optional MyItemClickListener. Rows are created, bound and counted
 * through the MyBaseAdapter hooks onCreateItemViewHolder, onBindItemViewHolder and
 * getDataItemCount, using the inherited mInflater.
 */
package com.bravero.malldeliver.mvp.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bravero.malldeliver.R;
import com.bravero.malldeliver.bean.DeliverShop;
import com.bravero.malldeliver.common.listener.MyItemClickListener;

import java.util.List;

public class DeliverShopsAdapter extends MyBaseAdapter {

    /**
     * The caller's list itself, not a copy; changes made to it show on the next bind.
     */
    private List<DeliverShop> mDatas;

    private MyItemClickListener mListener;

    public void setListener(MyItemClickListener l) {
        mListener = l;
    }

    public DeliverShopsAdapter(Context cxt, List<DeliverShop> datas) {
        super(cxt);
        mDatas = datas;
    }

    @Override
    protected void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        DeliverShop bean = mDatas.get(position);
        ItemViewHolder vh = (ItemViewHolder) holder;
        vh.tv_shop_name.setText(bean.getClient_shopname());
    }

    @Override
    protected RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        // The listener is captured when the holder is created, so setListener must be called
        // before rows exist for them to report taps.
        return new ItemViewHolder(mInflater.inflate(R.layout.item_deliver_shop, parent, false), mListener);
    }

    @Override
    protected int getDataItemCount() {
        return mDatas.size();
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {

        TextView tv_shop_name;

        public ItemViewHolder(View v, final MyItemClickListener listener) {
            super(v);
            tv_shop_name = (TextView) bind(v, R.id.tv_shop_name);

            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition is NO_POSITION while a row is being removed or not yet
                    // laid out; such taps are dropped.
                    if (listener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                        listener.onItemClick(getAdapterPosition());
                    }
                }
            });
        }
    }
}
