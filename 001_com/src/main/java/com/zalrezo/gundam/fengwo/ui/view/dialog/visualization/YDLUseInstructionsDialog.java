package com.zalrezo.gundam.fengwo.ui.view.dialog.visualization;

import android.content.Context;

/**
 * 远程画面的使用说明: 即 fengwo.ui.view.dialog.YDLUseInstructionsDialog(静态 showDialog/dismissDialog 同它)
 */
public class YDLUseInstructionsDialog extends com.zalrezo.gundam.fengwo.ui.view.dialog.YDLUseInstructionsDialog {

    public YDLUseInstructionsDialog(Context context) {
        super(context);
    }
}
