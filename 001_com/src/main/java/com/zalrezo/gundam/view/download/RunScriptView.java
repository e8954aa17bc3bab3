/*
 * Shows a script's download state as a centered label or a spinning loading image, and forwards
 * taps to download handling. initData either reuses a download already registered for the tweet's
 * script path or builds a new one. setDownloadInfo then gives that info to the display helper and
 * the click helper and asks the info to render itself. The inner DownloadButtonDisplayHelper maps
 * each state callback to showText or showImageView. It reads and writes the view's own mInfo
 * field, so the view and the helper share one download info. State broadcasts are only received
 * while the view is attached to a window.
 */
package com.zalrezo.gundam.view.download;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalrezo.gundam.R;
import com.zalrezo.gundam.download.DownloadCallBackImpl;
import com.zalrezo.gundam.download.DownloadClickHelper;
import com.zalrezo.gundam.model.ScriptDownloadInfo;
import com.zalrezo.gundam.model.ScriptPathInfo;
import com.zalrezo.gundam.model.TwitterInfo;
import com.zalrezo.gundam.model.request.ScriptRunTJRequestInfo;
import com.zalrezo.gundam.utils.MyValues;
import com.zalrezo.gundam.utils.SharepreferenceUtils;
import com.zalrezo.gundam.utils.Util;
import com.zalrezo.util.MD5Util;
import com.beltato.download.BaseDownloadOperate;
import com.beltato.download.BaseDownloadStateFactory;
import com.beltato.download.BaseDownloadWorker;
import com.beltato.download.abst.ADownloadDisplayHelper;
import com.beltato.download.intf.IDownloadView;
import com.beltato.download.kernel.BaseDownloadInfo;
import com.beltato.download.kernel.DownloadWorkerSupervisor;

