/*
 * Builds the user-centre screen: a load-state layout that fetches the signed-in user's profile,
 * fills the name, avatar, counters, VIP, visitor and author sections, and routes taps to other
 * screens. Loading goes through loadData and mActivityHttpHelper, and uiDataSuccess hands the
 * parsed ResultWrapper<UserInfo> to setInfo before switching the load state. Avatar and nickname
 * edits come in through mCallBack or updateUserPic and go to loadUpdateData. That method posts
 * through the separate mSubmitHelper, whose listener applies the reply in updateInfo. mInfo is the
 * shared profile: setInfo stores it, and clicks, uploads and the issue-count receiver read it, so
 * most actions need a profile loaded first.
 */
package com.zalrezo.gundam.view.centre;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.zalrezo.gundam.R;
import com.zalrezo.gundam.activity.GunDamMainActivity;
import com.zalrezo.gundam.activity.MyMessageActivity;
import com.zalrezo.gundam.activity.ReleasedActivity;
import com.zalrezo.gundam.activity.SettingActivity;
import com.zalrezo.gundam.fengwo.ui.activity.DevelopersActivity;
import com.zalrezo.gundam.inf.ISaveRstore;
import com.zalrezo.gundam.inf.IUpdateUserCallBack;
import com.zalrezo.gundam.loadstate.BaseLoadStateRelativityLayout;
import com.zalrezo.gundam.manager.ImageLoaderManager;
import com.zalrezo.gundam.manager.LoginManager;
import com.zalrezo.gundam.manager.PopupWindowManager;
import com.zalrezo.gundam.model.ResultWrapper;
import com.zalrezo.gundam.model.UserInfo;
import com.zalrezo.gundam.model.request.BaseRequestInfo;
import com.zalrezo.gundam.model.request.UserCentreRequestInfo;
import com.zalrezo.gundam.tools.umeng.UMManager;
import com.zalrezo.gundam.utils.CLog;
import com.zalrezo.gundam.utils.IntentUtil;
import com.zalrezo.gundam.utils.MyValues;
import com.zalrezo.gundam.utils.SharepreferenceUtils;
import com.zalrezo.gundam.utils.Util;
import com.zalrezo.gundam.utils.http.ActivityHttpHelper;
import com.zalrezo.gundam.utils.http.HttpUtil;
import com.zalrezo.gundam.view.DialogFatory;
import com.zalrezo.gundam.view.RippleView;
import com.zalrezo.gundam.view.attention.AttentionNumView;
import com.zalrezo.gundam.view.dialog.WaitPopView;
import com.zalrezo.gundam.view.user.BadgeView;
import com.zalrezo.gundam.vip.event.VipEvent;
import com.zalrezo.util.BitmapUtil;
import com.zalrezo.util.ScreenUtil;
import com.zalrezo.util.ToastUtil;
import com.google.gson.reflect.TypeToken;
import com.zalrezo.gundam.core.com.beltato.core.basecontent.http.inf.IAnalysisJson;
import com.zalrezo.gundam.core.com.beltato.core.basecontent.http.inf.IUIDataListener;
import com.beltato.core.basecontent.receiver.BroadcastReceiver;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

