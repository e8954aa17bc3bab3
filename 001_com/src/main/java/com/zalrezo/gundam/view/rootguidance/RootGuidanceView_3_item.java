/*
 * A list row for one root tool: it inflates its layout, keeps references to the icon, name,
 * description and download view, and setInfo fills them from a RootGuistanceResultInfo. init runs
 * in both constructors, so the child fields are set before setInfo can be called.
 */
package com.zalrezo.gundam.view.rootguidance;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalrezo.gundam.R;
import com.zalrezo.gundam.model.RootGuistanceResultInfo;
import com.zalrezo.gundam.view.rootguidance.RootApkDownView;
import com.zalrezo.gundam.fengwoscript.manager.GlideManager;

public class RootGuidanceView_3_item extends RelativeLayout {

  private ImageView rootApkImage;

  private TextView rootApkName;

  private TextView rootApkContent;

  private RootApkDownView rootApkDownView;

  public RootGuidanceView_3_item(Context context) {
    super(context);
    init();
  }

  public RootGuidanceView_3_item(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  private void init() {
    // Inflates straight into this RelativeLayout; findViewById then searches the new children, so
    // the IDs must be in root_guidance_3_item_view.
    LayoutInflater.from(getContext()).inflate(R.layout.root_guidance_3_item_view, this);
    rootApkImage = (ImageView) findViewById(R.id.root_king);
    rootApkName = (TextView) findViewById(R.id.game_name_king);
    rootApkContent = (TextView) findViewById(R.id.game_content_king);
    rootApkDownView = (RootApkDownView) findViewById(R.id.root_apk_003);
  }

  /**
   * 设置下载APK信息
   */
  public void setInfo(RootGuistanceResultInfo resultInfo) {
    Log.d("DEV_USER", "-------------------" + resultInfo.getAppIco());
    // Loads the icon URL through GlideManager, with game_image_default passed as the placeholder
    // image.
    GlideManager.glide(getContext(),this.rootApkImage,resultInfo.getAppIco(),R.drawable.game_image_default);
    rootApkName.setText(resultInfo.getAppName());
    this.rootApkContent.setText(resultInfo.getRemark());
    // Hands the whole info object to the download view, which takes over what the download control
    // shows.
    this.rootApkDownView.setInfo(resultInfo);
  }
}