public class RunScriptView extends FrameLayout implements
        IDownloadView<ScriptDownloadInfo>, View.OnClickListener
{
    protected ScriptDownloadInfo   mInfo;
    protected Context              mContext;

    /**
     * Both helpers take this view as their IDownloadView. The display helper stores nothing of its
     * own and works through RunScriptView.this.mInfo.
     */
    protected DownloadButtonDisplayHelper mDisplayHelper = new DownloadButtonDisplayHelper(
            this);
    // 对view的点击监听事件以及有的点击事件的处理的接口
    protected DownloadClickHelper  mClickHelper = new DownloadClickHelper(this);

    protected TextView             mTextView;
    protected ImageView            mImageView;

    /**
     * Loaded once in init and reused each time showImageView starts the spinner.
     */
    protected Animation            rotateAnimation;

    public RunScriptView(Context context)
    {
        super(context);
        init(context);
    }
    public RunScriptView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init(context);
    }

    public RunScriptView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        init(context);
    }

    protected void init(Context context)
    {
        mContext = context;
        mTextView = new TextView(context);
        mImageView = new ImageView(mContext);
        mImageView.setVisibility(View.GONE);
        // One shared LayoutParams centers both children on top of each other. The show methods
        // keep only one of them visible at a time.
        LayoutParams layoutParams = new LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;

        rotateAnimation = AnimationUtils.loadAnimation(mContext,
                R.anim.downing_animation);

        mTextView.setTextColor(Color.WHITE);
        // showText and showImageView fetch the children as getChildAt(0) and getChildAt(1), so the
        // text must be added before the image.
        addView(mTextView, layoutParams);
        addView(mImageView, layoutParams);

        setOnClickListener(this);
    }

    @Override
    protected void onAttachedToWindow()
    {
        // The receiver is registered on attach and unregistered on detach. A view that is off the
        // window gets no state updates and does not stay registered.
        mDisplayHelper.registerDownloadReceiver();
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow()
    {
        mDisplayHelper.unregisterDownloadReceiver();
        super.onDetachedFromWindow();
    }

    @Override
    public void onClick(View v)
    {
        // The script name is stored under FLOAT_SCRIPT_NAME before the click is handled, so it is
        // saved whichever action the click leads to.
        SharepreferenceUtils.setSharedPreferencesToString(
                MyValues.getInstance().FLOAT_SCRIPT_NAME, mInfo.getScriptName());
        mInfo.onClick(mClickHelper);
    }

    @Override
    public void cancel()
    {
        BaseDownloadOperate.cancelDownloadTask(getContext(), mInfo);
    }

    @Override
    public boolean checkDownloadState(ScriptDownloadInfo info)
    {
        // Two infos match when their identifications are equal. The result is false when no info
        // is set yet, and also when the argument or the current identification is null, because
        // the resulting exception is caught.
        boolean isSameDownload = false;
        try
        {
            if (mInfo != null)
            {
                isSameDownload = mInfo.getIdentification().equals(
                        info.getIdentification());
            }

        } catch (Exception e)
        {
            e.printStackTrace();
        }
        return isSameDownload;
    }

    @Override
    public ScriptDownloadInfo getDownloadInfo()
    {
        return mInfo;
    }

    @Override
    public BaseDownloadStateFactory.State getState()
    {
        return mInfo.getState().getState();
    }

    @Override
    public void pause()
    {
        BaseDownloadOperate.pauseDownloadTask(getContext(), mInfo);
    }

    @Override
    public void setDownloadInfo(ScriptDownloadInfo info)
    {
        // The info is stored and handed to both helpers before display runs, so every callback
        // fired by display already sees the new info.
        mInfo = info;
        mDisplayHelper.setDownloadInfo(info);
        mClickHelper.setDownloadInfo(info);
        // 处理显示
        mInfo.display(mDisplayHelper);
    }

    /**
     * 显示文本
     * @param text
     */
    protected void showText(String text)
    {
        TextView textView = (TextView) getChildAt(0);
        ImageView imageView = (ImageView) getChildAt(1);
        // Clearing the animation stops the spinner before the image is hidden. The orange button
        // background then replaces the white one set by showImageView.
        imageView.clearAnimation();
        textView.setText(text);
        textView.setVisibility(View.VISIBLE);
        imageView.setVisibility(View.GONE);
        this.setBackgroundDrawable(getResources().getDrawable(R.drawable.addcon_btn_orange));
    }

    /**
     * 显示图片
     */
    protected void showImageView()
    {

        // Connecting and downloading callbacks can repeat. This guard stops them from resetting
        // the image and restarting the rotation while the spinner is already showing.
        if (this.mImageView.getVisibility() != View.VISIBLE)
        {
            TextView textView = (TextView) getChildAt(0);
            ImageView imageView = (ImageView) getChildAt(1);
            imageView.setImageResource(R.drawable.down_loading);
            imageView.setAnimation(rotateAnimation);
            imageView.setVisibility(View.VISIBLE);
            textView.setVisibility(View.GONE);
            setBackgroundColor(Color.WHITE);
        }
    }

    /**
     * Translates download state callbacks into the button's look: a spinner while connecting or
     * downloading, "运行" for new, none and finished, and "重试" after a failure.
     */
    public class DownloadButtonDisplayHelper extends
            ADownloadDisplayHelper<ScriptDownloadInfo>
    {
        private IDownloadView<ScriptDownloadInfo> mDownloadView;

        public DownloadButtonDisplayHelper(
                IDownloadView<ScriptDownloadInfo> downloadView)
        {
            super(downloadView);
            mDownloadView = downloadView;
        }

        @Override
        public ScriptDownloadInfo getDownloadInfo()
        {
            return RunScriptView.this.mInfo;
        }

        /**
         * The canceling, paused, pausing and wait callbacks change nothing, so the previous text
         * or spinner stays on screen.
         */
        @Override
        public void onDownloadCancelingDisplay()
        {
        }

        @Override
        public void onDownloadConnectDisplay()
        {
            showImageView();
        }

        @Override
        public void onDownloadFailedDisplay()
        {

            try
            {
                // On failure, the info the worker supervisor holds for this URL is fetched. Both
                // the zip under SCRIPT_ZIP_ROOT and the extracted folder under SCRIPT_FILE_PATH
                // with the same save name are then deleted, so a retry starts from nothing. If any
                // step throws, for example when no info is held for the URL, the deletion is
                // skipped but the retry label is still shown.
                ScriptDownloadInfo downloadInfo = (ScriptDownloadInfo) DownloadWorkerSupervisor
                        .getDownloadInfo(RunScriptView.this.mInfo.getUrl());
                String SaveString = ScriptPathInfo.SCRIPT_ZIP_ROOT
                        + downloadInfo.getSaveName();
                String FileString = ScriptPathInfo.SCRIPT_FILE_PATH
                        + downloadInfo.getSaveName();
                Util.DeleteFolder(FileString);
                Util.DeleteFolder(SaveString);
            } catch (Exception e)
            {
                e.printStackTrace();
            }
            showText("重试");
        }

        @Override
        public void onDownloadNewDisplay()
        {
            showText("运行");
        }

        @Override
        public void onDownloadNoneDisplay()
        {
            showText("运行");
        }

        @Override
        public void onDownloadPausedDisplay()
        {

        }

        @Override
        public void onDownloadPausingDisplay()
        {
        }

        @Override
        public void onDownloadWaitDisplay()
        {
        }

        @Override
        public void onDownloadedDisplay()
        {
            showText("运行");
        }

        @Override
        public void onDownloadingDisplay()
        {
            showImageView();
        }

        @Override
        public void setDownloadInfo(ScriptDownloadInfo info)
        {
            // Writes the outer field directly, so a new info set through the helper is also what
            // the view uses for clicks, pause and cancel.
            RunScriptView.this.mInfo = info;
        }
    }

    public void initData(TwitterInfo twitterInfo)
    {
        // An info already known for this script path is reused so the button reflects a running or
        // finished download. If the lookup throws, the method returns without displaying anything.
        // A null twitterInfo skips the lookup and redisplays the current mInfo, if there is one.
        if (twitterInfo != null && twitterInfo != null)
        {
            try
            {
                BaseDownloadInfo info = BaseDownloadOperate.getDownloadInfo(
                        mContext, twitterInfo.getScriptPath());
                if (info != null)
                {
                    mInfo = (ScriptDownloadInfo) info;
                } else
                {
                    mInfo = createDownload(twitterInfo);
                }

            } catch (Exception e)
            {
                e.printStackTrace();
                return;
            }
        }
        if (mInfo != null)
        {
            setDownloadInfo(mInfo);
        }
    }

    private ScriptDownloadInfo createDownload(TwitterInfo twitterInfo)
    {
        ScriptDownloadInfo info = new ScriptDownloadInfo();

        // The script path serves as both the identification and the URL. Two views for the same
        // path therefore match in checkDownloadState and share one task.
        info.setIdentification(twitterInfo.getScriptPath());
        info.setScriptName(twitterInfo.getScriptName());

        info.setUrl(twitterInfo.getScriptPath());
        info.setSaveDir(ScriptPathInfo.SCRIPT_ZIP_ROOT);
        // Naming the zip after the MD5 of the path gives each script path a fixed file in
        // SCRIPT_ZIP_ROOT. A later download of the same path reuses that name.
        info.setSaveName(MD5Util.MD5(twitterInfo.getScriptPath()) + ".zip");
        info.setDownloadWorkerClassName(BaseDownloadWorker.class);
        info.setCallBack(new DownloadCallBackImpl());
        // The tweet is wrapped in a request object carried by the info, alongside the callback
        // that receives worker events.
        info.setInfo(new ScriptRunTJRequestInfo(twitterInfo));

        return info;
    }

}
