/*
 * Receives a broadcast and only writes an info log entry under the tag "fff". It reads nothing
 * from the intent and starts nothing.
 */
package com.zalrezo.gundam.receiver;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.beltato.core.basecontent.receiver.BroadcastReceiver;

public class PayHomeReceiver extends BroadcastReceiver
{
	@Override
	public void onReceive(Context context, Intent intent)
	{
		Log.i("fff", "咚咚咚");
	}
}
