/*
 * Runs the home screen's horizontal carousel of the user's cloud phones, one card per page, and
 * the actions on each card. The presenter delivers the phone list to getCloudPhoneListInfo. That
 * method caches it in BmConstant.sPhoneParamsList, and refreshPhoneListInfo copies it into
 * phoneParamsList with one empty entry added at the end, which the page counter and swipe logic
 * skip. Showing a card, swiping to it, a manual refresh or a Handler poll all ask the presenter
 * for that phone's status. The getCloudPhoneStatusInfo callback then either opens the connection
 * activity, when enterDevice is set, or requests a screenshot that getScreenCapture stores on the
 * card. EventBus events for login, logout, payment and device operations reset or reload this
 * state on the main thread.
 */
package com.lanberix.assistant.cloudphone.ui.fragment;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalrezo.ddysdk.device.base.constants.DdyDeviceErrorConstants;
import com.zalrezo.ddysdk.device.command.DdyDeviceCommandContract;
import com.zalrezo.ddysdk.device.command.DdyDeviceCommandHelper;
import com.zalrezo.ddysdk.order.DdyOrderContract;
import com.zalrezo.ddysdk.order.DdyOrderHelper;
import com.zalrezo.ddysdk.order.DdyOrderSaveHelper;
import com.zalrezo.ddysdk.order.base.bean.DdyOrderInfo;
import com.zalrezo.ddysdk.order.base.constants.DdyOrderErrorConstants;
import com.lanberix.assistant.R;
import com.lanberix.assistant.cloudphone.base.BamenMvpFragment;
import com.lanberix.assistant.cloudphone.data.event.CloudPhoneOperaEvent;
import com.lanberix.assistant.cloudphone.data.event.GeTuiClientIdEvent;
import com.lanberix.assistant.cloudphone.data.event.HomeCloudPhoneListRefreshEvent;
import com.lanberix.assistant.cloudphone.data.event.PayResultSuccessEvent;
import com.lanberix.assistant.cloudphone.data.event.RefreshScreenCaptureEvent;
import com.lanberix.assistant.cloudphone.data.event.UpdateCloudInfoEvent;
import com.lanberix.assistant.cloudphone.data.event.UserLogoutEvent;
import com.lanberix.assistant.cloudphone.mvp.contract.MainHomeContract;
import com.lanberix.assistant.cloudphone.mvp.presenter.MainHomePresenter;
import com.lanberix.assistant.cloudphone.ui.activity.ConnectLdCloudPhoneActivity;
import com.lanberix.assistant.cloudphone.ui.activity.payorder.PurchaseCloudPhoneActivity;
import com.lanberix.assistant.cloudphone.ui.adapter.HomeSingleItemQuickAdapter;
import com.lanberix.assistant.cloudphone.ui.dialog.ChangeDeviceDialog;
import com.lanberix.assistant.cloudphone.ui.dialog.HomeDeviceMoreDialog;
import com.lanberix.assistant.cloudphone.ui.dialog.ModifyNameDialog;
import com.lanberix.assistant.cloudphone.ui.dialog.NoticeNotWifiDialog;
import com.lanberix.assistant.cloudphone.util.BitmapUtil;
import com.lanberix.assistant.cloudphone.util.CheckVersionUtil;
import com.lanberix.assistant.cloudphone.util.ClickFilter;
import com.lanberix.assistant.cloudphone.util.NetWorkUtils;
import com.lanberix.assistant.cloudphone.util.Utils;
import com.lanberix.assistant.ui.activity.HelpActivity;
import com.igexin.sdk.PushManager;
import com.jakewharton.rxbinding2.view.RxView;
import com.kongzue.baseframework.interfaces.Layout;
import com.shehuan.statusview.StatusView;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tendcloud.tenddata.TCAgent;
import com.umeng.analytics.MobclickAgent;
import com.drasalia.basecommonlib.bean.BmNewUserInfo;
import com.drasalia.basecommonlib.bean.cloudphone.CloudPhoneInfo;
import com.drasalia.basecommonlib.bean.cloudphone.CloudPhoneStatusInfo;
import com.drasalia.basecommonlib.bean.cloudphone.MessageUnreadInfo;
import com.drasalia.basecommonlib.constant.BmConstant;
import com.drasalia.basecommonlib.entity.DataObject;
import com.drasalia.basecommonlib.event.ExitAppEvent;
import com.drasalia.basecommonlib.event.LoginCompleteEvent;
import com.drasalia.basecommonlib.utils.SPUtils;
import com.drasalia.usercenter.ui.LoginActivity;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import me.jessyan.autosize.utils.AutoSizeUtils;
import me.jessyan.autosize.utils.ScreenUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Layout(R.layout.fragment_home)
public class HomeFragment extends BamenMvpFragment<MainHomePresenter> implements MainHomeContract.View {
    /**
     * Static, so every instance of this fragment shares it. initDatas and logout replace it with a
     * fresh object, and getCloudPhoneData and loginEventBus fill in its user id.
     */
    public static BmNewUserInfo bmNewUserInfo = new BmNewUserInfo();//用户信息
    @BindView(R.id.status_view_home)
    StatusView mStatusView;
    @BindView(R.id.tv_phone_index)
    TextView phoneIndexTv;
    @BindView(R.id.iv_refresh)
    ImageView refreshIv;
    @BindView(R.id.tv_all_devices)
    TextView allDevicesTv;
    @BindView(R.id.recyclerview_single)
    RecyclerView phoneSingleRecyclerView;
    private NoticeNotWifiDialog notWifiDialog;
    private ModifyNameDialog modifyNameDialog;
    private HomeDeviceMoreDialog homeDeviceMoreDialog;
    private HomeSingleItemQuickAdapter mSingleItemQuickAdapter;
    /**
     * Always ends with one empty ContentBean once refreshPhoneListInfo or logout has run. With
     * three real phones it holds four entries, and the page counter shows size minus one.
     */
    private List<CloudPhoneInfo.ContentBean> phoneParamsList;//手机详情
    /**
     * Starts true and is set back to true by logout. Screenshot polling, status toasts and manual
     * refresh only run while it is true.
     */
    private boolean currentShowPreview = true;
    private boolean clickGroupModeItem = false;//点击过双排列表
    private boolean payStatusSuccess;//支付成功
    /**
     * The list callback only redraws the carousel while this is 0. The refresh button also
     * requires 0.
     */
    private int currentGroupIndex = 0;//当前展示的云手机分组列表
    private int currentPage = 1; //当前加载的云手机页码
    /**
     * The carousel position last snapped to. Unlike currentShowPhoneIndex, it can point at the
     * trailing empty entry, and several checks compare it with phoneParamsList.size() - 1 to
     * detect that.
     */
    private int scrollPosition = 0;//viewpage 停留的位置
    /**
     * Index of the phone whose status, screenshot and menu actions are handled. Child clicks,
     * snaps and list reloads set it.
     */
    private int currentShowPhoneIndex = 0;//当前显示的手机序号
    /**
     * Maps a phone id to a time in milliseconds. judgeWifi refuses to connect to a phone whose
     * entry is less than 10 seconds old.
     */
    private Map<String, Long> repairMap;
    /**
     * Set by manual refresh and by the refresh event. getCloudPhoneListInfo clears it and shows
     * the success toast only when it was set.
     */
    private boolean isRefresh;//是否手动刷新


