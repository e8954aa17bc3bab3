/*
 * Download button view: a text label drawn over a progress bar inside an inflated layout. Each
 * constructor reads an initial status from the BmProgressButton attributes, then inflates the
 * layout and sets bar visibility and text colour for that status. Afterwards, setText(AppInfo),
 * also reached through updateStatus, maps an app's install status or download state to a label,
 * text colour, background and percentage. Clicks are attached to the root layout through
 * setOnButtonListener.
 */
package com.zaldetec.kaifaban.guagua.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lanberix.assistant.R;
import com.drasalia.basecommonlib.download.interfaces.IUpdateDownloadButton;
import com.drasalia.basecommonlib.utils.TDBuilder;
import com.drasalia.downframework.data.entity.AppInfo;

public class BmDetailProgressNewButton extends FrameLayout implements IUpdateDownloadButton {
    private int status;
    private TextView button;
    private ProgressBar progressBar;
    private Context mContext;
    public String mType;
    private FrameLayout rootView;
    /**
     * Default label. setDownString replaces it, and it is used for download state -1 when mType is
     * empty and for state 8.
     */
    private String downString = "下载";

    public void setDownString(String downString) {
        this.downString = downString;
    }

    public void setAutoSize(boolean autoSize) {
        isAutoSize = autoSize;
    }

    private boolean isAutoSize = false;

    public BmDetailProgressNewButton(Context context) {
        super(context);
        // getAttrs must run before initViews, because initViews chooses its layout setup from the
        // status that getAttrs reads.
        getAttrs(context, null);
        initViews(context);
    }

