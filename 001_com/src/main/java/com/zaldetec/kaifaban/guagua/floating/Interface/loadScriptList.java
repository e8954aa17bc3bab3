package com.zaldetec.kaifaban.guagua.floating.Interface;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zalrezo.gundam.R;
import com.example.arouter.log.ALog;
import com.zaldetec.kaifaban.guagua.Ones;
import com.zaldetec.kaifaban.guagua.Util;
import com.zaldetec.kaifaban.guagua.floating.FloatingInterface1;
import com.zaldetec.kaifaban.guagua.floating.FloatingShow;
import com.drasalia.basecommonlib.entity.DataObject;
import com.drasalia.basecommonlib.entity.ScriptBean;
import com.drasalia.basecommonlib.http.BmRequestClient;
import com.drasalia.basecommonlib.rx.RxScheduler;
import com.drasalia.basecommonlib.utils.MD5Util;

import java.util.ArrayList;
import java.util.Map;

/**
 * 悬浮窗大窗口里的脚本列表：向服务器取当前游戏可用的脚本，列在 list2 里，点选后由大窗口校验权限并加载
 */
public class loadScriptList {
	/** 旧版脚本列表(每行一个脚本名)，请求失败时为空 */
	public static String mScriptList = "";
	/** 脚本详情列表，请求失败时为 null */
	public static ArrayList<ScriptBean> mScritpDetailsList = null;
	/** 竖版设置的页 */
	public static int mPortait = 0;

	/**
	 * 请求脚本列表，结果以 arg1=101 发给 handler
	 */
	public static void loadScript_new(final Handler handler) {
		Map<String, Object> param = MD5Util.getPublicParams();
		param.put("packageName", Ones.packageName);
		param.put("pageNum", 1);
		param.put("pageSize", 50);
		BmRequestClient.getInstance().getUserApi().getRecentScriptList(param)
				.compose(RxScheduler.FlowableIoOnMain())
				.subscribe(data -> send(handler, data), throwable -> {
					ALog.i("脚本列表加载失败：" + throwable.getMessage());
					send(handler, null);
				});
	}

	private static void send(Handler handler, DataObject<ArrayList<ScriptBean>> data) {
		if (data != null && data.getStatus() == 1) {
			mScritpDetailsList = data.getContent() == null ? new ArrayList<>() : data.getContent();
		} else {
			mScritpDetailsList = null;
		}
		Message msg = handler.obtainMessage();
		msg.arg1 = 101;
		handler.sendMessage(msg);
	}

	/**
	 * 旧版列表：每行一个脚本名
	 */
	public static void load(Handler handler, View view, Context context) {
		LinearLayout list = newList(view, context);
		for (final String name : mScriptList.split("\r\n")) {
			if (TextUtils.isEmpty(name)) {
				continue;
			}
			TextView row = newRow(context, name);
			row.setOnClickListener(v -> {
				FloatingInterface1 fi = FloatingShow.bigWindow.interface1;
				fi.mScriptName = name;
				fi.mScriptTitle = name;
				Ones.gcName = name;
				fi.loadScriptInfo();
			});
			list.addView(row);
		}
	}

	/**
	 * 列出脚本详情。Ones.scriptLoad 为 true 时(应用里刚运行了脚本)，直接选中标题为 Ones.scriptTitle 的脚本
	 */
	public static void load_new(Handler handler, View view, Context context) {
		LinearLayout list = newList(view, context);
		ScriptBean auto = null;
		for (final ScriptBean bean : mScritpDetailsList) {
			String fee = bean.getFeeState() == 1 ? "VIP" : bean.getFeeState() == 2 ? "SVIP" : bean.getFeeState() == 4 ? "CIP" : "免费";
			TextView row = newRow(context, bean.getScriptName() + "  [" + fee + "]\n" + (bean.getGameName() == null ? "" : bean.getGameName()));
			row.setTag(bean.getId());
			row.setOnClickListener(v -> selScript(bean));
			list.addView(row);
			if (Ones.scriptLoad && auto == null && TextUtils.equals(bean.getScriptName(), Ones.scriptTitle)) {
				auto = bean;
			}
		}
		if (mScritpDetailsList.isEmpty()) {
			list.addView(newRow(context, "暂无脚本"));
		}
		if (auto != null) {
			Ones.scriptLoad = false;
			selScript(auto);
		}
	}

	/**
	 * 选中脚本：把脚本信息交给大窗口，再校验权限并加载
	 */
	private static void selScript(ScriptBean bean) {
		if (FloatingShow.bigWindow == null || FloatingShow.bigWindow.interface1 == null) {
			Util.toastMsg("悬浮窗未创建");
			return;
		}
		FloatingInterface1 fi = FloatingShow.bigWindow.interface1;
		fi.mGameName = bean.getGameName() == null ? "" : bean.getGameName();
		fi.mScriptName = bean.getScriptName();
		fi.mScriptTitle = bean.getScriptName();
		fi.mScriptUrl = bean.getScriptUrl() == null ? "" : bean.getScriptUrl();
		fi.mAdminName = bean.getUsername() == null ? "" : bean.getUsername();
		fi.mAdminNick = bean.getNickname() == null ? "" : bean.getNickname();
		fi.mScriptID = String.valueOf(bean.getId());
		fi.mScriptFee = bean.getFeeState();
		fi.mAuthorId = (int) bean.getUserId();
		fi.isBuyScript = bean.getBuyIsOrNot() == 1;
		fi.isBuyAloneScript = bean.getMonthCardPrice() > 0;
		fi.monthCardPriceStr = bean.getMonthCardPriceStr() == null ? "" : bean.getMonthCardPriceStr();
		fi.scriptEndTime = bean.getScriptEndTime() == null ? "" : bean.getScriptEndTime();
		fi.mTrialTime = bean.getTrialTime();
		Ones.gcName = fi.mScriptName;
		fi.loadScriptInfo();
	}

	private static LinearLayout newList(View view, Context context) {
		ScrollView sv = view.findViewById(R.id.list2);
		sv.removeAllViews();
		LinearLayout list = new LinearLayout(context);
		list.setOrientation(LinearLayout.VERTICAL);
		sv.addView(list);
		return list;
	}

	private static TextView newRow(Context context, String text) {
		TextView row = new TextView(context);
		row.setText(text);
		row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
		int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
		row.setPadding(pad, pad, pad, pad);
		return row;
	}

	/**
	 * 竖版设置完成
	 */
	public static void showPortait(int index) {
		mPortait = index;
	}
}
