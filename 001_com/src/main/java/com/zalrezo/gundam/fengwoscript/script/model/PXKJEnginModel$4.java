package com.zalrezo.gundam.fengwoscript.script.model;

import android.util.Log;

import com.zalrezo.gundam.utils.CLog;
import com.zalrezo.gundam.utils.SharepreferenceUtils;

class PXKJEnginModel$4 extends Thread {

    final PXKJEnginModel this$0;

    PXKJEnginModel$4(PXKJEnginModel this$0, String threadName) {
        super(threadName);
        this.this$0 = this$0;
    }

    @Override
    public void run() {
        super.run();
        // Reset first so that a stop from an earlier run does not end this loop at once.
        this$0.keepFindLoop = true;
        int nWidth = SharepreferenceUtils.getSharedPreferencesToInt("pxkj_screen_height_key", 0);
        int nHeight = SharepreferenceUtils.getSharedPreferencesToInt("pxkj_screen_width_key", 0);
        CLog.i(PXKJEnginModel.class.getSimpleName(),"height:"+nHeight+",widht:"+nWidth);
        this$0.SetScreenScale(nHeight,nWidth);
        int[] pX = new int[2];
        this$0.mqAuxiliary.KeepCapture(false);
        // Runs until keepFindLoop is cleared. Messages go out only when the stored point changes.
        while (this$0.keepFindLoop) {
            boolean bFound = this$0.FindMultiColor(nHeight,nWidth,pX);
            if (bFound)
            {
                Log.i("ONEJUMP","真的有找到@@@@@");
                // nWidth/1080 is integer division: 1080 to 2159 gives an offset of 60, below 1080
                // gives 0, and 2160 gives 120.
                if (this$0.pointX!=pX[0] || this$0.pointY!=pX[1] + (int)(60f*(nWidth/1080))){
                    this$0.pointX = pX[0];
                    //按屏幕宽度下移一段偏移
                    this$0.pointY = pX[1] + (int)(60f*(nWidth/1080));
                    this$0.handler.sendEmptyMessage(1);
                }

            }else{
                Log.i("ONEJUMP","真的没有找到@@@@@");
                // The point fields start at 0, so the first miss always posts message 2.
                if (this$0.pointX!=-1 || this$0.pointY!=-1){
                    this$0.pointX = -1;
                    this$0.pointY = -1;
                    this$0.handler.sendEmptyMessage(2);
                }
            }
        }
    }

}
