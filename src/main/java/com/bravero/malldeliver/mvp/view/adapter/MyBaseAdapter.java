/*
 * Base RecyclerView adapter that keeps a LayoutInflater from the given Context. It forwards the
 * three framework callbacks unchanged to abstract item methods, so subclasses implement creation,
 * binding and count under their own names.
 */
package com.bravero.malldeliver.mvp.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * RecyclerView适配器的基类
 */
public abstract class MyBaseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected LayoutInflater mInflater;

    public MyBaseAdapter(Context cxt) {
        mInflater = LayoutInflater.from(cxt);
    }

    protected abstract RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType);

    protected abstract void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position);

    /**
     * Returned as is from getItemCount; no header or footer rows are added.
     */
    protected abstract int getDataItemCount();

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreateItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        onBindItemViewHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        return getDataItemCount();
    }

    /**
     * Shorthand for findViewById inside an item view.
     */
    protected View bind(View v, int id) {
        return v.findViewById(id);
    }
}