    @Override
    public void initDatas() {
        // Reset so that a reload alone does not jump back to the first phone. Only
        // paySuccessEventBus sets this to true.
        payStatusSuccess = false;
        bmNewUserInfo = new BmNewUserInfo();
        phoneParamsList = new ArrayList<>();
        // Runs before setEvents builds the adapter on phoneParamsList, so the list must already
        // exist here.
        getCloudPhoneData();
    }


    @Override
    public void setEvents() {
        //购买云手机
        RxView.clicks(findViewById(R.id.iv_home_device_buy)).throttleFirst(2, TimeUnit.SECONDS).subscribe(ignored ->
                buyDevices());

        mStatusView.showLoadingView();
        // The code edits phoneParamsList in place and then calls notifyDataSetChanged, rather than
        // giving the adapter a new list.
        mSingleItemQuickAdapter = new HomeSingleItemQuickAdapter(R.layout.item_home_phone_card, phoneParamsList);
        mSingleItemQuickAdapter.addChildClickViewIds(R.id.rl_add_devices, R.id.iv_show_capture, R.id.tv_modify_device_name, R.id.tv_refresh, R.id.tv_image_failed, R.id.loading_view, R.id.tv_renewal, R.id.tv_more);
        mSingleItemQuickAdapter.setCpValue(CheckVersionUtil.isCiSha(me_2));
        int[] screenSize = ScreenUtils.getScreenSize(me_2);
        // Cards are sized to the full screen width and the screen height minus 140 dp.
        // notifyScreenChanged repeats the same subtraction when the size changes.
        mSingleItemQuickAdapter.setParentWidthAndHeight(screenSize[0], screenSize[1] - AutoSizeUtils.dp2px(me_2, 140));
        mSingleItemQuickAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (ClickFilter.filter()) {
                return;
            }
            // Recorded before the switch, so the more menu and later polls act on the card that
            // was tapped.
            currentShowPhoneIndex = position;
            CloudPhoneInfo.ContentBean contentBean = phoneParamsList.get(position);
            switch (view.getId()) {
                case R.id.tv_image_failed:
                case R.id.iv_show_capture:
                case R.id.loading_view://进入设备
                    // Blocks opening a phone within 1000 ms of BmConstant.sFinishConnectTime.
                    if (System.currentTimeMillis() - BmConstant.sFinishConnectTime < 1000) {
                        toast("操作太频繁");
                        return;
                    }
                    judgeWifi(contentBean);
                    break;
                case R.id.tv_refresh://刷新图片
                    // Shares BmConstant.sRefreshScreenCapTime with the refresh button and with
                    // swipes. A refresh or swipe within the last 2000 ms therefore silently
                    // ignores this tap.
                    if ((System.currentTimeMillis() - BmConstant.sRefreshScreenCapTime) < 2000) {
                        return;
                    }
                    BmConstant.sRefreshScreenCapTime = System.currentTimeMillis();
                    contentBean.setEnterDevice(false);
                    contentBean.setShowLoading(true);
                    // Clearing the old screenshot and turning on loading makes the card show a
                    // spinner until the status callback supplies a new capture.
                    contentBean.setScreenCaptureInfo(null);
                    phoneParamsList.set(position, contentBean);
                    mSingleItemQuickAdapter.notifyDataSetChanged();
                    mPresenter.getCloudPhoneStatusInfo(contentBean);
                    TCAgent.onEvent(getContext(), "云手机设备列表-刷新");
                    break;
                case R.id.tv_modify_device_name://修改设备名称
                    modifyNameDialog = new ModifyNameDialog(me_2, "修改设备名", "请输入设备名");
                    modifyNameDialog.setOnClickListener(name -> {
                        if (TextUtils.isEmpty(name)) {
                            toast("设备名不能为空");
                            return;
                        }
                        modifyNameDialog.dismiss();
                        // The dialog stays open when the name is empty. Only a non-empty name
                        // closes it and goes to the presenter; modifyPhoneName reloads the list on
                        // success.
                        mPresenter.modifyPhoneName(position, name, contentBean.getId());
                    });
                    modifyNameDialog.show();
                    TCAgent.onEvent(getContext(), "云手机设备列表-修改设备名称");
                    break;
                case R.id.tv_more://更多
                    showDeviceMoreOperaDialog();
                    break;
                case R.id.rl_add_devices://购买云手机
                    if (BmConstant.isLogin()) {
                        toPurchasePage(contentBean, false);
                    } else {
                        startActivity(new Intent(me_2, LoginActivity.class));
                    }
                    break;
                case R.id.tv_renewal://续费
                    toPurchasePage(contentBean, true);
                    break;
                default:
                    break;
            }
        });
        phoneSingleRecyclerView.setLayoutManager(new LinearLayoutManager(me_2, LinearLayoutManager.HORIZONTAL, false));
        phoneSingleRecyclerView.setAdapter(mSingleItemQuickAdapter);
        initPagerSnapHelper();
        // A list cached by an earlier load is drawn at once instead of waiting for the network.
        // getCloudPhoneData skips the fetch in this case.
        if (BmConstant.sPhoneParamsList.size() > 0) {
            allDevicesTv.setVisibility(View.INVISIBLE);
            refreshPhoneListInfo(currentShowPhoneIndex, BmConstant.sPhoneParamsList);
        }
    }


    private void initPagerSnapHelper() {
        PagerSnapHelper pagerSnapHelper = new PagerSnapHelper() {
            @Override
            public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
                int targetPosition = super.findTargetSnapPosition(layoutManager, velocityX, velocityY);
                // A fling that lands on the same page does no work, so repeated small drags do not
                // start new status requests.
                if (targetPosition == scrollPosition)
                    return targetPosition;
                scrollPosition = targetPosition;
                // When there is only the empty entry, or the target is that trailing empty entry,
                // scrollPosition is updated but currentShowPhoneIndex and the counter keep their
                // old values.
                if (phoneParamsList.size() <= 1 || targetPosition >= phoneParamsList.size() - 1) {
                    return targetPosition;
                }
                currentShowPhoneIndex = targetPosition;
                CloudPhoneInfo.ContentBean contentBean = phoneParamsList.get(targetPosition);
                contentBean.setEnterDevice(false);
                //只有在没有截图的时候设置loading 为true
                if (contentBean.getScreenCaptureInfo() == null) {
                    // A card that already has a screenshot keeps showing it while the new status
                    // loads, so the swipe does not flash a spinner.
                    contentBean.setShowLoading(true);
                    mSingleItemQuickAdapter.notifyDataSetChanged();
                }
                mPresenter.getCloudPhoneStatusInfo(contentBean);
                BmConstant.sRefreshScreenCapTime = System.currentTimeMillis();
                // Example: with three phones the list has four entries, so snapping to index 1
                // shows "2/3".
                phoneIndexTv.setText((currentShowPhoneIndex + 1) + "/" + (phoneParamsList.size() - 1));
                // Cancels any pending poll for the previous phone, because polls always read
                // currentShowPhoneIndex.
                handler.removeCallbacksAndMessages(null);
                return targetPosition;
            }
        };
        pagerSnapHelper.attachToRecyclerView(phoneSingleRecyclerView);
    }

    @Override
    public MainHomePresenter initPresenter() {
        return new MainHomePresenter();
    }

    private void getCloudPhoneData() {
        int userId = SPUtils.getUserID();
        bmNewUserInfo.setUserId(userId);
        // Fetches page 1 only when the shared cache is empty. Otherwise setEvents or loginEventBus
        // draws the cached list.
        if (BmConstant.sPhoneParamsList.size() == 0) {
            currentPage = 1;
            mPresenter.getCloudPhoneInfo(currentPage);
        }
        if (BmConstant.isLogin()) {
            allDevicesTv.setVisibility(View.INVISIBLE);
            // Push alias and SDK login both need a real user id. A user who is logged in but has
            // id 0 skips both.
            if (bmNewUserInfo.getUserId() > 0) {
                uploadGeTuiClientId();
                requestSDKLogin();
            }
        }
    }

    public void checkNotificationPermission() {
        if (mPresenter != null) {
            mPresenter.checkNotificationPermission(me_2);
        }
    }

    final void requestSDKLogin() {
        // The user id is sent as a decimal string. On success the object returned is stored, via
        // toString(), as the server token. Failures are only logged.
        DdyOrderHelper.getInstance().requestSDKLogin("" + bmNewUserInfo.getUserId(), new DdyOrderContract.Callback() {
            @Override
            public void onSuccess(Object o) {
                Log.d("requestSDKLogin", "onSuccess");
                SPUtils.setUserTokenFromServer(o.toString());
            }

            @Override
            public void onFail(DdyOrderErrorConstants ddyOrderErrorConstants, String s) {
                Log.d("requestSDKLogin", "onFail: " + ddyOrderErrorConstants + " msg:" + s);
            }
        });
    }

    private void showDeviceMoreOperaDialog() {
        CloudPhoneInfo.ContentBean contentBean = phoneParamsList.get(currentShowPhoneIndex);
        homeDeviceMoreDialog = new HomeDeviceMoreDialog(me_2);
        homeDeviceMoreDialog.setOnClickListener(new HomeDeviceMoreDialog.OnDialogClickListener() {

            @Override
            public void OnViewClick(int viewId) {
                if (ClickFilter.filter()) {
                    return;
                }
                // Looks up the phone again when the menu item is clicked, so it acts on whatever
                // currentShowPhoneIndex is at that moment.
                CloudPhoneInfo.ContentBean contentBean = phoneParamsList.get(currentShowPhoneIndex);
                toOperaCloudPhone(viewId, contentBean);
            }

            @Override
            public void onModifyDeviceName(String name) {
                CloudPhoneInfo.ContentBean contentBean = phoneParamsList.get(currentShowPhoneIndex);
                mPresenter.modifyPhoneName(currentShowPhoneIndex, name, contentBean.getId());
            }
        });
        homeDeviceMoreDialog.show();
        homeDeviceMoreDialog.setDeviceInfo(contentBean);
    }

    private void toOperaCloudPhone(int operaId, CloudPhoneInfo.ContentBean contentBean) {
        switch (operaId) {
            case R.string.menu_device_renewal:
                toPurchasePage(contentBean, true);
                break;
            case R.string.menu_device_replace:
                if (contentBean.getDdyOrderInfo() == null) {
                    toast("请刷新重试");
                } else if (-5 == contentBean.getDdyOrderInfo().OrderStatus) {
                    DdyOrderSaveHelper.getInstance().requestAttemptRepair(contentBean.getDdyOrderInfo().OrderId, BmConstant.UCID, "", "", new DdyOrderContract.Callback() {
                        @Override
                        public void onSuccess(Object o) {
                            Log.d("request-AttemptRepair", "onSuccess");
                            getCloudPhoneInfo();
                        }

                        @Override
                        public void onFail(DdyOrderErrorConstants ddyOrderErrorConstants, String s) {
                            toast(s);
                            getCloudPhoneInfo();
                        }
                    });
                } else if (-6 >= contentBean.getDdyOrderInfo().OrderStatus
                        && -8 <= contentBean.getDdyOrderInfo().OrderStatus) {//系统数据恢复中
                    DdyOrderSaveHelper.getInstance().requestRetryDataRecovery(contentBean.getDdyOrderInfo().OrderId, BmConstant.UCID, "", "", new DdyOrderContract.Callback() {
                        @Override
                        public void onSuccess(Object o) {
                            Log.d("request-RetryRecovery", "onSuccess");
                            getCloudPhoneInfo();
                        }

                        @Override
                        public void onFail(DdyOrderErrorConstants ddyOrderErrorConstants, String s) {
                            toast(s);
                            getCloudPhoneInfo();
                        }
                    });
                } else {
                    ChangeDeviceDialog changeDeviceDialog = new ChangeDeviceDialog();
                    changeDeviceDialog.setOnCheckPortListener(new ChangeDeviceDialog.OnCheckPortListener() {
                        @Override
                        public void onCheck(int port) {
                            // The dialog reports 1 or another value. 1 leads to
                            // requestManualOrderReplace and any other value to
                            // requestOrderReplace; both use the same order id and callback
                            // handling.
                            if (1 == port) {
                                DdyOrderSaveHelper.getInstance().requestManualOrderReplace(contentBean.getDdyOrderInfo().OrderId, BmConstant.UCID, "", "", new DdyOrderContract.Callback() {
                                    @Override
                                    public void onSuccess(Object o) {
                                        Log.d("onOrderReplace-Manual", o.toString());
                                        // After a replace is accepted, the loading dialog stays
                                        // up. This code does not close it on success; only the
                                        // failure path dismisses it here.
                                        showLoadingDialog("设备更换中");
                                    }

                                    @Override
                                    public void onFail(DdyOrderErrorConstants ddyOrderErrorConstants, String s) {
                                        Log.d("onOrderReplace-Manual", "" + s);
                                        // An empty error message is replaced with a generic
                                        // service-error toast, so the user always sees some text.
                                        if (TextUtils.isEmpty(s)) {
                                            toast("服务错误");
                                        } else {
                                            toast(s);
                                        }
                                        getCloudPhoneInfo();
                                        dismissLoadingDialog();
                                    }
                                });
                            } else {
                                DdyOrderSaveHelper.getInstance().requestOrderReplace(contentBean.getDdyOrderInfo().OrderId, BmConstant.UCID, "", "", new DdyOrderContract.Callback() {
                                    @Override
                                    public void onSuccess(Object o) {
                                        Log.d("onOrderReplace", o.toString());
                                        showLoadingDialog("设备更换中");
                                    }

                                    @Override
                                    public void onFail(DdyOrderErrorConstants ddyOrderErrorConstants, String s) {
                                        Log.d("onOrderReplace", "" + s);
                                        if (TextUtils.isEmpty(s)) {
                                            toast("服务错误");
                                        } else {
                                            toast(s);
                                        }
                                        getCloudPhoneInfo();
                                        dismissLoadingDialog();
                                    }

                                });
                            }
                        }
                    });
                    changeDeviceDialog.show(getChildFragmentManager(), "device_replace");
                }
                break;
            case R.string.menu_enter_device:
                judgeWifi(contentBean);
                break;

            case R.string.menu_file_manager:
                RxPermissions rxPermissions = new RxPermissions(me_2);
                rxPermissions.setLogging(true);
                // The file-manager action runs only after the storage permission is granted. A
                // denial or an error does nothing visible.
                rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(granted -> {
                    if (granted) {
                        mPresenter.toOperaCloudPhone(me_2, operaId, contentBean, currentShowPhoneIndex);
                    }
                }, throwable -> {
                });
                break;
            case R.string.menu_repair:
                break;
            default:
                mPresenter.toOperaCloudPhone(me_2, operaId, contentBean, currentShowPhoneIndex);
                break;
        }
    }

    /**
     * Reloads the page held in currentPage. The null check covers callbacks that arrive before the
     * presenter exists.
     */
    final void getCloudPhoneInfo() {
        if (mPresenter != null) {
            mPresenter.getCloudPhoneInfo(currentPage);
        }
    }


    @OnClick({R.id.iv_home_customer, R.id.iv_refresh, R.id.iv_home_device_custom, 2131298128})
    public void onClick(View view) {
        // ClickFilter.filter() returning true means the tap came too soon after the previous one,
        // so it is dropped.
        if (ClickFilter.filter()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_home_customer://帮助
                startActivity(new Intent(me_2, HelpActivity.class));
                TCAgent.onEvent(getContext(), "首页-联系客服");
                break;
            case R.id.iv_home_device_custom:
                break;
            case R.id.iv_refresh://刷新列表
                // Shares the 2000 ms window with card refreshes and swipes.
                if ((System.currentTimeMillis() - BmConstant.sRefreshScreenCapTime) < 2000) {
                    return;
                }
                BmConstant.sRefreshScreenCapTime = System.currentTimeMillis();
                isRefresh = true;
                if (currentShowPreview && currentGroupIndex == 0) {
                    // Refreshes unless the carousel rests on the trailing empty entry. Example:
                    // with no phones the list holds only that entry at index 0, and the
                    // scrollPosition == 0 test still lets the refresh run.
                    if (scrollPosition == 0 || scrollPosition != phoneParamsList.size() - 1) {
                        mPresenter.getCloudPhoneInfo(currentPage);
                    }
                }
                // The icon spins once over 1 second whether or not a reload was sent.
                ObjectAnimator animator = ObjectAnimator.ofFloat(refreshIv, "rotation", 0, 360);
                animator.setDuration(1000);
                animator.start();
                break;
            default:
                break;
        }
    }

    /**
     * 判断网络状态
     *
     * @param contentBean 云手机数据
     */
    private void judgeWifi(CloudPhoneInfo.ContentBean contentBean) {
        // The checks run in this order: network, then recent repair, then mobile-data notice. Each
        // one that fails returns before the loading dialog appears.
        if (!NetWorkUtils.isNetworkAvailable()) {
            toast("网络异常，请检查网络");
            return;
        }
        if (repairMap != null && repairMap.containsKey(contentBean.getPhoneId())) {
            if (System.currentTimeMillis() - repairMap.get(contentBean.getPhoneId()) < 10 * 1000) {
                toast("正在自助修复中，请稍候");
                return;
            }
        }
        if (NetWorkUtils.isMobileData()) { //3 天内不在提示 5G 或 4G 网络提示
            boolean notNotice4G = (boolean) com.lanberix.assistant.cloudphone.util.SPUtils.get(me_2, "not_notice_4g", false);
            long noticeTime = (long) com.lanberix.assistant.cloudphone.util.SPUtils.get(me_2, "not_notice_4g_time", 0L);
            // The notice is skipped only when the user opted out within the last 1000 * 60 * 60 *
            // 24 * 3 = 259,200,000 ms (3 days). Otherwise the dialog is shown, and the connection
            // continues from its listener.
            if (!(notNotice4G && System.currentTimeMillis() - noticeTime <= 1000L * 60 * 60 * 24 * 3)) {
                notWifiDialog = new NoticeNotWifiDialog(me_2);
                notWifiDialog.setOnClickListener((notNotice) -> {
                    // The opt-out flag is saved on every confirm, but its timestamp only when the
                    // user opted out. The 3-day window therefore counts from the last opt-out.
                    com.lanberix.assistant.cloudphone.util.SPUtils.put(me_2, "not_notice_4g", notNotice);
                    if (notNotice) {
                        com.lanberix.assistant.cloudphone.util.SPUtils.put(me_2, "not_notice_4g_time", System.currentTimeMillis());
                    }
                    showLoadingDialog("正在连接...");
                    contentBean.setEnterDevice(true);
                    mPresenter.getCloudPhoneStatusInfo(contentBean);
                });
                notWifiDialog.show();
                return;
            }
        }
        showLoadingDialog("正在连接...");
        // enterDevice tells the status callback to open the connection activity instead of
        // fetching a screenshot.
        contentBean.setEnterDevice(true);
        mPresenter.getCloudPhoneStatusInfo(contentBean);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginEventBus(LoginCompleteEvent loginCompleteEvent) {
        // Keeps the stored user id when the event carries none, then runs the same startup loading
        // as initDatas.
        if (loginCompleteEvent.getUserId() > 0) {
            bmNewUserInfo.setUserId(loginCompleteEvent.getUserId());
        }
        getCloudPhoneData();
        if (currentShowPreview && BmConstant.sPhoneParamsList.size() > 0) {
            refreshPhoneListInfo(currentShowPhoneIndex, BmConstant.sPhoneParamsList);
        }
    }


    /**
     * Used after a successful register callback. It marks the card as running status 2 with no
     * screenshot, then polls once after 25 seconds through the Handler.
     */
    private void refreshImage(int position, CloudPhoneInfo.ContentBean contentBean) {
        if (currentShowPreview) {
            contentBean.setScreenCaptureInfo(null);
            contentBean.setShowLoading(false);
            contentBean.setRunningStatus(2);
            phoneParamsList.set(position, contentBean);
            mSingleItemQuickAdapter.notifyDataSetChanged();
            // Removes any earlier pending poll first, so only one 25-second poll is queued.
            handler.removeMessages(1);
            handler.sendEmptyMessageDelayed(1, 25 * 1000);
        }
        // Toasts only while the fragment is resumed, so a background reply shows no message.
        if (isResumed()) {
            toast("手机正在关闭中");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshCloudPhoneListEvent(HomeCloudPhoneListRefreshEvent event) {
        isRefresh = true;
        // Unless the event asks to keep the position, the list reloads from page 1 and goes back
        // to the first phone.
        if (!event.isNotTransPosition()) {
            currentPage = 1;
            scrollPosition = 0;
            currentShowPhoneIndex = 0;
        }
        mPresenter.getCloudPhoneInfo(currentPage);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshScreenEventBus(RefreshScreenCaptureEvent refreshScreenCaptureEvent) {
        // Ignored when the host activity is missing or inactive.
        if (me_2 == null || !me_2.isActive) {
            return;
        }
        if (currentShowPreview && phoneParamsList.size() > 0) {
            // Does nothing while the trailing empty entry is shown.
            if (scrollPosition >= phoneParamsList.size() - 1)
                return;
            CloudPhoneInfo.ContentBean contentBean = phoneParamsList.get(currentShowPhoneIndex);
            // enterDevice false makes the status callback fetch a new screenshot instead of
            // connecting.
            contentBean.setEnterDevice(false);
            mPresenter.getCloudPhoneStatusInfo(contentBean);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void geTuiClientIdEvent(GeTuiClientIdEvent geTuiClientIdEvent) {
        uploadGeTuiClientId();
    }


    /**
     * 上传个推 clientId
     */
    private void uploadGeTuiClientId() {
        // Needs both a login and a push client id. The alias is bound only when the user id is
        // known, but the client id is uploaded either way.
        if (!BmConstant.isLogin() || TextUtils.isEmpty(BmConstant.geTuiClientId)) {
            return;
        }
        if (bmNewUserInfo.getUserId() > 0) {
            PushManager.getInstance().bindAlias(me_2, "" + bmNewUserInfo.getUserId());
        }
        mPresenter.uploadGeTuiClientId(BmConstant.geTuiClientId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void logoutEventBus(UserLogoutEvent userLogoutEvent) {
        logout();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void outLogin(ExitAppEvent event) {
        logout();
    }

    /**
     * 退出登录
     */
    private void logout() {
        // If the carousel had been replaced by another view, the status view and the number row
        // are shown again before the state is reset.
        if (!currentShowPreview) {
            mStatusView.setVisibility(View.VISIBLE);
            findViewById(R.id.ll_number).setVisibility(View.VISIBLE);
        }
        com.lanberix.assistant.cloudphone.util.SPUtils.put(me_2, "password", "");
        com.lanberix.assistant.cloudphone.util.SPUtils.put(me_2, "token", "");
        currentShowPreview = true;
        currentGroupIndex = 0;
        scrollPosition = 0;
        currentShowPhoneIndex = 0;
        allDevicesTv.setText("全部设备");
        allDevicesTv.setVisibility(View.INVISIBLE);
        phoneIndexTv.setText("1/1");
        phoneIndexTv.setVisibility(View.INVISIBLE);
        // After logout the carousel holds only the single empty entry, matching what
        // refreshPhoneListInfo builds for an empty list.
        phoneParamsList.clear();
        phoneParamsList.add(new CloudPhoneInfo.ContentBean());
        bmNewUserInfo = new BmNewUserInfo();
        com.lanberix.assistant.cloudphone.util.SPUtils.put(me_2, "user_info", "user_info", "");
        MobclickAgent.onProfileSignOff();
        // Clears the shared cache as well, so the next getCloudPhoneData fetches page 1 again.
        BmConstant.sPhoneParamsList.clear();
        BmConstant.sPhoneGroupList.clear();
        BmConstant.sGetuiAuthorizeMessageList.clear();
        mSingleItemQuickAdapter.notifyDataSetChanged();
        if (null != repairMap) {
            repairMap.clear();
        }
    }

    /**
     * 支付成功通知
     *
     * @param paySuccessEvent 支付事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void paySuccessEventBus(PayResultSuccessEvent paySuccessEvent) {
        // Waits 1.5 seconds, then reloads on the main thread. payStatusSuccess makes the next
        // refreshPhoneListInfo jump to the first phone.
        Flowable.timer(1500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(aLong -> {
                    payStatusSuccess = true;
                    mPresenter.getCloudPhoneInfo(currentPage);
                });
    }

    /**
     * 设备操作成功回调
     *
     * @param cloudPhoneOperaEvent 操作事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void operaCloudPhoneSuccess(CloudPhoneOperaEvent cloudPhoneOperaEvent) {
        if (currentShowPreview && phoneParamsList.size() > 0) {
            // Every card loses its screenshot and spinner, but only the card whose cloud phone id
            // matches the event is set to running status 2.
            for (CloudPhoneInfo.ContentBean contentBean : phoneParamsList) {
                contentBean.setShowLoading(false);
                contentBean.setScreenCaptureInfo(null);
                if (contentBean.getCloudPhoneId() == cloudPhoneOperaEvent.getCloudPhoneId()) {
                    contentBean.setRunningStatus(2);
                }
            }
            mSingleItemQuickAdapter.notifyDataSetChanged();
            // Starts a single poll after 15 seconds, only for an event that names a real phone id
            // above 0.
            if (cloudPhoneOperaEvent.getCloudPhoneId() > 0) {
                handler.removeMessages(1);
                handler.sendEmptyMessageDelayed(1, 15 * 1000);
            }
        }
    }

    @SuppressLint("HandlerLeak")
    final Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            // Do nothing once the list is hidden or holds no real phone; returning here also ends
            // the polling chain.
            if (!currentShowPreview || phoneParamsList.size() <= 1) {
                return;
            }
            CloudPhoneInfo.ContentBean contentBean = phoneParamsList.get(currentShowPhoneIndex);
            contentBean.setEnterDevice(false);
            mPresenter.getCloudPhoneStatusInfo(contentBean);
            // Reads the screenshot as it stands right after the status request is issued. A
            // capture that arrives later only stops the chain at the next poll.
            if (contentBean.getScreenCaptureInfo() != null) {
                handler.removeCallbacksAndMessages(null);
            } else {
                handler.sendEmptyMessageDelayed(1, 15 * 1000);
            }
        }
    };

    @Override
    public void screenCaptureFailed(CloudPhoneInfo.ContentBean downPhoneParamsBean) {
        // Re-applies the screenshot the card already holds, which also turns off its spinner.
        getScreenCapture(downPhoneParamsBean, downPhoneParamsBean.getScreenCaptureInfo());
    }

    /**
     * 获取云手机列表数据回调
     *
     * @param loadDataType       加载数据方式
     * @param cloudPhoneInfoInfo 云手机列表
     */
    @Override
    public void getCloudPhoneListInfo(int loadDataType, CloudPhoneInfo cloudPhoneInfoInfo) {
        // A missing reply or a status other than 1 is treated as an empty list. The cache is
        // cleared, and only the empty entry is shown.
        if (cloudPhoneInfoInfo == null || cloudPhoneInfoInfo.getStatus() != 1) {
            BmConstant.sPhoneParamsList.clear();
            refreshPhoneListInfo(0, BmConstant.sPhoneParamsList);
            isRefresh = false;
            payStatusSuccess = false;
            return;
        }
        // Any queued poll is dropped because the list, and possibly the phone indexes, are about
        // to change.
        handler.removeCallbacksAndMessages(null);
        if (cloudPhoneInfoInfo.getContent() == null || cloudPhoneInfoInfo.getContent().size() <= 0) {
            BmConstant.sPhoneParamsList.clear();
            refreshPhoneListInfo(0, BmConstant.sPhoneParamsList);
        } else {
            BmConstant.sPhoneParamsList.clear();
            BmConstant.sPhoneParamsList.addAll(cloudPhoneInfoInfo.getContent());
            // Other screens are told that the shared cache changed before the group check. That
            // way they update even when this carousel is not redrawn.
            EventBus.getDefault().post(new UpdateCloudInfoEvent());
            if (currentGroupIndex != 0) {
                // This return also skips the success toast, so isRefresh stays set.
                return;
            }
            // Keeps the current phone when it still exists and otherwise clamps to the last one.
            // Example: index 5 with 3 phones shows index 2.
            if (cloudPhoneInfoInfo.getContent().size() > currentShowPhoneIndex) {
                refreshPhoneListInfo(currentShowPhoneIndex, BmConstant.sPhoneParamsList);
            } else {
                refreshPhoneListInfo(cloudPhoneInfoInfo.getContent().size() - 1, BmConstant.sPhoneParamsList);
            }
        }
        if (isRefresh) {
            isRefresh = false;
            toast("刷新列表成功");
        }
    }

    /**
     * 获取设备更多信息回调
     *
     * @param downPhoneParamsBean 修复设备参数
     * @param cloudPhoneInfo      修复设备结果
     */
    @Override
    public void getCloudPhoneStatusInfo(CloudPhoneInfo.ContentBean downPhoneParamsBean, CloudPhoneStatusInfo cloudPhoneInfo) {
        // An empty status reply clears the spinner and any pending connect. It then reaches the
        // common reset at the end of the method.
        if (cloudPhoneInfo == null || cloudPhoneInfo.getContent() == null || cloudPhoneInfo.getContent().size() <= 0) {
            toast(getString(R.string.network_err));
            downPhoneParamsBean.setShowLoading(false);
            mSingleItemQuickAdapter.notifyDataSetChanged();
        } else {
            // Only the first status entry is used, and it is copied onto the card before any
            // branch.
            int runningStatus = cloudPhoneInfo.getContent().get(0).getRunningStatus();
            downPhoneParamsBean.setRunningStatus(runningStatus);
            if (1 == runningStatus) {
                if (downPhoneParamsBean.isEnterDevice()) {
                    // While a connection activity is in the foreground, a second one is not
                    // started. The request is dropped and the dialog closed.
                    if (BmConstant.isConnectCloudPhoneForground) {
                        downPhoneParamsBean.setEnterDevice(false);
                        dismissLoadingDialog();
                        return;
                    }
                    if (downPhoneParamsBean.getDdyOrderInfo() != null) {
                        Intent connectIntent = new Intent(me_2, ConnectLdCloudPhoneActivity.class);
                        connectIntent.putExtra("contentBean", downPhoneParamsBean);
                        startActivity(connectIntent);
                    } else {
                        toast("请刷新重试");
                    }
                } else {
                    // Status 1 without enterDevice means the card needs a fresh screenshot.
                    // requestScreenCap closes the loading dialog itself, so the common reset below
                    // is skipped.
                    requestScreenCap(downPhoneParamsBean);
                    return;
                }
            } else {
                downPhoneParamsBean.setShowLoading(false);
                mSingleItemQuickAdapter.notifyDataSetChanged();
                // Status 0 closes the spinner and dialog silently.
                if (runningStatus == 0) {
                    downPhoneParamsBean.setEnterDevice(false);
                    dismissLoadingDialog();
                    return;
                }
                if (currentShowPreview) {
                    if (runningStatus != 5) {
                        // Status 2 and 3 get their own messages, and every other value except 5
                        // gets the third message. Status 5 only produces a message when the user
                        // was trying to connect.
                        toast("云手机正在" + (runningStatus == 2 ? "关机中" : runningStatus == 3 ? "重启中" : "恢复出厂"));
                    } else if (downPhoneParamsBean.isEnterDevice()) {
                        toast("云手机连接已断开");
                    }
                }
            }
        }
        // Shared by the paths that did not return early, so one connect attempt never carries over
        // to the next status reply.
        downPhoneParamsBean.setEnterDevice(false);
        dismissLoadingDialog();
    }

    @Override
    public void requestScreenCap(CloudPhoneInfo.ContentBean contentBean) {
        DdyOrderInfo orderInfo = contentBean.getDdyOrderInfo();
        // Without order info no screenshot can be requested, so the card keeps its old capture and
        // the spinner is cleared.
        if (orderInfo == null) {
            getScreenCapture(contentBean, contentBean.getScreenCaptureInfo());
            dismissLoadingDialog();
            return;
        }
        DdyDeviceCommandHelper.getInstance().screencap(orderInfo, 405, 720, new DdyDeviceCommandContract.ScreenCap.IView() {
            @Override
            public void updateScreenCap(long orderId, byte[] content) {
                Bitmap bitmap = null;
                // An empty byte array skips decoding. A failed decode also leaves bitmap null, and
                // in both cases the previous screenshot is kept.
                if (content.length != 0) {
                    bitmap = BitmapFactory.decodeByteArray(content, 0, content.length);
                }
                // Captures wider than they are tall are rotated 90 degrees so that they fit the
                // portrait card.
                if (bitmap != null && bitmap.getWidth() > bitmap.getHeight()) {
                    bitmap = BitmapUtil.adjustPhotoRotation(bitmap, 90);
                }
                getScreenCapture(contentBean, bitmap == null ? contentBean.getScreenCaptureInfo() : bitmap);
            }

            @Override
            public void updateScreenCapFailure(long l, DdyDeviceErrorConstants ddyDeviceErrorConstants, String msg) {
                Log.e("updateScreenCapFailure", "code=" + l + "，msg=" + msg);
                getScreenCapture(contentBean, contentBean.getScreenCaptureInfo());
            }
        });
        // Runs once the capture has been requested, without waiting for the result callbacks.
        dismissLoadingDialog();
    }

    /**
     * 刷新界面数据
     *
     * @param position 当前显示的手机序号
     * @param list     云手机集合
     */
    private void refreshPhoneListInfo(int position, List<CloudPhoneInfo.ContentBean> list) {
        mStatusView.showContentView();
        refreshIv.setVisibility(View.VISIBLE);
        // Both indexes are set before the list is rebuilt, so the snap helper and the counter
        // agree with the card scrolled to.
        scrollPosition = position;
        currentShowPhoneIndex = position;
        phoneParamsList.clear();
        if (list.size() > 0) {
            phoneParamsList.addAll(list);
        }
        // The trailing empty entry is always added, even for an empty list.
        phoneParamsList.add(new CloudPhoneInfo.ContentBean());
        mSingleItemQuickAdapter.notifyDataSetChanged();
        if (list.size() == 0) {
            phoneIndexTv.setVisibility(View.INVISIBLE);
            phoneIndexTv.setText("1/1");
        } else {
            // A payment that just succeeded overrides the requested position and shows the first
            // phone.
            if (payStatusSuccess) {
                scrollPosition = 0;
                currentShowPhoneIndex = 0;
            }
            payStatusSuccess = false;
            phoneSingleRecyclerView.scrollToPosition(currentShowPhoneIndex);
            phoneIndexTv.setVisibility(View.VISIBLE);
            // Example: index 0 with three phones and the empty entry gives "1/3".
            phoneIndexTv.setText(String.format(Locale.US, "%d/%d", currentShowPhoneIndex + 1, phoneParamsList.size() - 1));
            if (mPresenter != null) {
                dismissLoadingDialog();
                // Reads from the source list, whose indexes match phoneParamsList apart from the
                // trailing entry. The status request then fetches this phone's screenshot.
                CloudPhoneInfo.ContentBean contentBean = list.get(currentShowPhoneIndex);
                contentBean.setEnterDevice(false);
                mPresenter.getCloudPhoneStatusInfo(contentBean);
            }
        }
    }


    @Override
    public void registerCallback(int position, CloudPhoneInfo.ContentBean downPhoneParamsBean, int currentEvent, DataObject dataObject) {
        if (dataObject != null) {
            if (dataObject.getStatus() == 1) {
                refreshImage(position, downPhoneParamsBean);
                if (null != downPhoneParamsBean.getDdyOrderInfo()) {
                    // On a successful register, the order status is set to 5 when currentEvent is
                    // 2 and to 7 otherwise.
                    downPhoneParamsBean.getDdyOrderInfo().OrderStatus = currentEvent == 2 ? 5 : 7;
                }
            } else {
                // Error toasts appear only while the fragment is resumed.
                if (isResumed()) {
                    toast(dataObject.getMsg());
                }
            }
        } else {
            if (isResumed()) {
                toast(getString(R.string.network_err));
            }
        }
    }

    @Override
    public void getScreenCapture(CloudPhoneInfo.ContentBean contentBean, Bitmap bitmap) {
        contentBean.setShowLoading(false);
        if (bitmap != null) {
            contentBean.setScreenCaptureInfo(bitmap);
        } else {
            // A null bitmap clears the screenshot instead of keeping a stale one. Callers that
            // want to keep the old one pass it back in.
            contentBean.setScreenCaptureInfo(null);
        }
        mSingleItemQuickAdapter.notifyDataSetChanged();
    }

    @Override
    public void modifyPhoneName(int position, String name, DataObject baseResponse) {
        if (baseResponse != null) {
            if (baseResponse.getStatus() == 1) {
                // A successful rename reloads the current page, so the card shows the name the
                // server returns.
                mPresenter.getCloudPhoneInfo(currentPage);
            } else {
                toast(baseResponse.getMsg());
            }
        }
    }

    @Override
    public void getMessageUnreadInfo(MessageUnreadInfo messageUnreadInfo) {
        // Status 40100 starts the expired-login flow: toast, logout event, then the login screen.
        // It is skipped when a LoginActivity already exists, so the login screen is not opened
        // twice.
        if (messageUnreadInfo != null && 40100 == messageUnreadInfo.getStatus()) {
            if (!Utils.isActivityExisted(LoginActivity.class.getName())) {
                toast("登录信息已过期，请重新登录");
                EventBus.getDefault().post(new UserLogoutEvent());
                startActivity(new Intent(me_2, LoginActivity.class));
            }
        }
    }

    @Override
    public void onError(Throwable throwable) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    private void toPurchasePage(CloudPhoneInfo.ContentBean contentBean, boolean isRenewal) {
        if (isRenewal) {
            Intent intent = new Intent(me_2, PurchaseCloudPhoneActivity.class);
            // Renewal passes the card's billing id, phone image id and cloud phone id (as a
            // string). The purchase screen then opens preset for that phone.
            intent.putExtra("isReNewal", true);
            intent.putExtra("reNewalCycleId", contentBean.getBillingId());
            intent.putExtra("reNewalPhoneIds", "" + contentBean.getCloudPhoneId());
            intent.putExtra("reNewalImageId", contentBean.getPhoneImageId());
            startActivity(intent);
            TCAgent.onEvent(getContext(), "云手机设备列表-续费");
        } else {
            startActivity(new Intent(me_2, PurchaseCloudPhoneActivity.class));
            TCAgent.onEvent(getContext(), "云手机页-右上角购买手机");
        }
    }

    private void buyDevices() {
        if (BmConstant.isLogin()) {
            // Passing null is allowed here because the non-renewal branch never reads contentBean.
            toPurchasePage(null, false);
        } else {
            startActivity(new Intent(me_2, LoginActivity.class));
        }
    }

    @Override
    public boolean initEventBus() {
        return true;
    }

    public void checkEventBus() {
        // Registers only when not already registered, since EventBus throws when a subscriber is
        // registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    public void stopHandler() {
        // Clears every pending poll and callback on the Handler, which ends the 15-second polling
        // chain.
        handler.removeMessages(1);
        handler.removeCallbacksAndMessages(null);
    }


    public void notifyScreenChanged(int width, int height) {
        if (mSingleItemQuickAdapter != null) {
            mSingleItemQuickAdapter.setParentWidthAndHeight(width, height - AutoSizeUtils.dp2px(me_2, 140));
        }
    }


    @Override
    public void onDestroyView() {
        // Each dialog still showing is closed before the view is destroyed.
        if (notWifiDialog != null && notWifiDialog.isShowing()) {
            notWifiDialog.dismiss();
        }
        if (homeDeviceMoreDialog != null && homeDeviceMoreDialog.isShowing()) {
            homeDeviceMoreDialog.dismiss();
        }
        if (modifyNameDialog != null && modifyNameDialog.isShowing()) {
            modifyNameDialog.dismiss();
        }
        super.onDestroyView();
    }
}