    public BmDetailProgressNewButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        getAttrs(context, attrs);
        initViews(context);
    }

    public BmDetailProgressNewButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        getAttrs(context, attrs);
        initViews(context);
    }

    private void getAttrs(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BmProgressButton);
        // first attribute of BmProgressButton holds the initial status
        status = typedArray.getInteger(0, 0);
        // The TypedArray is recycled right after its single value is read, so it is not used again
        // here.
        typedArray.recycle();
    }


    public void setType(String type) {
        this.mType = type;
    }

    private void initViews(Context context) {
        inflate(context, R.layout.bm_view_progress_newbutton, this);
        button = findViewById(R.id.id_btn_progressButton_button);
        progressBar = findViewById(R.id.id_pb_progressButton_progressBar);
        rootView = findViewById(R.id.probtn_rootview);
        mContext = context;

        // Statuses -1, 0, 1 and 3 to 6 hide the bar and make the text white, and status 2 shows
        // the bar. Status 7 and unlisted values keep the layout's defaults.
        switch (status) {
            case -1:
                progressBar.setVisibility(View.GONE);
                button.setTextColor(getResources().getColor(R.color.color_ffffff));
                break;
            case 0:  //等待
                progressBar.setVisibility(View.GONE);
                button.setTextColor(getResources().getColor(R.color.color_ffffff));
                break;
            case 1: //暂停
                progressBar.setVisibility(View.GONE);
                button.setTextColor(getResources().getColor(R.color.color_ffffff));
                break;
            case 2: //下载中
                progressBar.setVisibility(View.VISIBLE);
                break;
            case 3: //下载失败，重新下载
                progressBar.setVisibility(View.GONE);
                button.setTextColor(getResources().getColor(R.color.color_ffffff));
                break;
            case 4: //继续下载
                progressBar.setVisibility(View.GONE);
                button.setTextColor(getResources().getColor(R.color.color_ffffff));
                break;
            case 5: //安装
                progressBar.setVisibility(View.GONE);
                button.setTextColor(getResources().getColor(R.color.color_ffffff));
                break;
            case 6: //重试
                progressBar.setVisibility(View.GONE);
                button.setTextColor(getResources().getColor(R.color.color_ffffff));
                break;
            case 7:    //升级
                break;
            default:
                break;
        }
    }

    /**
     * Only stores the value: the setup switch in initViews is not rerun, so the view's look does
     * not change here.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public void setText(CharSequence text) {
        button.setText(text);
    }

    public void setTextColor(int color) {
        button.setTextColor(color);
    }

    public void setProgress(int progress) {
        progressBar.setProgress(progress);
    }


    public void setText(AppInfo info) {
        if (info == null) return;
        // The percentage is computed as progress*100/length, so 300 of 1200 gives 25. A length of
        // zero or less gives 0 rather than dividing by zero.
        int progress = info.getFileLength() > 0 ? (int) (info.getProgress() * 100 / info.getFileLength()) : 0;
        final int appstatus = info.getAppstatus();
        // Install statuses 1, 2, 4, 5 and 6 take priority over the download state. Any other
        // appstatus falls through to the state switch below.
        if (appstatus == 1) {
            // Status 1 leaves the bar's visibility as it was, unlike the other install statuses,
            // which hide it.
            setStyle(getResources().getString(R.string.string_download_success)
                    , progress, Color.parseColor("#ffffff"));
            setBackgroundResource(R.drawable.bm_selector_button_newblue1);
        } else if (appstatus == 2) {  //已安装
            progressBar.setVisibility(View.GONE);
            setStyle("启动", progress, Color.parseColor("#ffffff"));
            setBackgroundResource(R.drawable.bm_selector_button_newgreen);
        } else if (appstatus == 4) { //开始玩
            progressBar.setVisibility(View.GONE);
            setStyle("开始玩", progress, Color.parseColor("#ffffff"));
            setBackgroundResource(R.drawable.bm_selector_button_newblue1);
        } else if (appstatus == 5) {  //预约
            progressBar.setVisibility(View.GONE);
            setStyle("预约", progress, Color.parseColor("#ffffff"));
            // These backgrounds come from a different module's resource class than the other
            // branches.
            setBackgroundResource(com.zalrezo.gundam.R.drawable.bm_shape_bg_color_ff7f2c_r14);
        } else if (appstatus == 6) {   //已预约
            progressBar.setVisibility(View.GONE);
            setStyle("已预约", progress, Color.parseColor("#ffffff"));
            setBackgroundResource(com.zalrezo.gundam.R.drawable.bm_shape_bg_color_c4c4c4_r14);
        } else { // Download
            switch (info.getState()) {
                case -1:
                    progressBar.setVisibility(View.GONE);
                    // With no type set, the label comes from downString and a TDBuilder event is
                    // logged with the app name each time this state is rendered. With a type set,
                    // the label is fixed and no event is sent.
                    if (TextUtils.isEmpty(mType)) {
                        setStyle(downString, progress, Color.parseColor("#ffffff"));
                        setBackgroundResource(R.drawable.bm_selector_button_newblue1);
                        TDBuilder.onEvent(mContext, "游戏-下载", info.getAppname());
                    } else {
                        setStyle("下载", progress, Color.parseColor("#ffffff"));
                        setBackgroundResource(R.drawable.bm_selector_button_newblue1);
                    }
                    break;
                case 0:  //等待
                    progressBar.setVisibility(View.GONE);
                    setStyle("等待", progress, Color.parseColor("#ffffff"));
                    setBackgroundResource(R.drawable.bm_selector_button_newblue_white);
                    break;
                case 1: //暂停
                    progressBar.setVisibility(View.GONE);
                    setStyle("暂停", progress, Color.parseColor("#ffffff"));
                    setBackgroundResource(R.drawable.bm_selector_button_newblue_white);
                    break;
                case 2: //下载中
                    progressBar.setVisibility(View.VISIBLE);
                    // The label is the computed percentage plus a percent sign, e.g. 42 becomes "42%".
                    setStyle(progress + "%", progress, Color.parseColor("#ffffff"));
                    setBackgroundResource(R.drawable.bm_selector_button_newblue_white);
                    break;
                case 3: //下载失败，重新下载
                // States 3 and 6 share the retry label and background.
                case 6:
                    progressBar.setVisibility(View.GONE);
                    setStyle("重试", progress, Color.parseColor("#ffffff"));
                    setBackgroundResource(R.drawable.bm_selector_button_newblue_white);
                    break;
                case 4: //继续下载
                    // The bar stays visible in state 4, so the progress reached so far shows
                    // behind the continue label.
                    progressBar.setVisibility(View.VISIBLE);
                    setStyle("继续", progress, Color.parseColor("#ffffff"));
                    setBackgroundResource(R.drawable.bm_selector_button_newblue_white);
                    break;
                case 5: //安装
                    progressBar.setVisibility(View.GONE);
                    setStyle("安装", progress, Color.parseColor("#ffffff"));
                    setBackgroundResource(R.drawable.bm_selector_button_newblue1);
                    break;
                case 7:    //升级
                    progressBar.setVisibility(View.GONE);
                    setStyle("更新", progress, Color.parseColor("#ffffff"));
                    setBackgroundResource(R.drawable.bm_selector_button_newblue1);
                    break;
                case 8:  //默认
                    progressBar.setVisibility(View.GONE);
                    setStyle(downString, progress, Color.parseColor("#ffffff"));
                    setBackgroundResource(R.drawable.bm_selector_button_newblue1);
                    break;
                case 9:
                    progressBar.setVisibility(View.GONE);
                    setStyle("校验", progress, Color.parseColor("#ffffff"));
                    setBackgroundResource(R.drawable.bm_selector_button_newblue1);
                    break;
                // Unknown states leave the label, bar and background as they were.
                default:
                    break;
            }
        }


    }

    /**
     * Colour, text and progress are applied together. The progress is set even when the bar is
     * hidden, so it is already current if the bar is shown later.
     */
    private void setStyle(String text, int progress, int textColor) {
        setTextColor(textColor);
        setText(text);
        setProgress(progress);
    }


    /**
     * The value goes straight to the bar after an int cast, without the percentage conversion that
     * setText(AppInfo) applies.
     */
    public void updateProgress(long progress) {
        if (progressBar != null) {
            progressBar.setProgress((int) progress);
        }
    }

    public void setTextSize(int textSize) {
        button.setTextSize(textSize);
    }

    @Override
    public void updateStatus(AppInfo info) {
        // Entry point from the download interface; all rendering goes through setText(AppInfo),
        // which ignores null.
        setText(info);
    }

    public void setProgressBarVisibility(int visibility) {
        progressBar.setVisibility(visibility);
    }

    public void setOnButtonListener(OnClickListener listener) {
        // A null listener is ignored, so any listener already set stays. Clicks are handled by the
        // root layout, not the inner TextView.
        if (listener != null)
            rootView.setOnClickListener(listener);
    }
}
