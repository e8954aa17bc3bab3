package com.lanberix.assistant.cloudphone.ui.activity.payorder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.lanberix.assistant.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PurchaseCloudPhoneActivity_ViewBinding implements Unbinder {
  private PurchaseCloudPhoneActivity target;

  private View ivAddView;

  private View ivSubView;

  private View llExpandView;

  private View tvConnectCustomView;

  @UiThread
  public PurchaseCloudPhoneActivity_ViewBinding(PurchaseCloudPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PurchaseCloudPhoneActivity_ViewBinding(final PurchaseCloudPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_expand, "field 'expandLl' and method 'onClick'");
    target.expandLl = Utils.castView(view, R.id.ll_expand, "field 'expandLl'", LinearLayout.class);
    llExpandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.modelRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_model_level, "field 'modelRecyclerView'", RecyclerView.class);
    target.mCycleRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_cycle, "field 'mCycleRecyclerView'", RecyclerView.class);
    target.costTextView = Utils.findRequiredViewAsType(source, R.id.tv_cost, "field 'costTextView'", TextView.class);
    target.numberTextView = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'numberTextView'", TextView.class);
    target.devicesCountTv = Utils.findRequiredViewAsType(source, R.id.tv_devices_count, "field 'devicesCountTv'", TextView.class);
    target.payTextView = Utils.findRequiredViewAsType(source, R.id.textview_pay, "field 'payTextView'", TextView.class);
    target.costNumLinearLayout = Utils.findRequiredViewAsType(source, R.id.ll_num, "field 'costNumLinearLayout'", LinearLayout.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout_buy, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.notofyLl = Utils.findRequiredViewAsType(source, R.id.ll_notify, "field 'notofyLl'", LinearLayout.class);
    target.modelLl = Utils.findRequiredViewAsType(source, R.id.ll_model, "field 'modelLl'", LinearLayout.class);
    target.buyNumberTv = Utils.findRequiredViewAsType(source, R.id.tv_buy_number, "field 'buyNumberTv'", TextView.class);
    target.expandArrowIv = Utils.findRequiredViewAsType(source, R.id.iv_expand_arrow, "field 'expandArrowIv'", ImageView.class);
    target.expandTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_expand_title, "field 'expandTitleTv'", TextView.class);
    target.titleTextView1 = Utils.findRequiredViewAsType(source, R.id.tv_title_1, "field 'titleTextView1'", TextView.class);
    target.rvPayChannelRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_pay_channel, "field 'rvPayChannelRecyclerView'", RecyclerView.class);
    target.cbQrcode = Utils.findRequiredViewAsType(source, R.id.cb_qrcode, "field 'cbQrcode'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.iv_add, "method 'onClick'");
    ivAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sub, "method 'onClick'");
    ivSubView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_connect_custom, "method 'onClick'");
    tvConnectCustomView = view;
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
    PurchaseCloudPhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.expandLl = null;
    target.modelRecyclerView = null;
    target.mCycleRecyclerView = null;
    target.costTextView = null;
    target.numberTextView = null;
    target.devicesCountTv = null;
    target.payTextView = null;
    target.costNumLinearLayout = null;
    target.mSmartRefreshLayout = null;
    target.notofyLl = null;
    target.modelLl = null;
    target.buyNumberTv = null;
    target.expandArrowIv = null;
    target.expandTitleTv = null;
    target.titleTextView1 = null;
    target.rvPayChannelRecyclerView = null;
    target.cbQrcode = null;

    ivAddView.setOnClickListener(null);
    ivAddView = null;
    ivSubView.setOnClickListener(null);
    ivSubView = null;
    llExpandView.setOnClickListener(null);
    llExpandView = null;
    tvConnectCustomView.setOnClickListener(null);
    tvConnectCustomView = null;
  }
}
