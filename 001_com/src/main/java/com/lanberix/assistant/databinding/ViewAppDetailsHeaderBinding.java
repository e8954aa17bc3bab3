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
 * Views of view_app_details_header.
 */
public abstract class ViewAppDetailsHeaderBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivAppIcon;

  @NonNull
  public final android.widget.LinearLayout llTags;

  @NonNull
  public final android.widget.TextView tvAppName;

  @NonNull
  public final android.widget.TextView tvAppSize;

  @NonNull
  public final android.widget.TextView tvApplyRebate;

  @NonNull
  public final android.widget.TextView tvDegreeHeat;

  @NonNull
  public final android.widget.TextView tvDownCount;

  protected ViewAppDetailsHeaderBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivAppIcon,
      android.widget.LinearLayout llTags,
      android.widget.TextView tvAppName,
      android.widget.TextView tvAppSize,
      android.widget.TextView tvApplyRebate,
      android.widget.TextView tvDegreeHeat,
      android.widget.TextView tvDownCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAppIcon = ivAppIcon;
    this.llTags = llTags;
    this.tvAppName = tvAppName;
    this.tvAppSize = tvAppSize;
    this.tvApplyRebate = tvApplyRebate;
    this.tvDegreeHeat = tvDegreeHeat;
    this.tvDownCount = tvDownCount;
  }

  @NonNull
  public static ViewAppDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewAppDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ViewAppDetailsHeaderBinding>inflate(inflater, R.layout.view_app_details_header, root, attachToRoot, component);
  }

  @NonNull
  public static ViewAppDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewAppDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ViewAppDetailsHeaderBinding>inflate(inflater, R.layout.view_app_details_header, null, false, component);
  }

  public static ViewAppDetailsHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ViewAppDetailsHeaderBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ViewAppDetailsHeaderBinding)bind(component, view, R.layout.view_app_details_header);
  }
}
