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
 * Views of activity_one_yuan_bought.
 */
public abstract class ActivityOneYuanBoughtBinding extends ViewDataBinding {
  @NonNull
  public final com.drasalia.basecommonlib.widget.BaseActionBar actionBar;

  @NonNull
  public final com.zaldetec.kaifaban.guagua.view.BmDetailProgressNewButton idBpbItemDown;

  @NonNull
  public final com.zaldetec.kaifaban.guagua.view.modappinfo.BmAppInfoItemView itemAppInfo;

  @NonNull
  public final com.lanberix.assistant.databinding.ItemOneYuanVipGiftBinding itemGiftBlock;

  @NonNull
  public final android.widget.LinearLayout llParent;

  @NonNull
  public final com.lanberix.assistant.databinding.LayoutOneYuanBoughtFailBinding llParentFail;

  @NonNull
  public final android.widget.TextView tvUseHint;

  protected ActivityOneYuanBoughtBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      com.drasalia.basecommonlib.widget.BaseActionBar actionBar,
      com.zaldetec.kaifaban.guagua.view.BmDetailProgressNewButton idBpbItemDown,
      com.zaldetec.kaifaban.guagua.view.modappinfo.BmAppInfoItemView itemAppInfo,
      com.lanberix.assistant.databinding.ItemOneYuanVipGiftBinding itemGiftBlock,
      android.widget.LinearLayout llParent,
      com.lanberix.assistant.databinding.LayoutOneYuanBoughtFailBinding llParentFail,
      android.widget.TextView tvUseHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.idBpbItemDown = idBpbItemDown;
    this.itemAppInfo = itemAppInfo;
    this.itemGiftBlock = itemGiftBlock;
    this.llParent = llParent;
    this.llParentFail = llParentFail;
    this.tvUseHint = tvUseHint;
  }

  @NonNull
  public static ActivityOneYuanBoughtBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityOneYuanBoughtBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivityOneYuanBoughtBinding>inflate(inflater, R.layout.activity_one_yuan_bought, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOneYuanBoughtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityOneYuanBoughtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivityOneYuanBoughtBinding>inflate(inflater, R.layout.activity_one_yuan_bought, null, false, component);
  }

  public static ActivityOneYuanBoughtBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityOneYuanBoughtBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ActivityOneYuanBoughtBinding)bind(component, view, R.layout.activity_one_yuan_bought);
  }
}
