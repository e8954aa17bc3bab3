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
 * Views of fragment_rebate_apply_record_old.
 */
public abstract class FragmentRebateApplyRecordOldBinding extends ViewDataBinding {
  protected FragmentRebateApplyRecordOldBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentRebateApplyRecordOldBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentRebateApplyRecordOldBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<FragmentRebateApplyRecordOldBinding>inflate(inflater, R.layout.fragment_rebate_apply_record_old, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRebateApplyRecordOldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentRebateApplyRecordOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<FragmentRebateApplyRecordOldBinding>inflate(inflater, R.layout.fragment_rebate_apply_record_old, null, false, component);
  }

  public static FragmentRebateApplyRecordOldBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentRebateApplyRecordOldBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (FragmentRebateApplyRecordOldBinding)bind(component, view, R.layout.fragment_rebate_apply_record_old);
  }
}
