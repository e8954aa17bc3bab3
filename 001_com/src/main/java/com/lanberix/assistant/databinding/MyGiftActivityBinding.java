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
 * Views of my_gift_activity.
 */
public abstract class MyGiftActivityBinding extends ViewDataBinding {
  @NonNull
  public final com.drasalia.basecommonlib.widget.BaseActionBar actionBar;

  @NonNull
  public final androidx.viewpager.widget.ViewPager giftViewPager;

  @NonNull
  public final net.lucode.hackware.magicindicator.MagicIndicator magicIndicatorGift;

  protected MyGiftActivityBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      com.drasalia.basecommonlib.widget.BaseActionBar actionBar,
      androidx.viewpager.widget.ViewPager giftViewPager,
      net.lucode.hackware.magicindicator.MagicIndicator magicIndicatorGift) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.giftViewPager = giftViewPager;
    this.magicIndicatorGift = magicIndicatorGift;
  }

  @NonNull
  public static MyGiftActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MyGiftActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<MyGiftActivityBinding>inflate(inflater, R.layout.my_gift_activity, root, attachToRoot, component);
  }

  @NonNull
  public static MyGiftActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MyGiftActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<MyGiftActivityBinding>inflate(inflater, R.layout.my_gift_activity, null, false, component);
  }

  public static MyGiftActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static MyGiftActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (MyGiftActivityBinding)bind(component, view, R.layout.my_gift_activity);
  }
}
