package com.drasalia.basecommonlib.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Fragment 基类：布局来自 layoutId()，创建视图后依次执行 initViews → initDatas → setEvents。
 */
public abstract class BaseFragment extends Fragment {
    /** 宿主 Activity */
    protected Activity me;
    protected Context context;
    protected View rootView;
    private Unbinder unbinder;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
        if (context instanceof Activity) {
            me = (Activity) context;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(layoutId(), container, false);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
        initDatas();
        setEvents();
    }

    public abstract int layoutId();

    public void initViews() {
    }

    public void initDatas() {
    }

    public void setEvents() {
    }

    public <V extends View> V findViewById(int id) {
        return rootView == null ? null : rootView.findViewById(id);
    }

    public void toast(Object msg) {
        Context ctx = getContext() != null ? getContext() : context;
        if (ctx != null) {
            Toast.makeText(ctx, String.valueOf(msg), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onDestroyView() {
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroyView();
    }
}
