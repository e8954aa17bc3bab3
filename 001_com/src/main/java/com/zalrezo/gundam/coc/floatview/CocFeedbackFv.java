/*
 * Implements a floating feedback form. Typing updates a length counter shown against 200, and the
 * submit button is enabled only while the text is non-empty. Submitting builds a
 * CocFeedBackRequestInfo, appends its parameters to the feedback endpoint and sends a GET through
 * an ActivityHttpHelper. That helper is built with this view as both its JSON parser and its UI
 * listener. A success toasts the server's message and asks the float view manager to remove a
 * float view; an error shows a failure toast.
 */
package com.zalrezo.gundam.coc.floatview;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.zalrezo.gundam.R;
import com.zalrezo.gundam.coc.base.CocBaseFloat;
import com.zalrezo.gundam.coc.manager.CocFloatViewManager;
import com.zalrezo.gundam.coc.model.CocMainPageInfo;
import com.zalrezo.gundam.coc.model.request.CocFeedBackRequestInfo;
import com.zalrezo.gundam.fengwoscript.ui.widget.MyToast;
import com.zalrezo.gundam.model.ResultWrapper;
import com.zalrezo.gundam.utils.MyValues;
import com.zalrezo.gundam.utils.http.ActivityHttpHelper;
import com.zalrezo.gundam.utils.http.HttpUtil;
import com.zalrezo.gundam.core.com.beltato.core.basecontent.http.inf.IAnalysisJson;
import com.zalrezo.gundam.core.com.beltato.core.basecontent.http.inf.IUIDataListener;

public class CocFeedbackFv extends CocBaseFloat implements View.OnClickListener, IUIDataListener, IAnalysisJson {

	private EditText mContentTv;
	private TextView mSubimtTv, mInputNumTv;
	private ActivityHttpHelper mActivityHttpHelper;

	public CocFeedbackFv(Context context) {
		super(context);
	}

	@Override
	public void initView() {

		LayoutInflater.from(getContext()).inflate(R.layout.coc_feedback_detail, this);
		mSubimtTv = (TextView) this.findViewById(R.id.btn_feedback_simbit);
		mContentTv = (EditText) this.findViewById(R.id.et_feedback_content);
		mInputNumTv = (TextView) this.findViewById(R.id.tv_feedback_input_num);
	}

	@Override
	public void initData() {
		mActivityHttpHelper = new ActivityHttpHelper(this, this);
	}

	@Override
	public void initListener() {
		// The field starts empty, so the button starts disabled; only afterTextChanged enables it.
		mSubimtTv.setEnabled(false);
		mSubimtTv.setOnClickListener(this);

		mContentTv.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// For example, typing five characters shows "5/200" and turns the button green and
				// enabled. Clearing back to zero greys it out and disables it again.
				int size = s.length();
				mInputNumTv.setText(size + "/200");

				if (size == 0) {
					mSubimtTv.setBackgroundResource(R.drawable.coc_btn_big_grey);
					mSubimtTv.setEnabled(false);
				} else {
					mSubimtTv.setBackgroundResource(R.drawable.coc_btn_big_green_style);
					mSubimtTv.setEnabled(true);
				}
			}
		});
	}

	@Override
	public void onClick(View v) {
		try {
			String content = mContentTv.getText().toString();
			// Guards against submitting empty text even if a click arrives while the field is
			// empty.
			if (content == null || content.equals("")) {
				return;
			}
			// Each submission creates a fresh helper, replacing the one built in initData.
			mActivityHttpHelper = new ActivityHttpHelper(this, this);
			CocFeedBackRequestInfo info = new CocFeedBackRequestInfo();
			info.setFeedBackInfo(content);
			String url = "http://feedback-host.example/api/FeedBack?";

			// The output of toPrames is appended after the trailing "?" to form the query string.
			url += info.toPrames();
			mActivityHttpHelper.sendGetRequest(getContext(), url, MyValues.getInstance().TIME_OUT);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	public Object getData(String string) {
		// The response text is converted by HttpUtil.dataSwitch. uiDataSuccess casts what it
		// receives to a ResultWrapper.
		return HttpUtil.dataSwitch(string);
	}

	@Override
	public void uiDataSuccess(Object datas) {
		try {
			// If the object is not a ResultWrapper, the cast throws, the exception is caught, and
			// neither the toast nor the removal happens.
			ResultWrapper<CocMainPageInfo> resp = (ResultWrapper<CocMainPageInfo>) datas;
			MyToast.showToast(getContext(),resp.getMsg());
			CocFloatViewManager.getInstance().removeFloatView();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	public void uiDataError(VolleyError error) {
		MyToast.showToast(getContext(),"提交失败");
	}

	@Override
	protected void setParams(WindowManager.LayoutParams params) {
		super.setParams(params);
	}
}
