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
 * Views of fragment_zero_yuan_zone.
 */
public abstract class FragmentZeroYuanZoneBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout flTabContainer;

  @NonNull
  public final android.widget.FrameLayout fragmentContainer;

  @NonNull
  public final android.widget.LinearLayout llParent;

  @NonNull
  public final android.widget.TextView tvTabFirst;

  @NonNull
  public final android.widget.TextView tvTabFourth;

  @NonNull
  public final android.widget.TextView tvTabSecond;

  @NonNull
  public final android.widget.TextView tvTabThird;

  protected FragmentZeroYuanZoneBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout flTabContainer,
      android.widget.FrameLayout fragmentContainer,
      android.widget.LinearLayout llParent,
      android.widget.TextView tvTabFirst,
      android.widget.TextView tvTabFourth,
      android.widget.TextView tvTabSecond,
      android.widget.TextView tvTabThird) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flTabContainer = flTabContainer;
    this.fragmentContainer = fragmentContainer;
    this.llParent = llParent;
    this.tvTabFirst = tvTabFirst;
    this.tvTabFourth = tvTabFourth;
    this.tvTabSecond = tvTabSecond;
    this.tvTabThird = tvTabThird;
  }

  @NonNull
  public static FragmentZeroYuanZoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentZeroYuanZoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<FragmentZeroYuanZoneBinding>inflate(inflater, R.layout.fragment_zero_yuan_zone, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentZeroYuanZoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentZeroYuanZoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<FragmentZeroYuanZoneBinding>inflate(inflater, R.layout.fragment_zero_yuan_zone, null, false, component);
  }

  public static FragmentZeroYuanZoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentZeroYuanZoneBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (FragmentZeroYuanZoneBinding)bind(component, view, R.layout.fragment_zero_yuan_zone);
  }
}
