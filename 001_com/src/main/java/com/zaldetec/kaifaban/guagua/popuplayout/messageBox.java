package com.zaldetec.kaifaban.guagua.popuplayout;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Build;
import android.view.WindowManager;

/**
 * 悬浮在其它应用之上的是/否对话框
 */
public class messageBox {
	public static void YesNo(Activity activity, String title, String msg, String yes, DialogInterface.OnClickListener yesClick,
							 String no, DialogInterface.OnClickListener noClick) {
		AlertDialog dialog = new AlertDialog.Builder(activity).setTitle(title).setMessage(msg)
				.setPositiveButton(yes, yesClick).setNegativeButton(no, noClick).create();
		dialog.getWindow().setType(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
				? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
		dialog.show();
	}
}
