/*
 * Routes a received broadcast by login state. A user who is not logged in is sent to the login
 * screen. A logged-in user gets a home-result intent aimed at WXPayEntryActivity, which is started
 * from the application context.
 */
package com.zalrezo.gundam.receiver;

import android.content.Context;
import android.content.Intent;

import com.zalrezo.gundam.application.BaseApplication;
import com.zalrezo.gundam.manager.LoginManager;
import com.zalrezo.gundam.utils.IntentUtil;
import com.zalrezo.gundam.wxapi.WXPayEntryActivity;
import com.beltato.core.basecontent.receiver.BroadcastReceiver;

public class PayReceiver extends BroadcastReceiver
{
	@Override
	public void onReceive(Context context, Intent intent)
	{
		if (!LoginManager.getInstance().isLogin())
		{
			IntentUtil.toLoginChangeActivity(BaseApplication
					.getInstance());
		} else
		{
			Intent intentHome = IntentUtil.toHomeResutIntent(
					BaseApplication.getInstance(), WXPayEntryActivity.class);
			// The extra is keyed by the target class's simple name, so WXPayEntryActivity must
			// read it under that same key.
			intentHome.putExtra(
					WXPayEntryActivity.class.getSimpleName(), "开通");
			BaseApplication.getInstance().startActivity(
					intentHome);
		}

	}
}
