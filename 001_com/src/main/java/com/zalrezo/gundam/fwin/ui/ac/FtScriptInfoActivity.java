package com.zalrezo.gundam.fwin.ui.ac;

import android.content.Context;
import android.content.Intent;

import com.zalrezo.gundam.fengwoscript.bean.SZScriptInfo;

public class FtScriptInfoActivity {

    public static void toFtScriptInfoActivity(Context context, SZScriptInfo dataEntity) {
        Intent intent = new Intent(context, FtScriptInfoActivity.class);
        intent.putExtra(SZScriptInfo.class.getName(), dataEntity);
        // NEW_TASK lets callers start this from a non-Activity context, such as a service or
        // overlay.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

}
