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
 * Views of dialog_gift_cdk.
 */
public abstract class DialogGiftCdkBinding extends ViewDataBinding {
  protected DialogGiftCdkBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DialogGiftCdkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogGiftCdkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<DialogGiftCdkBinding>inflate(inflater, R.layout.dialog_gift_cdk, root, attachToRoot, component);
  }

  @NonNull
  public static DialogGiftCdkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogGiftCdkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<DialogGiftCdkBinding>inflate(inflater, R.layout.dialog_gift_cdk, null, false, component);
  }

  public static DialogGiftCdkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DialogGiftCdkBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (DialogGiftCdkBinding)bind(component, view, R.layout.dialog_gift_cdk);
  }
}
