/** Stand-in for LoadSir (loading/empty/error page switcher): the frame that holds the target view and the state pages, one shown at a time. */
package com.kingja.loadsir.core;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kingja.loadsir.callback.Callback;

import java.util.HashMap;
import java.util.Map;

public class LoadLayout extends FrameLayout {

    private final Map<Class<? extends Callback>, Callback> callbacks = new HashMap<>();
    private final Callback.OnReloadListener onReloadListener;
    private View successView;
    private Class<? extends Callback> current;

    public LoadLayout(Context context, Callback.OnReloadListener onReloadListener) {
        super(context);
        this.onReloadListener = onReloadListener;
    }

    void setupSuccessLayout(View view) {
        successView = view;
        addView(view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** Each layout gets its own copy of a page, so one page view is never in two layouts. */
    void addCallback(Callback callback) {
        Callback own = newInstance(callback.getClass());
        if (own == null) {
            own = callback;
        }
        own.setCallback(successView, getContext(), onReloadListener);
        callbacks.put(callback.getClass(), own);
    }

    private Callback obtain(Class<? extends Callback> type) {
        Callback callback = callbacks.get(type);
        if (callback == null) {
            callback = newInstance(type);
            if (callback == null) {
                throw new IllegalArgumentException(type.getSimpleName() + " must be added with LoadSir.beginBuilder().addCallback()");
            }
            callback.setCallback(successView, getContext(), onReloadListener);
            callbacks.put(type, callback);
        }
        return callback;
    }

    private static Callback newInstance(Class<? extends Callback> type) {
        try {
            java.lang.reflect.Constructor<? extends Callback> c = type.getDeclaredConstructor();
            c.setAccessible(true);
            return c.newInstance();
        } catch (Exception e) {
            return null;
        }
    }

    public void showSuccess() {
        runOnMain(() -> {
            detachCurrent();
            current = null;
            successView.setVisibility(VISIBLE);
        });
    }

    public void showCallback(final Class<? extends Callback> type) {
        final Callback callback = obtain(type);
        runOnMain(() -> {
            detachCurrent();
            View page = callback.getRootView();
            if (page.getParent() != this) {
                if (page.getParent() instanceof ViewGroup) {
                    ((ViewGroup) page.getParent()).removeView(page);
                }
                addView(page, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
            page.setVisibility(VISIBLE);
            successView.setVisibility(callback.getSuccessVisible() ? VISIBLE : INVISIBLE);
            current = type;
            callback.onAttach(getContext(), page);
        });
    }

    private void detachCurrent() {
        if (current != null) {
            Callback old = callbacks.get(current);
            if (old != null) {
                old.getRootView().setVisibility(GONE);
                old.onDetach();
            }
        }
    }

    public Class<? extends Callback> getCurrentCallback() {
        return current;
    }

    void setCallBack(Class<? extends Callback> type, Transport transport) {
        if (transport == null) {
            return;
        }
        Callback callback = obtain(type);
        transport.order(getContext(), callback.getRootView());
    }

    private void runOnMain(Runnable r) {
        if (android.os.Looper.myLooper() == android.os.Looper.getMainLooper()) {
            r.run();
        } else {
            post(r);
        }
    }
}
