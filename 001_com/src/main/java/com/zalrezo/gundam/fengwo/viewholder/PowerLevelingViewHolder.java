/*
 * Binds one task plan to a list row and, on tap, fetches the current user's hook account info
 * before acting. swapData fills the row and installs the click listener. A tap records the plan in
 * mTappedData and sends a GET through a lazily built ActivityHttpHelper. On a reply with code 1,
 * the info is routed to a popup or to the one-key hook activity, then saved via HookManager.
 */
package com.zalrezo.gundam.fengwo.viewholder;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.zalrezo.gundam.R;
import com.zalrezo.gundam.application.BaseApplication;
import com.zalrezo.gundam.fengwo.ui.widget.HookPopupWindow;
import com.zalrezo.gundam.manager.HookManager;
import com.zalrezo.gundam.manager.LoginManager;
import com.zalrezo.gundam.model.HookUserInfo;
import com.zalrezo.gundam.model.PowerRequestInfo;
import com.zalrezo.gundam.model.ResultWrapper;
import com.zalrezo.gundam.model.TaskPlansBean;
import com.zalrezo.gundam.fengwoscript.manager.GlideManager;
import com.zalrezo.gundam.utils.IntentUtil;
import com.zalrezo.gundam.utils.MyValues;
import com.zalrezo.gundam.utils.http.ActivityHttpHelper;
import com.zalrezo.gundam.utils.http.HttpUtil;
import com.google.gson.reflect.TypeToken;
import com.zalrezo.gundam.core.com.beltato.core.basecontent.http.inf.IAnalysisJson;
import com.zalrezo.gundam.core.com.beltato.core.basecontent.http.inf.IUIDataListener;

/**
 * 列表中的某一项
 */

public class PowerLevelingViewHolder extends RecyclerView.ViewHolder {

    private TextView itemDetail;
    private TextView itemTitle;
    private TextView itemMore;
    private TextView itemCount;
    private ImageView itemIcon;
    /**
     * Plan bound by swapData; refresh hides the row when this is null.
     */
    private TaskPlansBean data;
    /**
     * Plan from the latest tap, read when the asynchronous reply arrives; a second tap before the
     * reply replaces it, so the reply acts on the later plan.
     */
    private TaskPlansBean mTappedData;
    /**
     * Created on the first tap and reused afterwards, so its listener keeps the view passed on
     * that first tap.
     */
    private ActivityHttpHelper mUpdateHookUserInfoHttpHelper;
    /**
     * Kept so a previous popup can be dismissed before a new one is made.
     */
    private HookPopupWindow hookPopupWindow;
    private Context mContext;

    public PowerLevelingViewHolder(LayoutInflater inflater, ViewGroup parent) {
        this(inflater.inflate(R.layout.power_leveling_item_layout, parent, false));
    }

    public PowerLevelingViewHolder(View view) {
        super(view);
        mContext = view.getContext();
        itemIcon = (ImageView) itemView.findViewById(R.id.itemIcon);
        itemTitle = (TextView) itemView.findViewById(R.id.itemTitle);
        itemCount = (TextView) itemView.findViewById(R.id.itemCount);
        itemDetail = (TextView) itemView.findViewById(R.id.itemDetail);
        itemMore = (TextView) itemView.findViewById(R.id.itemMore);
    }

    public TaskPlansBean getData() {
        return data;
    }

    public void refresh() {
        if (data != null) {
            itemView.setVisibility(View.VISIBLE);
        } else {
            itemView.setVisibility(View.GONE);
        }
    }

    /**
     * data must be non-null, since its fields are read before refresh runs. The listener is
     * replaced on every bind, so a recycled row taps through to its newest plan. Example:
     * CompletedOrders 5 shows "累计完成：5次".
     */
    public void swapData(final TaskPlansBean data, boolean showMore) {
        this.data = data;
        itemMore.setVisibility(View.GONE);
        GlideManager.glide(BaseApplication.getInstance(), itemIcon, data.GameIconUrl, R.drawable.ic_notification);
        itemTitle.setText(data.Name);
        itemCount.setText("累计完成：" + data.CompletedOrders + "次");
        itemDetail.setText(data.Description);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkHookUserInfo(view, data);
            }
        });
        refresh();
    }

    private void checkHookUserInfo(final View view, final TaskPlansBean data) {
        if (mUpdateHookUserInfoHttpHelper == null) {
            mUpdateHookUserInfoHttpHelper = new ActivityHttpHelper(new IUIDataListener() {
                @Override
                public void uiDataSuccess(Object object) {
                    ResultWrapper<HookUserInfo> resultWrapper = (ResultWrapper<HookUserInfo>) object;
                    // Only code 1 is acted on; other codes and a null wrapper are dropped, and
                    // errors are only printed.
                    if (resultWrapper != null && resultWrapper.getCode() == 1) {
                        HookUserInfo hookUserInfo = resultWrapper.getData();
                        Log.e("HookUserInfo", "uiDataSuccess: " + (hookUserInfo == null));
                        if (hookUserInfo != null) {
                            updateHookUserInfo(view, hookUserInfo);
                            HookManager.getInstance().saveHookUserInfo(hookUserInfo);
                        }
                    }
                }

                @Override
                public void uiDataError(VolleyError error) {
                    error.printStackTrace();
                }
            }, new IAnalysisJson() {
                @Override
                public Object getData(String data1) {
                    // Parses the raw response into ResultWrapper<HookUserInfo>; the TypeToken
                    // subclass keeps the generic type for Gson.
                    return HttpUtil.dataSwitch(data1,
                            new TypeToken<ResultWrapper<HookUserInfo>>() {
                            });
                }
            });
        }
        mTappedData = data;
        sendRequest(view.getContext());
    }

    private void sendRequest(Context mContext) {
        try {
            PowerRequestInfo request = new PowerRequestInfo();
            // Seconds since the epoch by integer division, e.g. 12,345 ms becomes 12.
            request.TimeStamp = System.currentTimeMillis() / 1000L;
            request.Platform = 1;
            request.Ucid = LoginManager.getInstance().getUCID();
            String url = "http://api.example/AppApi/GetUserInfo?" + request.toPrames();

            // Any exception while building or sending is caught and printed, so the tap then has
            // no effect.
            mUpdateHookUserInfoHttpHelper.sendGetRequest(
                    mContext, url, MyValues.getInstance().TIME_OUT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void updateHookUserInfo(View view, HookUserInfo hookUserInfo) {
        // IsExpired 1 takes the popup path, 0 opens the activity, and any other value does
        // nothing.
        if (hookUserInfo == null || hookUserInfo.IsExpired == 1) {//账号过期或无用户信息
            if (hookPopupWindow != null && hookPopupWindow.isShowing()) {
                hookPopupWindow.dismiss();
            }
            // The popup is created and given the info here but not shown by this method.
            hookPopupWindow = new HookPopupWindow(mContext);
            hookPopupWindow.setRemainNum(hookUserInfo);
        } else if (hookUserInfo.IsExpired == 0) {
            // This reads the plan that was tapped when the request was sent.
            IntentUtil.toOneKeyHookActivityByTaskPId(mContext, String.valueOf(mTappedData.Id), mTappedData.Name);
        }
    }

}
