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
 * Views of activity_app_details; relativeProgress and task are the included layouts.
 */
public abstract class ActivityAppDetailsBinding extends ViewDataBinding {
  @NonNull
  public final com.drasalia.basecommonlib.widget.BaseActionBar appDetailTitle;

  @NonNull
  public final androidx.viewpager.widget.ViewPager appDetailVp;

  @NonNull
  public final com.lanberix.assistant.widget.AppDetailsHeadView appDetailsHeadView;

  @NonNull
  public final net.lucode.hackware.magicindicator.MagicIndicator appDetailsMagic;

  @NonNull
  public final com.google.android.material.appbar.AppBarLayout detailAppbar;

  @NonNull
  public final com.dueeeke.videoplayer.player.VideoView dkPlayer;

  @NonNull
  public final android.widget.RelativeLayout relativeLayout;

  @NonNull
  public final com.lanberix.assistant.databinding.IncludeAppDetailBottomBinding relativeProgress;

  @NonNull
  public final com.lanberix.assistant.databinding.IncludeDetailWelfareTaskBinding task;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  protected ActivityAppDetailsBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      com.drasalia.basecommonlib.widget.BaseActionBar appDetailTitle,
      androidx.viewpager.widget.ViewPager appDetailVp,
      com.lanberix.assistant.widget.AppDetailsHeadView appDetailsHeadView,
      net.lucode.hackware.magicindicator.MagicIndicator appDetailsMagic,
      com.google.android.material.appbar.AppBarLayout detailAppbar,
      com.dueeeke.videoplayer.player.VideoView dkPlayer,
      android.widget.RelativeLayout relativeLayout,
      com.lanberix.assistant.databinding.IncludeAppDetailBottomBinding relativeProgress,
      com.lanberix.assistant.databinding.IncludeDetailWelfareTaskBinding task,
      androidx.appcompat.widget.Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appDetailTitle = appDetailTitle;
    this.appDetailVp = appDetailVp;
    this.appDetailsHeadView = appDetailsHeadView;
    this.appDetailsMagic = appDetailsMagic;
    this.detailAppbar = detailAppbar;
    this.dkPlayer = dkPlayer;
    this.relativeLayout = relativeLayout;
    this.relativeProgress = relativeProgress;
    this.task = task;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityAppDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAppDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivityAppDetailsBinding>inflate(inflater, R.layout.activity_app_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAppDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAppDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivityAppDetailsBinding>inflate(inflater, R.layout.activity_app_details, null, false, component);
  }

  public static ActivityAppDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityAppDetailsBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ActivityAppDetailsBinding)bind(component, view, R.layout.activity_app_details);
  }
}
