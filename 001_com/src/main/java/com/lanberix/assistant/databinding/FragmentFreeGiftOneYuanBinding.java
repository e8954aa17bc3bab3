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
 * Views of fragment_free_gift_one_yuan.
 */
public abstract class FragmentFreeGiftOneYuanBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;

  @NonNull
  public final android.widget.TextView tvImmediatelyBecomeVip;

  protected FragmentFreeGiftOneYuanBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout,
      android.widget.TextView tvImmediatelyBecomeVip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tvImmediatelyBecomeVip = tvImmediatelyBecomeVip;
  }

  @NonNull
  public static FragmentFreeGiftOneYuanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentFreeGiftOneYuanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<FragmentFreeGiftOneYuanBinding>inflate(inflater, R.layout.fragment_free_gift_one_yuan, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFreeGiftOneYuanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentFreeGiftOneYuanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<FragmentFreeGiftOneYuanBinding>inflate(inflater, R.layout.fragment_free_gift_one_yuan, null, false, component);
  }

  public static FragmentFreeGiftOneYuanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentFreeGiftOneYuanBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (FragmentFreeGiftOneYuanBinding)bind(component, view, R.layout.fragment_free_gift_one_yuan);
  }
}
