/*
 * List adapter base that holds a context and a data list. Count, item lookup and row ids are
 * derived from that list, and each subclass supplies getView.
 */
package com.share.kouxiaoer.common;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * ListView适配器基类
 * BaseAdapter是一个抽象类，有4个需要自己实现的方法。
 * getCount()方法：决定Item总数
 * getItem()方法：通过该方法的返回值，来获取数据集合中的指定对象
 * getItemId()方法：返回指定索引对应的Item行ID
 * getView()方法：返回一个适配到Item上的View对象
 */
public abstract class BaseAdapter<T> extends android.widget.BaseAdapter {

    public Context mContext;

    public List<T> mData;

    public BaseAdapter(Context context, T[] data) {
        mContext = context;
        this.mData = new ArrayList<T>();
        // The array constructor copies into a new ArrayList, while the List constructor keeps the
        // caller's list, so addAll then changes that caller's list.
        for (T item : data) mData.add(item);
    }

    public BaseAdapter(Context context, List<T> data) {
        mContext = context;
        this.mData = data;
    }

    public void addAll(List<T> list) {
        if (mData != null && list != null) mData.addAll(list);
    }

    @Override
    public int getCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public T getItem(int position) {
        // Returns null when there is no list; a position outside the list still throws from
        // List.get.
        return mData == null ? null : mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is the position itself, so ids are not stable when the data changes.
        return position;
    }

    public List<T> getData() {
        return mData;
    }

    public Context getContext() {
        return mContext;
    }
}
