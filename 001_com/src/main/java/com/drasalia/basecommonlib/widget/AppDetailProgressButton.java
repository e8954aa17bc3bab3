package com.drasalia.basecommonlib.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.drasalia.basecommonlib.download.interfaces.IUpdateDownloadButton;
import com.drasalia.downframework.data.entity.AppInfo;

/**
 * 详情页下载按钮：按下载记录显示 下载 / 进度 / 继续 / 安装 / 更新 / 打开，下载中画出进度
 */
public class AppDetailProgressButton extends AppCompatTextView implements IUpdateDownloadButton {
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String downString = "下载";
    private boolean noAppScript;
    private long progress;
    private long total;
    private boolean downloading;

    public AppDetailProgressButton(Context context) {
        this(context, null);
    }

    public AppDetailProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        progressPaint.setColor(Color.parseColor("#6600B6EC"));
    }

    /**
     * 未下载时显示的文字
     */
    public void setDownString(String downString) {
        this.downString = downString;
    }

    /**
     * 没有脚本版时为 true
     */
    public void isNoAppScript(boolean noAppScript) {
        this.noAppScript = noAppScript;
    }

    public void setProgress(long progress) {
        this.progress = progress;
        invalidate();
    }

    public void updateProgress(long progress) {
        setProgress(progress);
        if (downloading && total > 0) {
            setText((progress * 100 / total) + "%");
        }
    }

    /**
     * 按记录刷新文字与进度
     */
    @Override
    public void updateStatus(AppInfo info) {
        if (info == null) {
            return;
        }
        total = info.getFileLength();
        progress = info.getProgress();
        setText(info);
    }

    public void setText(AppInfo info) {
        downloading = false;
        if (info.getAppstatus() == 1) {
            setText("打开");
        } else if (info.getState() == 0 || info.getState() == 1) {
            setText("等待中");
        } else if (info.getState() == 2) {
            downloading = true;
            setText(total > 0 ? (progress * 100 / total) + "%" : "下载中");
        } else if (info.getState() == 4) {
            setText("继续");
        } else if (info.getState() == 3 || info.getState() == 6) {
            setText("重试");
        } else if (info.getState() == 5) {
            setText("安装");
        } else if (info.getState() == 7 || info.getAppstatus() == 2) {
            setText("更新");
        } else {
            setText(downString);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (downloading && total > 0) {
            float width = getWidth() * Math.min(1f, progress / (float) total);
            canvas.drawRect(0, 0, width, getHeight(), progressPaint);
        }
        super.onDraw(canvas);
    }
}
