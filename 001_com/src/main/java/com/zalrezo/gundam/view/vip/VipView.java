/*
 * Shows the VIP page: the user's profile card, coin counts, an expiry line and a list of VIP
 * privileges fetched from the server. initView inflates the layout and creates a VipPresenter,
 * which is then asked to set up the list adapter. requestData first fills the card from
 * LoginManager's stored values through the presenter, then sends a GET request; getData parses the
 * reply, and uiDataSuccess or uiDataError drive the load state. EventBus registration follows
 * window attach and detach, so login and refresh events only reach this view while it is attached.
 */
package com.zalrezo.gundam.view.vip;

import android.content.Context;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.zalrezo.gundam.R;
import com.zalrezo.gundam.application.BaseApplication;
import com.zalrezo.gundam.fengwo.adapter.VIPSpecialAdapter;
import com.zalrezo.gundam.fengwo.adapter.WrapAdapter;
import com.zalrezo.gundam.fengwo.presenter.VipPresenter;
import com.zalrezo.gundam.fengwo.ui.inf.IVipView;
import com.zalrezo.gundam.inf.ISaveRstore;
import com.zalrezo.gundam.loadstate.BaseLoadStateRelativityLayout;
import com.zalrezo.gundam.manager.LoginManager;
import com.zalrezo.gundam.model.ResultWrapper;
import com.zalrezo.gundam.model.UserInfo;
import com.zalrezo.gundam.model.VIPAdvancedPrivilege;
import com.zalrezo.gundam.model.request.OneKeyHookInfo;
import com.zalrezo.gundam.fengwoscript.manager.GlideManager;
import com.zalrezo.gundam.utils.CLog;
import com.zalrezo.gundam.utils.MyValues;
import com.zalrezo.gundam.utils.http.HttpUtil;
import com.zalrezo.gundam.vip.event.VipEvent;
import com.zalrezo.util.ScreenUtil;
import com.zalrezo.util.ToastUtil;
import com.google.gson.reflect.TypeToken;

import de.greenrobot.event.EventBus;

import java.util.List;

