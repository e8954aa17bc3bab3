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
 * Views of activity_bm_more.
 */
public abstract class ActivityBmMoreBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout bmmoreActivityFramelayout;

  @NonNull
  public final com.drasalia.basecommonlib.widget.BaseActionBar homeDetailTitle;

  protected ActivityBmMoreBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout bmmoreActivityFramelayout,
      com.drasalia.basecommonlib.widget.BaseActionBar homeDetailTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bmmoreActivityFramelayout = bmmoreActivityFramelayout;
    this.homeDetailTitle = homeDetailTitle;
  }

  @NonNull
  public static ActivityBmMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBmMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivityBmMoreBinding>inflate(inflater, R.layout.activity_bm_more, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBmMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBmMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivityBmMoreBinding>inflate(inflater, R.layout.activity_bm_more, null, false, component);
  }

  public static ActivityBmMoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityBmMoreBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ActivityBmMoreBinding)bind(component, view, R.layout.activity_bm_more);
  }
}
