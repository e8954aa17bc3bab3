/*
 * A TextView that shows an error message for a download. The message comes either from a
 * DownloadApkInfo passed to setInfo or from "root_error_action" broadcasts received while the view
 * is attached to a window. The receiver is registered in onAttachedToWindow and unregistered in
 * onDetachedFromWindow, so broadcasts only change the text during that span.
 */
package com.zalrezo.gundam.view.download;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.zalrezo.gundam.R;
import com.zalrezo.gundam.application.BaseApplication;
import com.zalrezo.gundam.download.DownloadStatueEnum;
import com.zalrezo.gundam.model.DownloadApkInfo;
import com.beltato.core.basecontent.receiver.BroadcastReceiver;

public class RootDownloadErrorView extends TextView
{
    public RootDownloadErrorView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        initListener();
    }

    public RootDownloadErrorView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initListener();
    }

    public RootDownloadErrorView(Context context)
    {
        super(context);
        initListener();
    }

    private void initListener()
    {
       
    }

    public BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver()
    {

        @Override
        public void onReceive(Context context, Intent intent)
        {
            // Status 2 shows the retry text and status 1 shows the download-failure text. A
            // missing extra reads as 0, and 0 or any other value leaves the text and visibility
            // unchanged.
            int status = intent.getIntExtra("root_error_key", 0);
            if (status == 2)
            {
                setText(BaseApplication.getInstance().getString(R.string.network_quest_retry));
                setVisibility(View.VISIBLE);
            } else if (status == 1)
            {
                setText(BaseApplication.getInstance().getString(R.string.check_version_download_failure));
                setVisibility(View.VISIBLE);
            } else
            {
                if (status == 1)
                {
                    setVisibility(View.INVISIBLE);
                }
            }
        }

    };

    protected void onAttachedToWindow()
    {
        mBroadcastReceiver.registerReceiver(getContext(), new IntentFilter("root_error_action"));
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow()
    {
        mBroadcastReceiver.unregisterReceiver();
        super.onDetachedFromWindow();
    }

    public void setInfo(DownloadApkInfo entity)
    {
        // Only FAILED status shows the retry text. A null entity or any other status hides the
        // view but keeps its space, since INVISIBLE views still take part in layout.
        if (entity != null && entity.getDownloadStatue().equals(DownloadStatueEnum.FAILED))
        {
            setVisibility(View.VISIBLE);
            setText(BaseApplication.getInstance().getString(R.string.network_quest_retry));
        } else
        {
            setVisibility(View.INVISIBLE);
        }
    }

}
