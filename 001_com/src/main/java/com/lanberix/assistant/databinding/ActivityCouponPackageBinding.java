package com.lanberix.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanberix.assistant.R;
import com.zaldetec.kaifaban.guagua.activity.bt.vm.CouponPackageVM;

/**
 * Views of activity_coupon_package.
 */
public abstract class ActivityCouponPackageBinding extends ViewDataBinding {
  @NonNull
  public final com.drasalia.basecommonlib.widget.BaseActionBar actionBar;

  @NonNull
  public final net.lucode.hackware.magicindicator.MagicIndicator magicIndicator;

  @NonNull
  public final android.widget.TextView txtBuyCard;

  @NonNull
  public final android.view.View viewCard;

  @NonNull
  public final androidx.viewpager.widget.ViewPager viewPager;

  @Bindable
  protected CouponPackageVM mViewModel;

  protected ActivityCouponPackageBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      com.drasalia.basecommonlib.widget.BaseActionBar actionBar,
      net.lucode.hackware.magicindicator.MagicIndicator magicIndicator,
      android.widget.TextView txtBuyCard,
      android.view.View viewCard,
      androidx.viewpager.widget.ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.magicIndicator = magicIndicator;
    this.txtBuyCard = txtBuyCard;
    this.viewCard = viewCard;
    this.viewPager = viewPager;
  }

  public abstract void setViewModel(@Nullable CouponPackageVM viewModel);

  @Nullable
  public CouponPackageVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityCouponPackageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCouponPackageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivityCouponPackageBinding>inflate(inflater, R.layout.activity_coupon_package, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCouponPackageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCouponPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivityCouponPackageBinding>inflate(inflater, R.layout.activity_coupon_package, null, false, component);
  }

  public static ActivityCouponPackageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityCouponPackageBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ActivityCouponPackageBinding)bind(component, view, R.layout.activity_coupon_package);
  }
}
