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
 * Views of recycle_item_rebate_apply.
 */
public abstract class RecycleItemRebateApplyBinding extends ViewDataBinding {
  protected RecycleItemRebateApplyBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static RecycleItemRebateApplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RecycleItemRebateApplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<RecycleItemRebateApplyBinding>inflate(inflater, R.layout.recycle_item_rebate_apply, root, attachToRoot, component);
  }

  @NonNull
  public static RecycleItemRebateApplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RecycleItemRebateApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<RecycleItemRebateApplyBinding>inflate(inflater, R.layout.recycle_item_rebate_apply, null, false, component);
  }

  public static RecycleItemRebateApplyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static RecycleItemRebateApplyBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (RecycleItemRebateApplyBinding)bind(component, view, R.layout.recycle_item_rebate_apply);
  }
}
