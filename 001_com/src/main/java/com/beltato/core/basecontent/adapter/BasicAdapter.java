package com.beltato.core.basecontent.adapter;

import android.content.Context;
import android.widget.BaseAdapter;

import com.zalrezo.gundam.core.com.beltato.core.basecontent.adapter.IAdapterHelp;

import java.util.ArrayList;
import java.util.List;

/**
 * ListView 适配器基类: 数据在 mData, 子类只写 getView
 */
public abstract class BasicAdapter<T> extends BaseAdapter implements IAdapterHelp<T> {

    protected Context mContext;
    protected List<T> mData;

    public BasicAdapter(Context context) {
        this(context, null);
    }

    public BasicAdapter(Context context, List<T> data) {
        this.mContext = context;
        this.mData = data == null ? new ArrayList<T>() : data;
    }

    public void setData(List<T> data) {
        this.mData = data == null ? new ArrayList<T>() : data;
    }

    @Override
    public void notifyDataSetChanged(List<T> data) {
        setData(data);
        notifyDataSetChanged();
    }

    @Override
    public void removeData(int pos) {
        mData.remove(pos);
        notifyDataSetChanged();
    }

    @Override
    public void addDataNotifyDataSetChanged(T t) {
        mData.add(t);
        notifyDataSetChanged();
    }

    @Override
    public void addDataNotifyDataSetChanged(int pos, T t) {
        mData.add(pos, t);
        notifyDataSetChanged();
    }

    @Override
    public void prependDataNotifyDataSetChanged(T t) {
        mData.add(0, t);
        notifyDataSetChanged();
    }

    @Override
    public void prependBatchDataNotifyDataSetChanged(List<T> moreData) {
        mData.addAll(0, moreData);
        notifyDataSetChanged();
    }

    @Override
    public void addBatchDataNotifyDataSetChanged(List<T> moreData) {
        mData.addAll(moreData);
        notifyDataSetChanged();
    }

    @Override
    public void clear() {
        mData.clear();
        notifyDataSetChanged();
    }

    @Override
    public T getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public List<T> getData() {
        return mData;
    }
}
