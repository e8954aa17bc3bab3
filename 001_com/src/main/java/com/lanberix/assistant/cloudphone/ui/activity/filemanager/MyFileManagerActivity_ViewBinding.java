package com.lanberix.assistant.cloudphone.ui.activity.filemanager;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.lanberix.assistant.R;
import net.lucode.hackware.magicindicator.MagicIndicator;

public class MyFileManagerActivity_ViewBinding implements Unbinder {
  private MyFileManagerActivity target;

  private View tvFileMenuView;

  private View tvAppManagerView;

  private View tvFileUploadRecordView;

  private View btClearView;

  private View tvCloudPhoneSelectView;

  @UiThread
  public MyFileManagerActivity_ViewBinding(MyFileManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyFileManagerActivity_ViewBinding(final MyFileManagerActivity target, View source) {
    this.target = target;

    View view;
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.app_install_magic_indicator, "field 'mIndicator'", MagicIndicator.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.app_install_viewpager, "field 'mViewpager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_cloud_phone_select, "field 'tvCloudPhoneSelect' and method 'onViewClicked'");
    target.tvCloudPhoneSelect = Utils.castView(view, R.id.tv_cloud_phone_select, "field 'tvCloudPhoneSelect'", TextView.class);
    tvCloudPhoneSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.diskEnableSizeTv = Utils.findRequiredViewAsType(source, R.id.tv_enable_size, "field 'diskEnableSizeTv'", TextView.class);
    target.diskTotalSizeTv = Utils.findRequiredViewAsType(source, R.id.tv_total_size, "field 'diskTotalSizeTv'", TextView.class);
    target.diskProgressBar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'diskProgressBar'", ProgressBar.class);
    target.fileControlFaceLl = Utils.findRequiredViewAsType(source, R.id.ll_file_face, "field 'fileControlFaceLl'", LinearLayout.class);
    target.spaceView = Utils.findRequiredViewAsType(source, R.id.view, "field 'spaceView'", View.class);
    view = Utils.findRequiredView(source, R.id.tv_file_menu, "method 'onViewClicked'");
    tvFileMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_app_manager, "method 'onViewClicked'");
    tvAppManagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_file_upload_record, "method 'onViewClicked'");
    tvFileUploadRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_clear, "method 'onViewClicked'");
    btClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFileManagerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIndicator = null;
    target.mViewpager = null;
    target.tvCloudPhoneSelect = null;
    target.diskEnableSizeTv = null;
    target.diskTotalSizeTv = null;
    target.diskProgressBar = null;
    target.fileControlFaceLl = null;
    target.spaceView = null;

    tvFileMenuView.setOnClickListener(null);
    tvFileMenuView = null;
    tvAppManagerView.setOnClickListener(null);
    tvAppManagerView = null;
    tvFileUploadRecordView.setOnClickListener(null);
    tvFileUploadRecordView = null;
    btClearView.setOnClickListener(null);
    btClearView = null;
    tvCloudPhoneSelectView.setOnClickListener(null);
    tvCloudPhoneSelectView = null;
  }
}
