/*
 * A phone-binding form that collects a phone number, a password and an SMS code and hands them to
 * AdvanceBindPhonePresenter for the bind request or the code request. It runs in two modes. When a
 * phone is already known (isBindPhone), the phone entry row is hidden and the stored number in
 * phoneNum is used. Otherwise the number typed into mSuPhoneEt is checked and sent. The presenter
 * calls back through startCoundDown once a code has been requested. Both the back arrow and the OK
 * button post a ScriptFuncCallBack(1) event and then run okMethod.
 */
package com.zalrezo.gundam.fengwoscript.ui.pop;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalrezo.gundam.R;
import com.zalrezo.gundam.application.BaseApplication;
import com.zalrezo.gundam.fengwo.ui.inf.IAdvanceBindPhoneView;
import com.zalrezo.gundam.fengwoscript.event.Event;
import com.zalrezo.gundam.fengwoscript.model.manager.HeartAndPermManager;
import com.zalrezo.gundam.fengwoscript.presenter.AdvanceBindPhonePresenter;
import com.zalrezo.gundam.fengwoscript.ui.help.ScriptTopRaqViewHelp;
import com.zalrezo.gundam.fengwoscript.ui.widget.BackView;
import com.zalrezo.gundam.fengwoscript.ui.widget.IdentifyingCodeView;
import com.zalrezo.gundam.manager.LoginManager;
import com.zalrezo.gundam.utils.SharepreferenceUtils;
import com.zalrezo.gundam.vip.bean.VipAdResultInfo;
import com.zalrezo.gundam.wight.base.ui.BaseView;
import com.zalrezo.gundam.fengwoscript.ui.widget.MyToast;
import com.zalrezo.util.RegexUtil;
import com.zalrezo.util.StringUtil;

import de.greenrobot.event.EventBus;

public class AdvanceBindPhoneView extends BaseView implements IAdvanceBindPhoneView {
    public AdvanceBindPhoneView(Context context, String phone) {
        super(context);
        phoneNum = phone;
        // Any non-empty phone puts the view in bound mode, so the bind click falls back to this
        // stored number instead of reading the phone field.
        isBindPhone = !TextUtils.isEmpty(phone);
        // Views are only touched if they have already been assigned by initView; otherwise the
        // visibility setup here is skipped.
        if (mBindPhoneTV != null) {
            mBindPhoneTV.setVisibility(TextUtils.isEmpty(phone) ? GONE : VISIBLE);
        }
        if (mPhoneLL != null) {
            mPhoneLL.setVisibility(TextUtils.isEmpty(phone) ? VISIBLE : GONE);
        }
    }

    public AdvanceBindPhoneView(Context context, boolean isBindPhone, boolean isTmpAccount) {
        super(context);
        this.isBindPhone = isBindPhone;
        this.isTmpAccount = isTmpAccount;
        if (mBindPhoneTV != null) {
            mBindPhoneTV.setVisibility(isBindPhone ? VISIBLE : GONE);
            if (isBindPhone) {
                String gjb_phone = SharepreferenceUtils.getSharedPreferencesToString("gjb_phone", "");
                // Only an 11-character stored number is masked and used. For example,
                // "13812345678" becomes "138****5678" (characters 0 to 2, four stars, then
                // characters 7 to 10). Any other length leaves phoneNum unset and the notice text
                // unchanged.
                if (!TextUtils.isEmpty(gjb_phone) && gjb_phone.length() == 11) {
                    phoneNum = gjb_phone;
                    gjb_phone = gjb_phone.substring(0, 3) + "****" + gjb_phone.substring(7, 11);
                    mBindPhoneTV.setText(getContext().getString(R.string.fw_pop_bind_phone_notice_03, gjb_phone));
                }
            }
        }
        if (mPhoneLL != null) {
            // The two modes swap controls: bound mode shows the notice text and the OK button,
            // while unbound mode shows the phone row and the bind button.
            mPhoneLL.setVisibility(isBindPhone ? GONE : VISIBLE);
        }
        if (mOkBtn != null) {
            mOkBtn.setVisibility(isBindPhone ? VISIBLE : GONE);
        }

        if (mBindPhoneBtn != null) {
            mBindPhoneBtn.setVisibility(isBindPhone ? GONE : VISIBLE);
        }
    }

