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
 * Views of activity_rebate_gift_code.
 */
public abstract class ActivityRebateGiftCodeBinding extends ViewDataBinding {
  protected ActivityRebateGiftCodeBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityRebateGiftCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRebateGiftCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivityRebateGiftCodeBinding>inflate(inflater, R.layout.activity_rebate_gift_code, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRebateGiftCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRebateGiftCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivityRebateGiftCodeBinding>inflate(inflater, R.layout.activity_rebate_gift_code, null, false, component);
  }

  public static ActivityRebateGiftCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityRebateGiftCodeBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ActivityRebateGiftCodeBinding)bind(component, view, R.layout.activity_rebate_gift_code);
  }
}
