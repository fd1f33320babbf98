/*
 * A base class for RecyclerView adapters that keeps the caller's context and data list in public
 * fields. Each item is bound by a BaseViewHolder that only wraps the item view. The item count
 * follows the list's current size and is 0 for a null list. onBindViewHolder does nothing by
 * default, so subclasses bind their rows there or elsewhere.
 */
package com.share.kouxiaoer.common;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.List;

/**
 * RecyclerView适配器基类：持有数据列表，条目数即列表大小
 */
public abstract class BaseRecyclerViewAdapter<T> extends RecyclerView.Adapter<BaseRecyclerViewAdapter.BaseViewHolder> {

    public Context mContext;

    public List<T> mData;

    /**
     * The caller's list is kept as is, so changes to it show after notifyDataSetChanged.
     */
    public BaseRecyclerViewAdapter(Context context, List<T> data) {
        mContext = context;
        mData = data;
    }

    public Context getContext() {
        return mContext;
    }

    public List<T> getData() {
        return mData;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be built before data arrives.
        return mData == null ? 0 : mData.size();
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
    }

    public static class BaseViewHolder extends RecyclerView.ViewHolder {
        public BaseViewHolder(View itemView) {
            super(itemView);
        }
    }
}
