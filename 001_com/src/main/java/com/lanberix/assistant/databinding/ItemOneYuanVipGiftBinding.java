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
 * Views of item_one_yuan_vip_gift.
 */
public abstract class ItemOneYuanVipGiftBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout llGiftCode;

  @NonNull
  public final android.widget.TextView tvGiftClosingDate;

  @NonNull
  public final android.widget.TextView tvGiftCode;

  @NonNull
  public final android.widget.TextView tvGiftCodeCopy;

  @NonNull
  public final android.widget.TextView tvGiftContent;

  @NonNull
  public final android.widget.TextView tvGiftName;

  @NonNull
  public final android.widget.TextView tvPrice;

  protected ItemOneYuanVipGiftBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout llGiftCode,
      android.widget.TextView tvGiftClosingDate,
      android.widget.TextView tvGiftCode,
      android.widget.TextView tvGiftCodeCopy,
      android.widget.TextView tvGiftContent,
      android.widget.TextView tvGiftName,
      android.widget.TextView tvPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llGiftCode = llGiftCode;
    this.tvGiftClosingDate = tvGiftClosingDate;
    this.tvGiftCode = tvGiftCode;
    this.tvGiftCodeCopy = tvGiftCodeCopy;
    this.tvGiftContent = tvGiftContent;
    this.tvGiftName = tvGiftName;
    this.tvPrice = tvPrice;
  }

  @NonNull
  public static ItemOneYuanVipGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemOneYuanVipGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ItemOneYuanVipGiftBinding>inflate(inflater, R.layout.item_one_yuan_vip_gift, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOneYuanVipGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemOneYuanVipGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ItemOneYuanVipGiftBinding>inflate(inflater, R.layout.item_one_yuan_vip_gift, null, false, component);
  }

  public static ItemOneYuanVipGiftBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemOneYuanVipGiftBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ItemOneYuanVipGiftBinding)bind(component, view, R.layout.item_one_yuan_vip_gift);
  }
}