public class UserCentreView extends BaseLoadStateRelativityLayout implements
		View.OnClickListener, ISaveRstore {

	private AuthorLogoImg mWriteLogo;
	private ImageView mPicIv, mPicIv2;
	private RippleView mSetRv;
	private TextView mNameTv, mSignTv, mWriteTitle, mIssueTv, mFansTv,
			mTvMyNewMessageNum, mTvVisitorRegister, mTvVisitorLogin,
			mTvRemainTime;
	private LinearLayout mFansLy, mIssueLy, mDataCountLy, mScriptNewRunLy,
			mLlyMyMessage, mLlayWriteBg, mLlayVisttorNot, mLlayVisttorYes,
			mLlayYvip, mLlayNvip, mMakeLyRound;
	private RelativeLayout mMakeLy;
	private ActivityHttpHelper mSubmitHelper;
	private AttentionNumView mAttentionLy;
	private UserInfo mInfo;
	private ImageView settingIco;
	private BadgeView myLeftGameNum, myRightUpNum;
	private BroadcastReceiver vipPayResultReceiver;
	/**
	 * 设置头像和昵称监听回调
	 */
	private IUpdateUserCallBack mCallBack = new IUpdateUserCallBack() {

		// Decodes the picked file to fit a 70dp square and falls back to the default avatar when
		// decoding returns null. It shows the picture at once, then uploads it together with the
		// name currently on screen. Any exception is only printed.
		@Override
		public void updateUSer(String picPath) {
			try {
				Bitmap bm = Util.optionsBitmap(mContext, picPath, ScreenUtil.dip2px(mContext, 70), ScreenUtil.dip2px(mContext, 70));
				if (bm == null) {
					bm = BitmapFactory.decodeResource(getResources(), R.drawable.default_user_img);
				}
				mPicIv.setImageBitmap(bm);
				loadUpdateData(mNameTv.getText().toString().trim(), bm);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		// The request goes out with a null bitmap, so no Img parameter is sent. The wait popup
		// appears afterwards, and cancelling it stops the request on mSubmitHelper. The submit
		// listener dismisses the popup on both success and error.
		@Override
		public void updateName(String name) {
			loadUpdateData(name, null);
			PopupWindowManager.getInstance().getWaitPopForCenter(mContext,
					getResources().getString(R.string.user_update_wait), new WaitPopView.IWaitPopCallBack() {
						@Override
						public void waitPopCallBack() {
							mSubmitHelper.stopRequest();
						}
					});
		}

		// Same flow as the file-path variant, but it decodes a drawable resource and has no
		// try/catch, so exceptions reach the caller.
		@Override
		public void updateUSer(int resId) {
			Bitmap bm = Util.optionsBitmap(mContext, resId, ScreenUtil.dip2px(mContext, 70), ScreenUtil.dip2px(mContext, 70));
			if (bm == null) {
				bm = BitmapFactory.decodeResource(getResources(), R.drawable.default_user_img);
			}
			mPicIv.setImageBitmap(bm);
			loadUpdateData(mNameTv.getText().toString().trim(), bm);
		}
	};

	public UserCentreView(Context context) {
		// Every constructor starts in the loading state right after the superclass setup.
		super(context);
		onLoadStart();
	}

	public UserCentreView(Context context, AttributeSet attrs) {
		super(context, attrs);
		onLoadStart();
	}

	public UserCentreView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		onLoadStart();
	}

	@Override
	public View getContentView() {
		// The load-state base shows or hides this container, the context_ly view from the inflated
		// layout.
		return findViewById(R.id.context_ly);
	}

	@Override
	public void initData() {
		// This helper serves only profile updates, and its own listener and parser handle their
		// replies. Profile loading uses mActivityHttpHelper instead.
		mSubmitHelper = new ActivityHttpHelper(new IUIDataListener() {
			@Override
			public void uiDataSuccess(Object obj) {
				try {
					ResultWrapper<UserInfo> wrapper = (ResultWrapper<UserInfo>) obj;
					// Code 1 means the update was accepted; any other code shows the server
					// message as a toast. The finally block closes the wait popup even when the
					// cast or updateInfo throws.
					if (wrapper.getCode() == 1) {
						updateInfo(wrapper.getData());
					} else {
						ToastUtil.showMidToast(mContext, wrapper.getMsg());
					}
				} catch (Exception e) {

				} finally {
					PopupWindowManager.getInstance().dismiss();
				}
			}

			@Override
			public void uiDataError(VolleyError error) {
				// Update failures are only logged, and the popup is closed so the user is not left
				// waiting.
				error.printStackTrace();
				PopupWindowManager.getInstance().dismiss();
			}

		}, new IAnalysisJson() {
			@Override
			public Object getData(String result) {
				// Parses the reply into the same ResultWrapper<UserInfo> shape that getData uses
				// for loading.
				return HttpUtil.dataSwitch(result,
						new TypeToken<ResultWrapper<UserInfo>>() {
						});
			}

		});
	}

	@Override
	public void initListener() {
		// Every view used here is looked up in initView, so initView must have run first or these
		// calls throw.
		mFansLy.setOnClickListener(this);
		mAttentionLy.setOnClickListener(this);
		mWriteTitle.setOnClickListener(this);
		mIssueLy.setOnClickListener(this);
		mPicIv.setOnClickListener(this);
		mMakeLy.setOnClickListener(this);
		mDataCountLy.setOnClickListener(this);
		mScriptNewRunLy.setOnClickListener(this);
		mLlyMyMessage.setOnClickListener(this);
		mTvVisitorRegister.setOnClickListener(this);
		mTvVisitorLogin.setOnClickListener(this);
		mPicIv2.setOnClickListener(this);
		// Settings opens on ripple completion rather than on a plain click, so the animation
		// finishes before the activity starts. RedPointEvent(3) is posted first.
		mSetRv.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {

			@Override
			public void onComplete(RippleView rippleView) {
				// 统计我的页面内的设置
				UMManager.getInstance().onEvent(mContext, "我的页面内的设置");
				EventBus.getDefault().post(new VipEvent.RedPointEvent(3));
				mContext.startActivity(new Intent(mContext,
						SettingActivity.class));
			}
		});
		mLlayYvip.setOnClickListener(this);

		/**
		 * VIP支付结果回来后刷新界面
		 */
		vipPayResultReceiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				loadData(0);
				EventBus.getDefault().post(new VipEvent.VipViewRefreshEvent());
			}
		};
		// Registered here and unregistered in onDetachedFromWindow only when it is non-null.
		vipPayResultReceiver.registerReceiver(getContext(), new IntentFilter(
				MyValues.getInstance().VIP_PAY_RESULT_RECEIVIER));

		mLlayNvip.setOnClickListener(this);
	}

	@Override
	public void initView() {
		// The layout is inflated into this view, so the findViewById calls below search the
		// inflated tree.
		LayoutInflater.from(mContext).inflate(R.layout.user_collect_view, this);
		mWriteLogo = (AuthorLogoImg) findViewById(R.id.write_logo);
		mPicIv = (ImageView) findViewById(R.id.user_pic_iv);
		mPicIv2 = (ImageView) findViewById(R.id.user_pic_iv2);
		settingIco = (ImageView) findViewById(R.id.setting_ico);
		mSetRv = (RippleView) findViewById(R.id.setting_rv);
		mNameTv = (TextView) findViewById(R.id.user_name_tv);
		mSignTv = (TextView) findViewById(R.id.user_sign_tv);
		mWriteTitle = (TextView) findViewById(R.id.user_vip_tv);
		mIssueTv = (TextView) findViewById(R.id.user_issue_tv);
		mFansTv = (TextView) findViewById(R.id.user_fans_tv);
		mAttentionLy = (AttentionNumView) findViewById(R.id.user_attention_ly);
		mIssueLy = (LinearLayout) findViewById(R.id.user_issue_ly);
		mFansLy = (LinearLayout) findViewById(R.id.user_fans_ly);
		mMakeLy = (RelativeLayout) findViewById(R.id.make_script_ly);
		mMakeLyRound = (LinearLayout) findViewById(R.id.img_left_round_mark);
		mDataCountLy = (LinearLayout) findViewById(R.id.script_data_count_ly);
		mScriptNewRunLy = (LinearLayout) findViewById(R.id.script_new_run_ly);
		mLlyMyMessage = (LinearLayout) findViewById(R.id.my_center_message);
		mLlayWriteBg = (LinearLayout) findViewById(R.id.llay_write_bg);
		mTvMyNewMessageNum = (TextView) findViewById(R.id.my_new_message_num);
		mLlayVisttorNot = (LinearLayout) findViewById(R.id.visitor_not);
		mLlayVisttorYes = (LinearLayout) findViewById(R.id.visitor_yes);
		mTvVisitorRegister = (TextView) findViewById(R.id.visitor_register);
		mTvVisitorLogin = (TextView) findViewById(R.id.visitor_login);

		mLlayYvip = (LinearLayout) findViewById(R.id.vip_isvip);
		mLlayNvip = (LinearLayout) findViewById(R.id.vip_novip);
		mTvRemainTime = (TextView) findViewById(R.id.vip_have_time);
	}

	private void showNewVersion() {
		// The static flag in the main activity chooses the red-dot settings icon over the plain
		// one.
		if (GunDamMainActivity.isNewVersion) {
			settingIco.setImageDrawable(mContext.getResources().getDrawable(
					R.drawable.set_red));
		} else {
			settingIco.setImageDrawable(mContext.getResources().getDrawable(
					R.drawable.set));
		}
	}

	@Override
	public void invalidateViews() {

	}

	@SuppressLint("NewApi")
	private void setInfo(UserInfo info) {
		// mInfo is stored first because the UCID, mAttentionLy.setInfo, later clicks and uploads
		// all read it.
		mInfo = info;
		LoginManager.getInstance().setUCID(mInfo.getUCID());

		ImageLoader.getInstance().displayImage(info.getHeadImgPath(), mPicIv,
				ImageLoaderManager.getDisplayImageOptions(R.drawable.default_user_img));
		mNameTv.setText(info.getNickName());
		mSignTv.setText(info.getPersonalInfo());
		mIssueTv.setText(String.valueOf(info.getReleaseTwitterCount()));
		mFansTv.setText(String.valueOf(info.getFansCount()));

		String remainTime;
		// A missing expiry time is shown as a fixed placeholder date instead of failing.
		if (info.getVIPExpireTime() == null) {
			remainTime = "0000-00-00";
		} else {
			remainTime = info.getVIPExpireTime();
		}
		mTvRemainTime.setText("到期时间：" + remainTime);

		ImageLoader.getInstance().displayImage(info.getIco(), mWriteLogo,
				ImageLoaderManager.getDisplayImageOptions(R.drawable.touming));
		mWriteLogo.init(info.getIco(), info.getAuthorTitle());
		mWriteTitle.setText(info.getAuthorTitle());
		
		

		// 游客模式
		if (!LoginManager.getInstance().isLoginV70()) {
			mLlayVisttorYes.setVisibility(View.VISIBLE);
			mLlayVisttorNot.setVisibility(View.GONE);
			mPicIv.setVisibility(View.GONE);
			mPicIv2.setVisibility(View.VISIBLE);

			mLlayNvip.setVisibility(View.VISIBLE);
			mLlayYvip.setVisibility(View.GONE);
		} else {
			mLlayVisttorNot.setVisibility(View.VISIBLE);
			mLlayVisttorYes.setVisibility(View.GONE);
			mPicIv.setVisibility(View.VISIBLE);
			mPicIv2.setVisibility(View.GONE);

			// 界面时刻判断vip
			if (info.getIsVip() == 1) {
				mLlayNvip.setVisibility(View.GONE);
				mLlayYvip.setVisibility(View.VISIBLE);
				//set vip
				Drawable drawable= getResources().getDrawable(R.drawable.vip_ico_member);  
				// setCompoundDrawables draws a drawable within its own bounds, so the bounds are
				// set to its minimum size first or nothing would be drawn.
				drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
				mNameTv.setCompoundDrawables(null, null, drawable, null);
			} else {
				mLlayNvip.setVisibility(View.VISIBLE);
				mLlayYvip.setVisibility(View.GONE);
				//set not vip
				Drawable drawable= getResources().getDrawable(R.drawable.vip_ico_member_gray);  
				drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
				mNameTv.setCompoundDrawables(null, null, drawable, null);
			}
		}

		// 更新我的消息
		String msg = LoginManager.getInstance().getMsgNum();
		// Only the exact string "0" hides the message count. Any other value is shown as is on the
		// bg_new background.
		if (msg.equals("0")) {
			mTvMyNewMessageNum.setVisibility(View.GONE);
		} else {
			mTvMyNewMessageNum.setVisibility(View.VISIBLE);
			mTvMyNewMessageNum.setText(msg);
			mTvMyNewMessageNum.setBackgroundResource(R.drawable.bg_new);
		}

		mAttentionLy.setInfo(mInfo);
		showNewVersion();
		// IfBind equal to 1 shows both the make-script entry and the data-count row; any other
		// value hides both.
		if (info.getIfBind() == 1) {
			mMakeLy.setVisibility(View.VISIBLE);
			mDataCountLy.setVisibility(View.VISIBLE);
		} else {
			mMakeLy.setVisibility(View.GONE);
			mDataCountLy.setVisibility(View.GONE);
		}

		// An authenticated user is stored as an author (1) in preferences. The author banner shows
		// only when the title is non-blank after trimming; non-authors store 0 and the banner is
		// hidden.
		if (info.getIfAuthentic() == 1) {
			if (info.getAuthorTitle() != null
					&& info.getAuthorTitle().trim().length() > 0) {
				mLlayWriteBg.setVisibility(View.VISIBLE);
			} else {
				mLlayWriteBg.setVisibility(View.GONE);
			}
			// 是否是作者
			SharepreferenceUtils.setSharePreferencesToInt(
					MyValues.getInstance().IF_IS_AUTHOR, 1);
		} else {
			mLlayWriteBg.setVisibility(View.GONE);
			// 是否是作者
			SharepreferenceUtils.setSharePreferencesToInt(
					MyValues.getInstance().IF_IS_AUTHOR, 0);
		}
		showGameLeftRedLogo(info);
	}

	/**
	 * 设置游戏数据的小红点
	 * 
	 * @param info
	 */
	public void showGameLeftRedLogo(UserInfo info) {
		// Only a positive notice count sets the IS_HAVE_NEW_GAME flag and shows the badge. With
		// zero, an existing badge and flag stay as they are until hideGameLeftRedLogo is called.
		if (info.getGameNoticeNum() > 0) {
			SharepreferenceUtils.setSharePreferencesToInt(
					MyValues.getInstance().IS_HAVE_NEW_GAME, 1);

			if (myLeftGameNum == null) {
				// The badge is created once and reused, so repeated calls do not stack badges on
				// mMakeLyRound.
				myLeftGameNum = new BadgeView(mContext, mMakeLyRound);
			}
			// An empty 20x20 badge gives a plain dot rather than a number.
			myLeftGameNum.setText("");
			myLeftGameNum.setWidth(20);
			myLeftGameNum.setHeight(20);
			myLeftGameNum.setBadgeMargin(10, 20);
			myLeftGameNum.show();
		}
	}

	/**
	 * 隐藏游戏数据小红点
	 */
	public void hideGameLeftRedLogo() {
		if (myLeftGameNum != null) {
			myLeftGameNum.hide();
		}
	}

	/**
	 * A null reply is ignored. When IsExistNickName is 0, the rename dialog reopens with the same
	 * callback and the duplicate-name toast is shown. Otherwise the head path, nickname and
	 * personal info are copied into mInfo, and the name is pushed to LoginManager.
	 */
	private void updateInfo(UserInfo info) {
		if (info != null) {
			if (info.getIsExistNickName() == 0) {
				DialogFatory.getInstance()
						.getUserUpdateNameDialog(mContext, mCallBack).show();
				ToastUtil.showMidToast(mContext,
						mContext.getString(R.string.user_update_duplica_name));
			} else {
				mInfo.setHeadImgPath(info.getHeadImgPath());
				mInfo.setNickName(info.getNickName());
				mInfo.setPersonalInfo(info.getPersonalInfo());
				mNameTv.setText(info.getNickName());
				LoginManager.getInstance().updatUserInfo(getContext(),
						mInfo.getNickName(), mInfo.getUserID());
				ToastUtil.showMidToast(mContext,
						mContext.getString(R.string.user_update_success));
			}
		}
	}

	@SuppressLint("NewApi")
	@Override
	public void onClick(View v) {
		// The cast runs before any id check, so every click requires the hosting context to be a
		// GunDamMainActivity.
		GunDamMainActivity mainActivity = (GunDamMainActivity) mContext;
		int id = v.getId();
		// Ids are compared in order and the first match wins. A tap on mWriteTitle matches but
		// does nothing.
		if (mDataCountLy.getId() == id) {
			mContext.startActivity(new Intent(mContext, DevelopersActivity.class));
		} else if (mIssueLy.getId() == id) {
			mContext.startActivity(new Intent(mContext, ReleasedActivity.class));
		} else if (mAttentionLy.getId() == id) {
			UMManager.getInstance().onEvent(mContext, "我的页面内的关注");
			IntentUtil.toAttentionListActivity(mContext);
		} else if (mFansLy.getId() == id) {
			// 统计我的页面内的粉丝
			UMManager.getInstance().onEvent(mContext, "我的页面内的粉丝");
			IntentUtil.toFansActivity(mainActivity);
		} else if (mPicIv.getId() == id) {
			// 统计我的页面内的头像
			UMManager.getInstance().onEvent(mContext, "我的页面内的头像");
			DialogFatory.getInstance()
					.getUserPicDialog(mContext, mInfo, mCallBack).show();
		} else if (mMakeLy.getId() == id) {
			// Passes the current game notice count from mInfo, so a profile must already be
			// loaded.
			IntentUtil.toMakedActivity(mContext, mInfo.getGameNoticeNum());
		} else if (mScriptNewRunLy.getId() == id) {
			// 统计我的页面最近运行
			UMManager.getInstance().onEvent(mContext, "我的页面最近运行");
			IntentUtil.toMyScriptActivity(mContext, 0);
		} else if (mTvVisitorRegister.getId() == id) {
			UMManager.getInstance().onEvent(mContext, "注册");
			IntentUtil.toLoginRegisterActivity(mContext, 1);
		} else if (mTvVisitorLogin.getId() == id) {
			UMManager.getInstance().onEvent(mContext, "登陆");
			IntentUtil.toLoginPhoneActivity(mContext, 1);
		} else if (mPicIv2.getId() == id) {
			IntentUtil.toLoginChangeActivity(mContext);
		} else if (mLlyMyMessage.getId() == id) {
			// Opening messages hides the badge, stores "0" under MsgNum and posts RedPointEvent(2)
			// after starting the activity.
			if (myRightUpNum != null) {
				myRightUpNum.hide();
			}
			// 统计我的页面内的消息
			UMManager.getInstance().onEvent(mContext, "我的页面内的消息");
			mTvMyNewMessageNum.setBackgroundDrawable(null);
			SharepreferenceUtils.setSharedPreferencesToString("MsgNum", "0");
			mContext.startActivity(new Intent(mContext, MyMessageActivity.class));
			EventBus.getDefault().post(new VipEvent.RedPointEvent(2));
		} else if (mLlayYvip.getId() == id) {
			// The VIP and non-VIP panels both switch the main activity to the same tab.
			mainActivity.SkipToMainAcitivityTab4View();
		} else if (mWriteTitle.getId() == id) {

		} else if (mLlayNvip.getId() == id) {
			mainActivity.SkipToMainAcitivityTab4View();
		}
	}

	/**
	 * Reads the "data" extra bitmap from the result and scales it to a 70dp square. It then shows
	 * and uploads it like the picker callbacks. Missing extras or a null bitmap end in the catch
	 * block.
	 */
	public void updateUserPic(Intent data) {
		try {
			Bundle extras = data.getExtras();
			Bitmap bm = (Bitmap) extras.get("data");
			bm = BitmapUtil.toSizeBitmap(bm, ScreenUtil.dip2px(mContext, 70), ScreenUtil.dip2px(mContext, 70));
			mPicIv.setImageBitmap(bm);
			loadUpdateData(mNameTv.getText().toString().trim(), bm);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Form parameters: UserID and UserInfo come from mInfo and NickName from the argument. Img is
	 * added only when a bitmap is given, so a rename sends no image. Without a loaded mInfo the
	 * exception is caught and nothing is sent.
	 */
	private void loadUpdateData(String name, Bitmap bm) {
		try {
			Map<String, String> params = new HashMap<String, String>();
			params.put("UserID", String.valueOf(mInfo.getUserID()));
			params.put("UserInfo", mInfo.getPersonalInfo());
			params.put("NickName", name);
			if (bm != null) {
				String str = BitmapUtil.convertIconToString(bm);
				params.put("Img", str);
			}
			String url = "http://app.example/api/UpdateUserInfo?"
					+ new BaseRequestInfo().toPrames();
			mSubmitHelper.sendPostRequest(mContext, url, params,
					MyValues.getInstance().TIME_OUT);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Registered on attach and unregistered on detach, so deletions are counted only while the
		// view is on screen.
		brUpDateIssueNums.registerReceiver(mContext, new IntentFilter(
				"action_refresh_delete_released_twitter"));
		// Page timing starts here and is closed by onPageEnd in onDetachedFromWindow.
		MobclickAgent.onPageStart(this.getClass().getSimpleName()); // 统计页面
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		brUpDateIssueNums.unregisterReceiver();
		if (vipPayResultReceiver != null)
			vipPayResultReceiver.unregisterReceiver();
		MobclickAgent.onPageEnd(this.getClass().getSimpleName());
	}

	/**
	 * 监听脚本删除发布数量更新操作
	 */
	BroadcastReceiver brUpDateIssueNums = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// Ignores the broadcast when no profile is loaded yet or the views have not been
			// found.
			if (mInfo == null || mIssueTv == null) {
				return;
			}
			// Each broadcast lowers the count by one, so 5 releases show 4 after one deletion.
			mInfo.setReleaseTwitterCount(mInfo.getReleaseTwitterCount() - 1);
			mIssueTv.setText(String.valueOf(mInfo.getReleaseTwitterCount()));
		}
	};

	@Override
	public Bundle onSaveInstance() {
		// Only the profile is saved. Once it is restored, loadData skips the loading state and
		// uiDataError keeps the content.
		Bundle bundle = new Bundle();
		bundle.putSerializable("user_info", mInfo);
		return bundle;
	}

	@Override
	public void onRestoreInstanceState(Bundle bundle) {
		mInfo = (UserInfo) bundle.getSerializable("user_info");
	}

	@Override
	public void uiDataError(VolleyError error) {
		error.printStackTrace();
		// The failure state appears only when nothing has loaded yet; a failed reload leaves the
		// last profile showing.
		if (mInfo == null) {
			onLoadFailed();
		}
	}

	@Override
	public void uiDataSuccess(Object obj) {
		try {
			ResultWrapper<UserInfo> wrapper = (ResultWrapper<UserInfo>) obj;
			// Any code other than 1, or null data, skips setInfo and leaves the load state to the
			// finally block.
			if (wrapper.getCode() == 1) {
				UserInfo info = wrapper.getData();
				if (info == null) {
					return;
				}
				setInfo(info);
				onLoadSuccess();
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// The finally block runs on every path, including the early return, so a request with
			// no profile ever loaded ends in the empty state. The visitor layout is reapplied even
			// when setInfo did not run.
			if (mInfo == null) {
				onLoadEmpty();
			}
			// 游客模式
			if (!LoginManager.getInstance().isLoginV70()) {
				mLlayVisttorYes.setVisibility(View.VISIBLE);
				mLlayVisttorNot.setVisibility(View.GONE);
				mPicIv.setVisibility(View.GONE);
				mPicIv2.setVisibility(View.VISIBLE);
			} else {
				mLlayVisttorNot.setVisibility(View.VISIBLE);
				mLlayVisttorYes.setVisibility(View.GONE);
				mPicIv.setVisibility(View.VISIBLE);
				mPicIv2.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Stays false until the first loadData call; that call sends no request.
	 */
	private boolean ifFirstRequestUser = false;

	@Override
	public void loadData(int pageIndex) {
		// The spinner shows only before any profile exists, so reloads keep the current content
		// visible.
		if (mInfo == null) {
			onLoadStart();
		}

		try {
			// The first call only sets the flag, and requests are sent from the second call on.
			// For example, two calls send exactly one request.
			if (ifFirstRequestUser ) {	
				UserCentreRequestInfo request = new UserCentreRequestInfo(
						LoginManager.getInstance().getUid());
				String url = "http://app.example/api/UserInfo?"
						+ request.toPrames();
				CLog.sysout("个人信息URL=" + url);
				// Loading uses mActivityHttpHelper rather than mSubmitHelper, so load replies
				// never pass through updateInfo.
				mActivityHttpHelper.sendGetRequest(mContext, url,
						MyValues.getInstance().TIME_OUT);
			}else{
				ifFirstRequestUser = true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public Object getData(String result) {
		// Parses the load reply into ResultWrapper<UserInfo>, which uiDataSuccess casts back.
		return HttpUtil.dataSwitch(result,
				new TypeToken<ResultWrapper<UserInfo>>() {
				});
	}

}
