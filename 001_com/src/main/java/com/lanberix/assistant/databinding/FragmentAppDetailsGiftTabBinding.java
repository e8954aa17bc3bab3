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
 * Views of fragment_app_details_gift_tab.
 */
public abstract class FragmentAppDetailsGiftTabBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout frameLayout;

  @NonNull
  public final android.widget.LinearLayout linearOrdinaryGift;

  @NonNull
  public final android.widget.LinearLayout linearRechargeGift;

  @NonNull
  public final android.widget.TextView tvOrdinaryGift;

  @NonNull
  public final android.widget.TextView tvOrdinaryGiftCount;

  @NonNull
  public final android.widget.TextView tvRechargeGift;

  @NonNull
  public final android.widget.TextView tvRechargeGiftCount;

  @NonNull
  public final android.view.View viewLineOne;

  protected FragmentAppDetailsGiftTabBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout frameLayout,
      android.widget.LinearLayout linearOrdinaryGift,
      android.widget.LinearLayout linearRechargeGift,
      android.widget.TextView tvOrdinaryGift,
      android.widget.TextView tvOrdinaryGiftCount,
      android.widget.TextView tvRechargeGift,
      android.widget.TextView tvRechargeGiftCount,
      android.view.View viewLineOne) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
    this.linearOrdinaryGift = linearOrdinaryGift;
    this.linearRechargeGift = linearRechargeGift;
    this.tvOrdinaryGift = tvOrdinaryGift;
    this.tvOrdinaryGiftCount = tvOrdinaryGiftCount;
    this.tvRechargeGift = tvRechargeGift;
    this.tvRechargeGiftCount = tvRechargeGiftCount;
    this.viewLineOne = viewLineOne;
  }

  @NonNull
  public static FragmentAppDetailsGiftTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAppDetailsGiftTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<FragmentAppDetailsGiftTabBinding>inflate(inflater, R.layout.fragment_app_details_gift_tab, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAppDetailsGiftTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAppDetailsGiftTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<FragmentAppDetailsGiftTabBinding>inflate(inflater, R.layout.fragment_app_details_gift_tab, null, false, component);
  }

  public static FragmentAppDetailsGiftTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentAppDetailsGiftTabBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (FragmentAppDetailsGiftTabBinding)bind(component, view, R.layout.fragment_app_details_gift_tab);
  }
}
