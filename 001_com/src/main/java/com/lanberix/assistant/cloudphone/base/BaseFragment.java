package com.lanberix.assistant.cloudphone.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.kongzue.baseframework.interfaces.Layout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * 云手机 Fragment 基类 (BaseFramework 风格): the layout comes from {@link Layout}; after the views
 * are bound, initViews → initDatas → setEvents run. The host must be a {@link BaseActivity}
 * ({@link #me_2}).
 */
public abstract class BaseFragment extends Fragment {
    /** The host activity. */
    public BaseActivity me_2;
    protected View rootView;
    private Unbinder unbinder;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (!(context instanceof BaseActivity)) {
            throw new IllegalStateException(getClass().getSimpleName() + " needs a " + BaseActivity.class.getName() + " host");
        }
        me_2 = (BaseActivity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Layout layout = getClass().getAnnotation(Layout.class);
        rootView = inflater.inflate(layout.value(), container, false);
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

    public void initViews() {
    }

    public abstract void initDatas();

    public abstract void setEvents();

    public <T extends View> T findViewById(int id) {
        return rootView.findViewById(id);
    }

    public void toast(Object obj) {
        if (getContext() != null) {
            Toast.makeText(getContext(), String.valueOf(obj), Toast.LENGTH_SHORT).show();
        }
    }

    public void showLoadingDialog(String msg) {
        if (me_2 != null) {
            me_2.showLoadingDialog(msg);
        }
    }

    public void dismissLoadingDialog() {
        if (me_2 != null) {
            me_2.dismissLoadingDialog();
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
