package com.zalrezo.gundam.core.com.cyjh.core.widget.recyclerview.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zalrezo.gundam.core.com.beltato.core.basecontent.adapter.IAdapterHelp;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView 的适配器基类: 子类建条目视图(onCreateView)、ViewHolder(createViewHolder)并绑定数据(onMyBindViewHolder)
 */
public abstract class CYJHRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements IAdapterHelp<T> {

    /**
     * 条目点击
     */
    public interface IOnItemCilick {
        void onItemClick(View v, int position);
    }

    protected Context mContext;
    protected List<T> mData;
    private IOnItemCilick mOnItemCilick;

    public CYJHRecyclerAdapter(Context context) {
        this(context, null);
    }

    public CYJHRecyclerAdapter(Context context, List<T> data) {
        this.mContext = context;
        this.mData = data == null ? new ArrayList<T>() : data;
    }

    public abstract View onCreateView(ViewGroup parent, int viewType);

    public abstract RecyclerView.ViewHolder createViewHolder(View child, int viewType);

    public abstract void onMyBindViewHolder(RecyclerView.ViewHolder holder, int position, List<T> data);

    public void setOnItemClick(IOnItemCilick onItemCilick) {
        this.mOnItemCilick = onItemCilick;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createViewHolder(onCreateView(parent, viewType), viewType);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        onMyBindViewHolder(holder, position, mData);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemCilick != null) {
                    mOnItemCilick.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public void notifyDataSetChanged(List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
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
    public int getCount() {
        return mData.size();
    }

    @Override
    public List<T> getData() {
        return mData;
    }
}
