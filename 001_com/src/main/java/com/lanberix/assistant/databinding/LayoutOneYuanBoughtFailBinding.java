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
 * Views of layout_one_yuan_bought_fail.
 */
public abstract class LayoutOneYuanBoughtFailBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvBoughtFailBmb;

  @NonNull
  public final android.widget.TextView tvBoughtFailTips;

  protected LayoutOneYuanBoughtFailBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvBoughtFailBmb,
      android.widget.TextView tvBoughtFailTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvBoughtFailBmb = tvBoughtFailBmb;
    this.tvBoughtFailTips = tvBoughtFailTips;
  }

  @NonNull
  public static LayoutOneYuanBoughtFailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutOneYuanBoughtFailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<LayoutOneYuanBoughtFailBinding>inflate(inflater, R.layout.layout_one_yuan_bought_fail, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutOneYuanBoughtFailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutOneYuanBoughtFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<LayoutOneYuanBoughtFailBinding>inflate(inflater, R.layout.layout_one_yuan_bought_fail, null, false, component);
  }

  public static LayoutOneYuanBoughtFailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutOneYuanBoughtFailBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (LayoutOneYuanBoughtFailBinding)bind(component, view, R.layout.layout_one_yuan_bought_fail);
  }
}
