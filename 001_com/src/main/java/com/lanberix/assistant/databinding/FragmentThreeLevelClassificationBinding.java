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
 * Views of fragment_three_level_classification.
 */
public abstract class FragmentThreeLevelClassificationBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout constraintLayout;

  @NonNull
  public final android.widget.FrameLayout fragmentContainer;

  @NonNull
  public final android.widget.LinearLayout linearGameOrder;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvTypeList;

  @NonNull
  public final android.widget.TextView tvApkSize;

  protected FragmentThreeLevelClassificationBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout constraintLayout,
      android.widget.FrameLayout fragmentContainer,
      android.widget.LinearLayout linearGameOrder,
      androidx.recyclerview.widget.RecyclerView rvTypeList,
      android.widget.TextView tvApkSize) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout = constraintLayout;
    this.fragmentContainer = fragmentContainer;
    this.linearGameOrder = linearGameOrder;
    this.rvTypeList = rvTypeList;
    this.tvApkSize = tvApkSize;
  }

  @NonNull
  public static FragmentThreeLevelClassificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentThreeLevelClassificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<FragmentThreeLevelClassificationBinding>inflate(inflater, R.layout.fragment_three_level_classification, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentThreeLevelClassificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentThreeLevelClassificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<FragmentThreeLevelClassificationBinding>inflate(inflater, R.layout.fragment_three_level_classification, null, false, component);
  }

  public static FragmentThreeLevelClassificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentThreeLevelClassificationBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (FragmentThreeLevelClassificationBinding)bind(component, view, R.layout.fragment_three_level_classification);
  }
}