    public AdvanceBindPhoneView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private AdvanceBindPhonePresenter mPresenter;
    private BackView mBackView;
    private TextView mBindPhoneBtn;
    private TextView mOkBtn;
    private TextView mBindPhoneTV;
    private LinearLayout mPhoneLL;
    private EditText mSuPhoneEt;
    private EditText mSuPwdEt;
    private EditText mSuCodeEt;
    private IdentifyingCodeView mSuCodeBtn;
    private TextWatcher mTextWatcher;
    private ScriptTopRaqViewHelp mTopHelp;
    private String phoneNum;
    private boolean isBindPhone;
    private boolean isTmpAccount;

    @Override
    public void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.pop_advance_bind_phone, this);
        mBackView = (BackView) findViewById(R.id.back_iv);
        mBindPhoneBtn = (TextView) findViewById(R.id.bindPhoneBtn);
        mOkBtn = (TextView) findViewById(R.id.okBtn);
        mBindPhoneTV = (TextView) findViewById(R.id.bindPhoneTV);
        mPhoneLL = (LinearLayout) findViewById(R.id.phoneLL);
        mSuPhoneEt = (EditText) findViewById(R.id.suPhoneEt);
        mSuPwdEt = (EditText) findViewById(R.id.suPwdEt);
        mSuCodeEt = (EditText) findViewById(R.id.suCodeEt);
        mSuCodeBtn = (IdentifyingCodeView) findViewById(R.id.suCodeBtn);
        // The top bar helper wraps the included header view; initData later sets its title.
        mTopHelp = new ScriptTopRaqViewHelp(findViewById(R.id.script_top_view));
    }

    @Override
    public void initData() {
        mPresenter = new AdvanceBindPhonePresenter(getContext(), this);
        mTopHelp.setData(BaseApplication.getInstance().getString(R.string.pop_fw_advanced));
    }

    @Override
    public void initListener() {
        mBackView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new Event.ScriptFuncCallBack(1));
                okMethod();
            }
        });

        mTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // After each edit, a non-empty password that contains any character outside letters,
            // digits and the listed symbols triggers a format toast. The text is left as typed;
            // the same pattern is checked again on submit.
            @Override
            public void afterTextChanged(Editable s) {
                String regStr = "^[a-zA-Z0-9\\!\\@\\#\\\uffe5\\%\\^\\&\\*\\(\\)\\_\\=\\+\\-\\?\\~\\.]+$";
                if (!TextUtils.isEmpty(s.toString()) && !RegexUtil.match(regStr, s.toString())) {
                    MyToast.showToast(BaseApplication.getInstance(), BaseApplication.getInstance().getString(R.string.mmgssryw));
                }
            }
        };
        mSuPwdEt.addTextChangedListener(mTextWatcher);
        //不允许输入空格
        InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // The filter compares the whole inserted chunk with a single space, so only a lone
                // typed space is dropped. The 16-character LengthFilter caps the password length.
                if (source.equals(" ")) {
                    return "";
                } else {
                    return source;
                }
            }
        };
        mSuPwdEt.setFilters(new InputFilter[]{filter, new InputFilter.LengthFilter(16)});

        mBindPhoneBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // This local shadows the field. It stays empty in bound mode and is filled from
                // the field further down.
                String phoneNum = "";
                if (!isBindPhone) {
                    phoneNum = mSuPhoneEt.getText().toString().trim();
                    // The phone must match one of three alternatives. The first is an area code
                    // starting with 0, followed by '-' or whitespace (or the code in parentheses),
                    // then 6 to 8 digits, e.g. "0755-1234567". The second is 6 to 8 digits not
                    // starting with 0. The third is 11 digits not starting with 0, e.g.
                    // "13812345678".
                    if (StringUtil.isEmpty(phoneNum) || !RegexUtil.match("^(?:0[0-9]{2,3}[-\\s]{1}|\\(0[0-9]{2,4}\\))[0-9]{6,8}$|^[1-9]{1}[0-9]{5,7}$|^[1-9]{1}[0-9]{10}$", phoneNum)) {
                        MyToast.showToast(BaseApplication.getInstance(), BaseApplication.getInstance().getString(R.string.phone_error));
                        return;
                    }
                }
                // Validation stops at the first failure, in this order: empty password, fewer than
                // 6 characters, disallowed characters, then an SMS code shorter than 4 characters.
                // Only when all pass is the presenter called.
                String pwd = mSuPwdEt.getText().toString().trim();
                if (TextUtils.isEmpty(pwd)) {
                    MyToast.showToast(BaseApplication.getInstance(), BaseApplication.getInstance().getString(R.string.login_pwd_empty));
                } else if (pwd.length() < 6) {
                    MyToast.showToast(getContext(), BaseApplication.getInstance().getString(R.string.login_pwd_six));
                } else if (!RegexUtil.match("^[a-zA-Z0-9\\!\\@\\#\\\uffe5\\%\\^\\&\\*\\(\\)\\_\\=\\+\\-\\?\\~\\.]+$", pwd)) {
                    MyToast.showToast(BaseApplication.getInstance(), BaseApplication.getInstance().getString(R.string.mmgssryw));
                } else {
                    String code = mSuCodeEt.getText().toString().trim();
                    if (StringUtil.isEmpty(code) || code.length() < 4) {
                        MyToast.showToast(BaseApplication.getInstance(), BaseApplication.getInstance().getString(R.string.phone_msg_error));
                    } else {
                        if (TextUtils.isEmpty(phoneNum)) {
                            phoneNum = AdvanceBindPhoneView.this.phoneNum;
                        }
                        // isTmpAccount is passed through unchanged from the constructor; it is
                        // false when the phone-string constructor was used.
                        mPresenter.bindPhoneRequest(phoneNum, pwd, code, isBindPhone, isTmpAccount);
                    }
                }
            }
        });

        mSuCodeBtn.setOnVerifyingCodeClickListener(new IdentifyingCodeView.OnVerifyingCodeClickListener() {
            @Override
            public boolean onVerifyingParams() {
                // Returning false reports an invalid phone to IdentifyingCodeView. In bound mode
                // the check always passes, because the stored number is used.
                boolean result = true;
                String phoneNum = mSuPhoneEt.getText().toString().trim();
                if (!isBindPhone && (StringUtil.isEmpty(phoneNum) || !RegexUtil.match("^(?:0[0-9]{2,3}[-\\s]{1}|\\(0[0-9]{2,4}\\))[0-9]{6,8}$|^[1-9]{1}[0-9]{5,7}$|^[1-9]{1}[0-9]{10}$", phoneNum))) {
                    MyToast.showToast(BaseApplication.getInstance(), BaseApplication.getInstance().getString(R.string.phone_error));
                    result = false;
                }
                return result;
            }

            @Override
            public void sendVerifyingMsg() {
                // In unbound mode the typed number is copied into the field, so the field holds
                // whatever number the code was last requested for.
                if (!isBindPhone) phoneNum = mSuPhoneEt.getText().toString().trim();
                mPresenter.sendVerifyingCodeRequest(phoneNum);
            }
        });

        mOkBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new Event.ScriptFuncCallBack(1));
                okMethod();
            }
        });
    }

    @Override
    public void startCoundDown() {
        if (mSuCodeBtn != null) mSuCodeBtn.startCountDown();
    }

    public void okMethod() {
        VipAdResultInfo info = HeartAndPermManager.getInstance().getVipAdResultInfo();
        // Both flags must be set on the cached VIP info. A null info (nothing cached yet) writes
        // nothing.
        if (info != null && info.IsTmpAccount && info.IsBindPhone) {
            // The preference key is scoped per user id, e.g. "know_find_psw-123" for uid 123, so
            // each account keeps its own flag.
            SharepreferenceUtils.setSharePreferencesToBoolean("know_find_psw-" + LoginManager.getInstance().getUid(), true);//假账户显示忘记密码提醒
        }
    }

}
