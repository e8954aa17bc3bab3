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
 * Views of activity_three_level_classification.
 */
public abstract class ActivityThreeLevelClassificationBinding extends ViewDataBinding {
  @NonNull
  public final com.drasalia.basecommonlib.widget.BaseActionBar actionBar;

  @NonNull
  public final net.lucode.hackware.magicindicator.MagicIndicator magicIndicatorDetails;

  @NonNull
  public final androidx.viewpager.widget.ViewPager viewPager;

  @NonNull
  public final android.view.View viewSplit;

  protected ActivityThreeLevelClassificationBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      com.drasalia.basecommonlib.widget.BaseActionBar actionBar,
      net.lucode.hackware.magicindicator.MagicIndicator magicIndicatorDetails,
      androidx.viewpager.widget.ViewPager viewPager,
      android.view.View viewSplit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.magicIndicatorDetails = magicIndicatorDetails;
    this.viewPager = viewPager;
    this.viewSplit = viewSplit;
  }

  @NonNull
  public static ActivityThreeLevelClassificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityThreeLevelClassificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivityThreeLevelClassificationBinding>inflate(inflater, R.layout.activity_three_level_classification, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityThreeLevelClassificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityThreeLevelClassificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivityThreeLevelClassificationBinding>inflate(inflater, R.layout.activity_three_level_classification, null, false, component);
  }

  public static ActivityThreeLevelClassificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityThreeLevelClassificationBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ActivityThreeLevelClassificationBinding)bind(component, view, R.layout.activity_three_level_classification);
  }
}
