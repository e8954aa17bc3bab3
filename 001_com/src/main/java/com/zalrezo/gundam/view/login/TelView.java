/*
 * An EditText for phone numbers that opens a number keyboard and, on a login check, either returns
 * the trimmed number or shows a toast and returns an empty string.
 */
package com.zalrezo.gundam.view.login;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.EditText;

import com.zalrezo.gundam.R;
import com.zalrezo.util.RegexUtil;
import com.zalrezo.util.ToastUtil;

/**
 * <p>
 * 电话号码 正则
 * <p>
 * 可选前缀 +86 或 12593，之后以1开头，第二位为3、4、5、7、8，
 * 其余位数字之间可带 - 分隔
 * </p>
 */
public class TelView extends EditText {
    public TelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Each constructor sets the number input type so the soft keyboard shows digits.
        this.setInputType(InputType.TYPE_CLASS_NUMBER);
    }

    public TelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setInputType(InputType.TYPE_CLASS_NUMBER);
    }

    public TelView(Context context) {
        super(context);
        this.setInputType(InputType.TYPE_CLASS_NUMBER);
    }

    /**
     * 这个是获取手机号，但是是个校验输入结果
     *
     * @return TEL
     */
    public String getTel(boolean isLogin) {
        String tel = getText().toString().trim();
        if (isLogin) {
            // Empty input shows the "phone empty" toast; the result stays "".
            if (tel.equals("")) {
                ToastUtil.showMidToast(getContext(), getResources().getString(R.string.login_phone_empty));
                tel = "";
            } else if (!RegexUtil.match("(\\+86|12593)?\\s?(1)(3|4|5|7|8){1}\\d{1}(-)?\\d{4}(-)?\\d{4}", tel)) {
                // A number that fails the pattern is cleared, so callers get "" for both empty and
                // invalid input and need only that one check.
                ToastUtil.showMidToast(getContext(), getResources().getString(R.string.login_phone_error));
                tel = "";
            }
        }
        // With isLogin false the trimmed text is returned without validation or toast.
        return tel;
    }

}
