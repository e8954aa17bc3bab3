package com.zalrezo.gundam.view.collect;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.google.gson.reflect.TypeToken;
import com.zalrezo.gundam.R;
import com.zalrezo.gundam.adapter.CollectListAdapter;
import com.zalrezo.gundam.core.com.beltato.core.basecontent.http.inf.IAnalysisJson;
import com.zalrezo.gundam.core.com.beltato.core.basecontent.http.inf.IUIDataListener;
import com.zalrezo.gundam.model.ResultWrapper;
import com.zalrezo.gundam.model.TwitterInfo;
import com.zalrezo.gundam.model.request.BaseRequestInfoData;
import com.zalrezo.gundam.utils.MyValues;
import com.zalrezo.gundam.utils.http.ActivityHttpHelper;
import com.zalrezo.gundam.utils.http.HttpConstants;
import com.zalrezo.gundam.utils.http.HttpUtil;
import com.zalrezo.util.ToastUtil;

/**
 * 脚本条目的头部: 作者昵称和删除 (API_DELETE_TOOL, 成功后由列表移除该条)
 */
public class ToolHeadView extends LinearLayout implements View.OnClickListener {

    private TextView mNameTv;
    private TwitterInfo mInfo;
    private int mPosition;
    private CollectListAdapter.DeleteToolCallBack mCallBack;
    private ActivityHttpHelper mHttpHelper;

    public ToolHeadView(Context context) {
        super(context);
        init();
    }

    public ToolHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        mNameTv = new TextView(getContext());
        addView(mNameTv, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        TextView deleteTv = new TextView(getContext());
        deleteTv.setText(R.string.fw_delete_script);
        deleteTv.setOnClickListener(this);
        addView(deleteTv);
    }

    public void setData(TwitterInfo info, int position, CollectListAdapter.DeleteToolCallBack callBack) {
        mInfo = info;
        mPosition = position;
        mCallBack = callBack;
        mNameTv.setText(info.getNickName());
    }

    @Override
    public void onClick(View v) {
        if (mHttpHelper == null) {
            mHttpHelper = new ActivityHttpHelper(mListener, mJson);
        }
        try {
            String url = HttpConstants.API_DELETE_TOOL + new BaseRequestInfoData().toPrames() + "&TwitterID=" + mInfo.getTwitterID();
            mHttpHelper.sendGetRequest(this, url, MyValues.getInstance().TIME_OUT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private IUIDataListener mListener = new IUIDataListener() {
        @Override
        public void uiDataSuccess(Object object) {
            ResultWrapper<?> wrapper = (ResultWrapper<?>) object;
            if (wrapper != null && wrapper.getCode() != null && wrapper.getCode() == 1) {
                mCallBack.deleteSucceed(mPosition);
            } else if (wrapper != null && wrapper.getMsg() != null) {
                ToastUtil.showToast(getContext(), wrapper.getMsg());
            }
        }

        @Override
        public void uiDataError(VolleyError error) {
            error.printStackTrace();
            ToastUtil.showToast(getContext(), "删除失败，请检查网络");
        }
    };

    private IAnalysisJson mJson = new IAnalysisJson() {
        @Override
        public Object getData(String json) {
            return HttpUtil.dataSwitch(json, new TypeToken<ResultWrapper<Object>>() {
            });
        }
    };
}
