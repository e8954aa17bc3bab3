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
 * Views of fragment_rebate_apply_record.
 */
public abstract class FragmentRebateApplyRecordBinding extends ViewDataBinding {
  protected FragmentRebateApplyRecordBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentRebateApplyRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentRebateApplyRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<FragmentRebateApplyRecordBinding>inflate(inflater, R.layout.fragment_rebate_apply_record, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRebateApplyRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentRebateApplyRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<FragmentRebateApplyRecordBinding>inflate(inflater, R.layout.fragment_rebate_apply_record, null, false, component);
  }

  public static FragmentRebateApplyRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentRebateApplyRecordBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (FragmentRebateApplyRecordBinding)bind(component, view, R.layout.fragment_rebate_apply_record);
  }
}
