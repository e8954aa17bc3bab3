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
 * Views of activity_game_mod, filled in by ActivityGameModBindingImpl.
 */
public abstract class ActivityGameModBinding extends ViewDataBinding {
  @NonNull
  public final com.drasalia.basecommonlib.view.actionbar.BamenActionBar actionBar;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;

  protected ActivityGameModBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      com.drasalia.basecommonlib.view.actionbar.BamenActionBar actionBar,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static ActivityGameModBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityGameModBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivityGameModBinding>inflate(inflater, R.layout.activity_game_mod, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGameModBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityGameModBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivityGameModBinding>inflate(inflater, R.layout.activity_game_mod, null, false, component);
  }

  public static ActivityGameModBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityGameModBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ActivityGameModBinding)bind(component, view, R.layout.activity_game_mod);
  }
}
