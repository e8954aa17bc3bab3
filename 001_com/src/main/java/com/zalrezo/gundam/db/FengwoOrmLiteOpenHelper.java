/*
 * A static block adds DownloadApkInfo and PushInfo to DAO_CLASS_LIST once, when the class loads,
 * before any helper is constructed.
 */
package com.zalrezo.gundam.db;

import android.content.Context;

import com.zalrezo.gundam.model.DownloadApkInfo;
import com.zalrezo.gundam.model.PushInfo;
import com.beltato.core.utils.db.OrmLiteOpenHelper;

public class FengwoOrmLiteOpenHelper extends OrmLiteOpenHelper {
	static {
		DAO_CLASS_LIST.add(DownloadApkInfo.class);
		DAO_CLASS_LIST.add(PushInfo.class);
	}

	public FengwoOrmLiteOpenHelper(Context context) {
		super(context);
	}

}