public class VipView extends BaseLoadStateRelativityLayout implements
		android.view.View.OnClickListener, ISaveRstore, IVipView {

	private VIPSpecialAdapter mAdater;
	private WrapAdapter<VIPSpecialAdapter> mWrapAdapter;
	private TextView renew, userName, sgbNum, textTitle, vipTime, mFmNum;
	private ImageView headImg, vipGift;
	private LinearLayout loginLL, nameLL, sgbLayout, mFmLayout;
	private RecyclerView recyclerView;
	private ScrollView scrollView;
	private TextView vipRegister, vipLogin;
	/**
	 * Set to true by setUserInfoByLocalData, so requestData shows the loading state only on its
	 * first call; later calls refresh quietly.
	 */
	private boolean isLoaded;
	
	private VipPresenter mVipPresenter;

	public VipView(Context context) {
		super(context);
	}

	public VipView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public VipView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	public Object getData(String result) {
		// Parses the raw reply into a ResultWrapper holding a list of privileges; the result
		// arrives as the model passed to uiDataSuccess, which casts it back to that type.
		Object wrapper = HttpUtil.dataSwitch(result,
				new TypeToken<ResultWrapper<List<VIPAdvancedPrivilege>>>() {
				});
		return wrapper;
	}

	@Override
	public void initView() {
		LayoutInflater.from(mContext).inflate(R.layout.f2e_vip_special, this);

		renew = (TextView) findViewById(R.id.renew);
		loginLL = (LinearLayout) findViewById(R.id.loginLL);

		vipRegister = (TextView) findViewById(R.id.vipRegister);
		vipLogin = (TextView) findViewById(R.id.vipLogin);

		textTitle = (TextView) findViewById(R.id.vip_title);
		scrollView = (ScrollView) findViewById(R.id.scrollView);

		headImg = (ImageView) findViewById(R.id.headImg);
		userName = (TextView) findViewById(R.id.userName);
		sgbNum = (TextView) findViewById(R.id.sgbNum);
		mFmNum = (TextView) findViewById(R.id.fmNum);
		vipTime = (TextView) findViewById(R.id.vipTime);

		vipGift = (ImageView) findViewById(R.id.vipGift);

		nameLL = (LinearLayout) findViewById(R.id.nameLL);

		sgbLayout = (LinearLayout) findViewById(R.id.sgbLayout);
		mFmLayout = (LinearLayout) findViewById(R.id.fw_vip_fm_coin);

		recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
		recyclerView.setFocusable(false);
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(
				mContext);

		recyclerView.setLayoutManager(linearLayoutManager);
		recyclerView.setHasFixedSize(true);
		
		// The presenter is given this view as its IVipView, and setRecyclerAdapter is called at
		// once, so recyclerView must already have its layout manager set above.
		mVipPresenter = new VipPresenter(this);
		mVipPresenter.setRecyclerAdapter();
	}

	@Override
	public void initRecyclerAdapter() {
		mAdater = new VIPSpecialAdapter(mContext);
		// The RecyclerView holds the wrapper, not the inner adapter, so data changes must be
		// announced on mWrapAdapter, as setAdapterData does, and footers go through it too.
		mWrapAdapter = new WrapAdapter<VIPSpecialAdapter>(mAdater);
		recyclerView.setAdapter(mWrapAdapter);
	}

	@Override
	public void initData() {

	}

	@Override
	public void initListener() {
		// Title taps scroll to the top; the other three buttons hand off to the presenter in
		// onClick.
		textTitle.setOnClickListener(this);
		renew.setOnClickListener(this);
		vipRegister.setOnClickListener(this);
		vipLogin.setOnClickListener(this);
	}

	@Override
	public void loadData(int pageIndex) {
	}

	/**
	 * Entry point for loading the page. The guard means the base class's loading state is shown
	 * once, before local data has ever been applied.
	 */
	public void requestData() {
		if (!isLoaded) {
			onLoadStart();
		}

		startRequestUserInfo();
	}

	/**
	 * Only event type 1 triggers a reload; any other type is ignored. The reload reuses
	 * startRequestUserInfo, so the card is refreshed from local data before the network reply.
	 */
	public void onEventMainThread(VipEvent.LoginStatueEvent loginStatueEvent) {
		if (loginStatueEvent.mType == 1) {
			CLog.i(CLog.class.getSimpleName(), "VipView----LoginStatueEvent --- 1");
			startRequestUserInfo();
			CLog.i(CLog.class.getSimpleName(), "VipView----LoginStatueEvent --- 2");
		}
	}

	private void startRequestUserInfo() {
		CLog.i(CLog.class.getSimpleName(), "VipView----startRequestUserInfo --- 1");
		// 先用本地的数据填充界面
		setUserInfoByLocalData();
		CLog.i(CLog.class.getSimpleName(), "VipView----startRequestUserInfo --- 2");
		// If the HTTP helper is absent, only the local fill happens and no request is sent, so
		// uiDataSuccess and uiDataError are never called for this attempt.
		if (mActivityHttpHelper != null) {
			try {
				CLog.i(CLog.class.getSimpleName(), "VipView----startRequestUserInfo --- 3");
				// The query string is built from the current uid and user name, so a user who is
				// not logged in still sends whatever LoginManager reports for them.
				OneKeyHookInfo oneKeyHookInfo = new OneKeyHookInfo();
				String userId = String.valueOf(LoginManager.getInstance().getUid());
				oneKeyHookInfo.setUserId(userId);
				String getUserNames = LoginManager.getInstance().getUserName();
				oneKeyHookInfo.setUserName(getUserNames);
				String urls = "http://api.host.example/api/VIPAdvancedPrivileges?"
						+ oneKeyHookInfo.toPrames();
				CLog.i(CLog.class.getSimpleName(), "VipView----startRequestUserInfo --- 8 == " + (mActivityHttpHelper == null));
				mActivityHttpHelper.sendGetRequest(mContext, urls,
						MyValues.getInstance().TIME_OUT);
				CLog.i(CLog.class.getSimpleName(), "VipView----startRequestUserInfo --- 4");
			} catch (Exception e) {
				CLog.i(CLog.class.getSimpleName(), "VipView----startRequestUserInfo --- 5");
				e.printStackTrace();
				CLog.i(CLog.class.getSimpleName(), "VipView----startRequestUserInfo --- 6");
			}
			CLog.i(CLog.class.getSimpleName(), "VipView----startRequestUserInfo --- 7");
		}
	}

	private void setUserInfoByLocalData() {
		// Builds a UserInfo purely from LoginManager's cached values, so the card can render
		// without waiting for the network. When not logged in, the nickname is replaced with the
		// "not logged in" string.
		UserInfo userInfo = new UserInfo();

		userInfo.setVIPExpireTime(LoginManager.getInstance().VIPExpireTime());

		String nickName = LoginManager.getInstance().isLogin() ? LoginManager
				.getInstance().getNickName() : getContext().getString(
				R.string.fw_no_login);
		userInfo.setNickName(nickName);

		userInfo.setIsVip(LoginManager.getInstance().isVip());
		userInfo.setHeadImgPath(LoginManager.getInstance().getHeadImgPath());

		userInfo.setVIPType(LoginManager.getInstance().getVIPType());

		userInfo.setSGCoin(LoginManager.getInstance().getSGCoin());
		userInfo.setHoney(LoginManager.getInstance().getHoney());
		// Passing the info through the presenter lets it choose which of the IVipView state
		// methods to call.
		mVipPresenter.setUserInfo(userInfo);
		isLoaded = true;
	}

	@Override
	public View getContentView() {
		return findViewById(R.id.scrollView);
	}

	@Override
	public Bundle onSaveInstance() {
		return null;
	}

	@Override
	public void onRestoreInstanceState(Bundle data) {

	}

	@Override
	public void uiDataSuccess(Object model) {
		try {
			ResultWrapper<List<VIPAdvancedPrivilege>> wrapper = null;
			wrapper = (ResultWrapper<List<VIPAdvancedPrivilege>>) model;
			// Any code other than 1 counts as a server-side failure. A reply with code 1 but null
			// data also fails, while an empty list succeeds.
			if (wrapper.getCode() != 1) {
				onLoadFailed();
			} else {
				List<VIPAdvancedPrivilege> vipData = wrapper.getData();
				if (vipData == null) {
					onLoadFailed();
				} else {
					setAdapterData(vipData);
					onLoadSuccess();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			onLoadSuccess();
		}
	}

	@Override
	public void uiDataError(VolleyError error) {
		// A network error also ends the load state as success, so content stays visible, and a
		// timeout toast is shown whatever the actual cause of the error.
		onLoadSuccess();
		ToastUtil.showToast(BaseApplication.getInstance(), com.zalrezo.gundam.application.BaseApplication.getInstance()
				.getString(R.string.network_timeout));
	}

	@Override
	public void invalidateViews() {

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.vip_title:
			toTop();
			break;
		case R.id.renew:
			mVipPresenter.vipDeal();
			break;
		case R.id.vipRegister:
			mVipPresenter.register();
			break;

		case R.id.vipLogin:
			mVipPresenter.login();
			break;

		default:
			break;
		}
	}
	
	@Override
	public String getVipBtnTxt(){
		// Returns the button label set by setVipState or setNoVipState, trimmed, so the caller can
		// tell which of the two states is shown.
		return renew.getText().toString().trim();
	}

	private void toTop() {

		if (scrollView != null) {
			// The 100 ms delay lets any pending layout settle before scrolling the ScrollView to
			// its top.
			scrollView.postDelayed(new Runnable() {
				@Override
				public void run() {
					scrollView.fullScroll(ScrollView.FOCUS_UP);
				}
			}, 100);
		}
	}

	/**
	 * 设置VIP信息
	 */
	public void onEventMainThread(
			VipEvent.VipViewRefreshEvent vipViewRefreshEvent) {
		// Replaces the card with the info carried by the event, without any network request.
		mVipPresenter.setUserInfo(vipViewRefreshEvent.info);
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		EventBus.getDefault().unregister(this);
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		EventBus.getDefault().register(this);
	}

	/**
	 * Passes the list to the inner adapter's addData and then notifies the wrapper. Repeated
	 * successful loads call this again with each new list.
	 */
	@Override
	public void setAdapterData(List<VIPAdvancedPrivilege> rdata) {
		mAdater.addData(rdata);
		mWrapAdapter.notifyDataSetChanged();
	}

	@Override
	public void setVipSpecialFootView() {
		// Inflated with recyclerView as the parent only for layout params and not attached,
		// because the wrapper adds it as a footer row.
		View footView = LayoutInflater.from(mContext).inflate(
				R.layout.load_more_view, recyclerView, false);
		mWrapAdapter.addFooterView(footView);
	}

	@Override
	public Context getMyContext() {
		return getContext();
	}

	@Override
	public void setVipState(UserInfo userInfo) {
		renew.setText(getResources().getText(R.string.renew_vip));
	}

	@Override
	public void setNoVipState(UserInfo userInfo) {
		renew.setText(getResources().getText(R.string.fw_vip_open));
	}

	@Override
	public void setViewByVipType(UserInfo userInfo) {

		String remainTime;

		// A null expiry is shown as a fixed placeholder string instead of failing. The lifetime
		// check that follows compares against one fixed string exactly, so any other value gets
		// the plain "expiry: <date>" text.
		if (userInfo.getVIPExpireTime() == null) {
			remainTime = "0000-00-00";
		} else {
			remainTime = userInfo.getVIPExpireTime();
		}
		boolean isSuperVIP = false;
		if (!TextUtils.isEmpty(remainTime)
				&& TextUtils.equals(remainTime, "9999-12-31")) {
			isSuperVIP = true;
		}
		vipTime
				.setText(isSuperVIP ? Html
						.fromHtml("到期时间：<font color='#ffea00'>终身VIP</font>")
						: ("到期时间：" + remainTime));

		// A user counts as VIP if isVip is 1 or VIPType is 2. For example, isVip 0 with VIPType 2
		// still gets the member icon, a visible expiry line and the gift icon below.
		if (userInfo.getIsVip() == 1 || (userInfo.getVIPType() == 2)) {
			if(!isSuperVIP){
				userName.setCompoundDrawablesWithIntrinsicBounds(0, 0,
						R.drawable.vip_ico_member, 0);
			}else{
				userName.setCompoundDrawablesWithIntrinsicBounds(0, 0,
						R.drawable.vip_ico_member_forever, 0);
			}
			vipTime.setVisibility(View.VISIBLE);
		} else {
			userName.setCompoundDrawablesWithIntrinsicBounds(0, 0,
					R.drawable.vip_ico_member_gray, 0);
			vipTime.setVisibility(View.GONE);
		}

		GlideManager.glide(mContext, headImg, userInfo.getHeadImgPath(),
				LoginManager.getInstance().isLogin() ? R.drawable.fw_nav_left_login_img
						: R.drawable.fw_nav_left_nologin_img);

		userName.setText(userInfo.getNickName());
		sgbNum.setText(String.valueOf(userInfo.getSGCoin()));
		mFmNum.setText(String.valueOf(userInfo.getHoney()));

		// The gift icon depends only on VIPType 2, independent of isVip.
		vipGift.setVisibility(userInfo.getVIPType() == 2 ? View.VISIBLE
				: View.GONE);

		loginLL
				.setVisibility(LoginManager.getInstance().isLogin() ? View.GONE
						: View.VISIBLE);

		// For lifetime VIP the button is INVISIBLE rather than GONE, so it keeps its space in the
		// layout; otherwise it shows only when logged in.
		if (!isSuperVIP) {			
			renew.setVisibility((LoginManager.getInstance().isLogin() ? View.VISIBLE
					: View.GONE));
		} else {
			renew.setVisibility(View.INVISIBLE);
		}

		RelativeLayout.LayoutParams nameLayoutParams = (RelativeLayout.LayoutParams) nameLL
				.getLayoutParams();
		RelativeLayout.LayoutParams loginLayoutParams = (RelativeLayout.LayoutParams) loginLL
				.getLayoutParams();
		// Logged in: the coin rows show, the name block gets a 3dp top margin and the login row
		// 0dp. Logged out: the coin rows are hidden and those margins become 22dp and 16dp,
		// keeping the other margins unchanged. The layout params are cast to
		// RelativeLayout.LayoutParams, so both blocks must sit directly in a RelativeLayout.
		if (LoginManager.getInstance().isLogin()) {
			sgbLayout.setVisibility(View.VISIBLE);
			mFmLayout.setVisibility(View.VISIBLE);
			nameLayoutParams.setMargins(nameLayoutParams.leftMargin, ScreenUtil
					.dip2px(mContext, 3), nameLayoutParams.rightMargin,
					nameLayoutParams.bottomMargin);
			nameLL.setLayoutParams(nameLayoutParams);
			loginLayoutParams.setMargins(loginLayoutParams.leftMargin,
					ScreenUtil.dip2px(mContext, 0),
					loginLayoutParams.rightMargin,
					loginLayoutParams.bottomMargin);
			loginLL.setLayoutParams(loginLayoutParams);
		} else {
			sgbLayout.setVisibility(View.GONE);
			mFmLayout.setVisibility(View.GONE);
			nameLayoutParams.setMargins(nameLayoutParams.leftMargin, ScreenUtil
					.dip2px(mContext, 22), nameLayoutParams.rightMargin,
					nameLayoutParams.bottomMargin);
			nameLL.setLayoutParams(nameLayoutParams);

			loginLayoutParams.setMargins(loginLayoutParams.leftMargin,
					ScreenUtil.dip2px(mContext, 16),
					loginLayoutParams.rightMargin,
					loginLayoutParams.bottomMargin);
			loginLL.setLayoutParams(loginLayoutParams);
		}
	}
}
