/*
 * Static helpers that show or hide the soft keyboard. hideInputMethod works on the activity's
 * focused view. showInput and hideInput work on an EditText: first, if the InputMethodManager is
 * serving no view, they use reflection to set its private served-view and root-view fields to that
 * EditText. Then they focus the field and show or hide the keyboard, and exceptions are printed
 * instead of thrown.
 */
package com.zalrezo.gundam.fengwo.ydl.widget;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.os.ResultReceiver;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.lang.reflect.Field;

public class SoftInputUtil {



    /**
     * 隐藏输入法
     */
    public static void hideInputMethod(Activity activity) {
        final InputMethodManager imm = (InputMethodManager) activity
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // Does nothing when the input method is inactive or no view in the activity has focus.
        if (imm.isActive()) {
            final View focusedView = activity.getCurrentFocus();
            if (focusedView != null) {
                imm.hideSoftInputFromWindow(
                        focusedView.getApplicationWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS,
                        new ResultReceiver(new Handler() {
                            @Override
                            public void handleMessage(Message message) {
                                if (message.what != 3) {
                                    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                                }
                            }
                        }));
            }
        }
    }

    /**
     * 显示输入法
     */
    public static void showInput(EditText mEditText) {
        try {
            // Catches Throwable, so even errors from the reflective step only print.
            InputMethodManager manager = (InputMethodManager) mEditText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            fixInputView(manager, mEditText);
            mEditText.requestFocus();
            manager.showSoftInput(mEditText, InputMethodManager.SHOW_IMPLICIT);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 隐藏输入法
     */
    public static void hideInput(EditText mEditText) {
        try {
            InputMethodManager manager = (InputMethodManager) mEditText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            fixInputView(manager, mEditText);
            // The EditText takes focus before the hide request, using its own window token.
            mEditText.requestFocus();
            manager.hideSoftInputFromWindow(mEditText.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Leaves the manager untouched when it already serves a view or either argument is null.
     * Otherwise it sets mServedView to the EditText and mCurRootView to the EditText's root view.
     */
    private static void fixInputView(InputMethodManager manager, EditText mEditText) {
        if (mEditText == null || manager == null) {
            return;
        }
        try {
            // Both fields are looked up before anything is written, so if either field is missing,
            // neither is changed and the exception is only printed.
            Field servedField = manager.getClass().getDeclaredField("mServedView");
            Field rootField = manager.getClass().getDeclaredField("mCurRootView");
            if (!servedField.isAccessible()) {
                servedField.setAccessible(true);
            }
            Object servedView = servedField.get(manager);
            if (servedView != null) {
                return;
            }
            servedField.set(manager, mEditText);
            if (!rootField.isAccessible()) {
                rootField.setAccessible(true);
            }
            rootField.set(manager, mEditText.getRootView());
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

}
