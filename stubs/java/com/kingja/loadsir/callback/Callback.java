/** Stand-in for LoadSir (loading/empty/error page switcher): base of one state page, built from a layout id or a view. */
package com.kingja.loadsir.callback;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import java.io.Serializable;

public abstract class Callback implements Serializable {

    private transient View rootView;
    private transient Context context;
    private transient OnReloadListener onReloadListener;
    private boolean successViewVisible;

    public Callback() {
    }

    /** Binds this page to the layout that shows it; called by LoadSir before getRootView. */
    public Callback setCallback(View successView, Context context, OnReloadListener onReloadListener) {
        this.context = context;
        this.onReloadListener = onReloadListener;
        return this;
    }

    /** Layout id of this page; 0 when onBuildView builds it instead. */
    protected abstract int onCreateView();

    protected View onBuildView(Context context) {
        return null;
    }

    /** Return true to take a click on this page yourself instead of reloading. */
    protected boolean onReloadEvent(Context context, View view) {
        return false;
    }

    protected void onViewCreate(Context context, View view) {
    }

    public void onAttach(Context context, View view) {
    }

    public void onDetach() {
    }

    public boolean getSuccessVisible() {
        return successViewVisible;
    }

    public void setSuccessVisible(boolean visible) {
        this.successViewVisible = visible;
    }

    public View getRootView() {
        if (rootView != null) {
            return rootView;
        }
        View view = onBuildView(context);
        if (view == null) {
            view = LayoutInflater.from(context).inflate(onCreateView(), null);
        }
        rootView = view;
        rootView.setOnClickListener(v -> {
            if (onReloadEvent(context, rootView)) {
                return;
            }
            if (onReloadListener != null) {
                onReloadListener.onReload(v);
            }
        });
        onViewCreate(context, rootView);
        return rootView;
    }

    public Context getContext() {
        return context;
    }

    public interface OnReloadListener extends Serializable {
        void onReload(View v);
    }
}
