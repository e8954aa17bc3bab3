package com.zalrezo.gundam.fwin;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.zalrezo.gundam.application.BaseApplication;

import java.lang.reflect.Constructor;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 悬浮窗页面管理: 按类名创建页面 View 并加到窗口上
 */
public class FloatWindowManager {
    private static FloatWindowManager manager;
    private final Context mContext;
    private final WindowManager mWindowManager;
    /**
     * 已显示的页面, 键为页面类的 SimpleName
     */
    private final Map<String, View> mViews = new LinkedHashMap<>();

    private FloatWindowManager(Context context) {
        mContext = context.getApplicationContext();
        mWindowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
    }

    public static synchronized FloatWindowManager getInstance(Context context) {
        if (manager == null) {
            manager = new FloatWindowManager(context);
        }
        return manager;
    }

    public static FloatWindowManager getInstance() {
        return getInstance(BaseApplication.getInstance());
    }

    /**
     * 显示页面: 构造参数为 Context 加上 paramTypes/params
     *
     * @param isHideOthers 为 true 时先移除其它页面
     */
    public void showView(String className, boolean isHideOthers, Class[] paramTypes, Object[] params) {
        try {
            Class<?> cls = Class.forName(className);
            Class[] types = new Class[paramTypes.length + 1];
            Object[] args = new Object[params.length + 1];
            types[0] = Context.class;
            args[0] = mContext;
            System.arraycopy(paramTypes, 0, types, 1, paramTypes.length);
            System.arraycopy(params, 0, args, 1, params.length);
            Constructor<?> constructor = cls.getConstructor(types);
            View view = (View) constructor.newInstance(args);
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            lp.type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                    ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE;
            lp.format = PixelFormat.RGBA_8888;
            lp.gravity = Gravity.CENTER;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            mWindowManager.addView(view, lp);
            if (isHideOthers) {
                hide();
            } else {
                hide(cls.getSimpleName());
            }
            mViews.put(cls.getSimpleName(), view);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 隐藏全部页面
     */
    public void hide() {
        for (View view : mViews.values()) {
            mWindowManager.removeView(view);
        }
        mViews.clear();
    }

    /**
     * 隐藏一个页面 (类的 SimpleName)
     */
    public void hide(String name) {
        View view = mViews.remove(name);
        if (view != null) {
            mWindowManager.removeView(view);
        }
    }

    /**
     * 移除全部页面 (where 为调用处的来源)
     */
    public void removeAllView(int where) {
        hide();
    }
}
