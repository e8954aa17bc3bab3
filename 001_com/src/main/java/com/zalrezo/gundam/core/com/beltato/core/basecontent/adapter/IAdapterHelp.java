/*
 * Contract for an adapter over a List<T>, where each mutating call also refreshes the view and
 * readers expose items by position; LoadViewResultHelper reads getCount to tell an empty adapter
 * from a filled one.
 */
package com.zalrezo.gundam.core.com.beltato.core.basecontent.adapter;

import java.util.List;

public interface IAdapterHelp<T> {
    public void notifyDataSetChanged(List<T> data);

    public void removeData(int pos);

    public void addDataNotifyDataSetChanged(T t);

    public void addDataNotifyDataSetChanged(int pos, T t);

    public void prependDataNotifyDataSetChanged(T t);

    public void prependBatchDataNotifyDataSetChanged(List<T> moreData);

    public void addBatchDataNotifyDataSetChanged(List<T> moreData);

    public void clear();

    public T getItem(int position);

    public int getCount();

    public List<T> getData();
}
