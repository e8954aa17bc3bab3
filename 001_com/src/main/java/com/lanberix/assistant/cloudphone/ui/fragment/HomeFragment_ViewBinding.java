package com.lanberix.assistant.cloudphone.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.lanberix.assistant.R;
import com.shehuan.statusview.StatusView;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  private View ivHomeCustomerView;

  private View ivRefreshView;

  private View ivHomeDeviceCustomView;

  private View view2131298128;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    target.mStatusView = Utils.findRequiredViewAsType(source, R.id.status_view_home, "field 'mStatusView'", StatusView.class);
    target.phoneIndexTv = Utils.findRequiredViewAsType(source, R.id.tv_phone_index, "field 'phoneIndexTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_refresh, "field 'refreshIv' and method 'onClick'");
    target.refreshIv = Utils.castView(view, R.id.iv_refresh, "field 'refreshIv'", ImageView.class);
    ivRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.allDevicesTv = Utils.findRequiredViewAsType(source, R.id.tv_all_devices, "field 'allDevicesTv'", TextView.class);
    target.phoneSingleRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_single, "field 'phoneSingleRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_home_customer, "method 'onClick'");
    ivHomeCustomerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_home_device_custom, "method 'onClick'");
    ivHomeDeviceCustomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131298128, "method 'onClick'");
    view2131298128 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStatusView = null;
    target.phoneIndexTv = null;
    target.refreshIv = null;
    target.allDevicesTv = null;
    target.phoneSingleRecyclerView = null;

    ivHomeCustomerView.setOnClickListener(null);
    ivHomeCustomerView = null;
    ivRefreshView.setOnClickListener(null);
    ivRefreshView = null;
    ivHomeDeviceCustomView.setOnClickListener(null);
    ivHomeDeviceCustomView = null;
    view2131298128.setOnClickListener(null);
    view2131298128 = null;
  }
}
