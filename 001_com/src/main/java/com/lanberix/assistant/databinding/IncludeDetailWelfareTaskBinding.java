package com.lanberix.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanberix.assistant.R;

/**
 * Views of include_detail_welfare_task (vouchers and welfare row of the app detail page).
 */
public abstract class IncludeDetailWelfareTaskBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView btnReceive;

  @NonNull
  public final android.widget.LinearLayout llAbnormalWelfare;

  @NonNull
  public final android.widget.LinearLayout llVouchers;

  @NonNull
  public final android.widget.LinearLayout llVouchersTimeTask;

  @NonNull
  public final android.widget.TextView tvAbnormalWelfare;

  @NonNull
  public final android.widget.TextView tvVouchersCount;

  @NonNull
  public final android.view.View viewInterval;

  protected IncludeDetailWelfareTaskBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView btnReceive,
      android.widget.LinearLayout llAbnormalWelfare,
      android.widget.LinearLayout llVouchers,
      android.widget.LinearLayout llVouchersTimeTask,
      android.widget.TextView tvAbnormalWelfare,
      android.widget.TextView tvVouchersCount,
      android.view.View viewInterval) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnReceive = btnReceive;
    this.llAbnormalWelfare = llAbnormalWelfare;
    this.llVouchers = llVouchers;
    this.llVouchersTimeTask = llVouchersTimeTask;
    this.tvAbnormalWelfare = tvAbnormalWelfare;
    this.tvVouchersCount = tvVouchersCount;
    this.viewInterval = viewInterval;
  }

  @NonNull
  public static IncludeDetailWelfareTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncludeDetailWelfareTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<IncludeDetailWelfareTaskBinding>inflate(inflater, R.layout.include_detail_welfare_task, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeDetailWelfareTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncludeDetailWelfareTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<IncludeDetailWelfareTaskBinding>inflate(inflater, R.layout.include_detail_welfare_task, null, false, component);
  }

  public static IncludeDetailWelfareTaskBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static IncludeDetailWelfareTaskBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (IncludeDetailWelfareTaskBinding)bind(component, view, R.layout.include_detail_welfare_task);
  }
}
