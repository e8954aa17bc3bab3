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
 * Views of activity_gift_details.
 */
public abstract class ActivityGiftDetailsBinding extends ViewDataBinding {
  @NonNull
  public final com.drasalia.basecommonlib.widget.BaseActionBar actionBar;

  @NonNull
  public final android.widget.TextView itemBtnGiftReceive;

  @NonNull
  public final android.widget.TextView itemGiftCount;

  @NonNull
  public final android.widget.LinearLayout linearOrdinaryGift;

  @NonNull
  public final android.widget.LinearLayout linearRequirement;

  @NonNull
  public final androidx.core.widget.NestedScrollView nestedView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final android.widget.TextView titleCount;

  @NonNull
  public final android.widget.TextView titleDesc;

  @NonNull
  public final android.widget.TextView titleIntroduce;

  @NonNull
  public final android.widget.TextView titleValidate;

  @NonNull
  public final android.widget.TextView tvAppGiftCode;

  @NonNull
  public final android.widget.TextView tvAppGiftCopy;

  @NonNull
  public final android.widget.TextView tvGiftDescMore;

  @NonNull
  public final android.widget.TextView tvGiftMustSee;

  @NonNull
  public final android.widget.TextView tvGiftValidate;

  @NonNull
  public final android.widget.TextView txtIntroduce;

  protected ActivityGiftDetailsBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      com.drasalia.basecommonlib.widget.BaseActionBar actionBar,
      android.widget.TextView itemBtnGiftReceive,
      android.widget.TextView itemGiftCount,
      android.widget.LinearLayout linearOrdinaryGift,
      android.widget.LinearLayout linearRequirement,
      androidx.core.widget.NestedScrollView nestedView,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      android.widget.TextView titleCount,
      android.widget.TextView titleDesc,
      android.widget.TextView titleIntroduce,
      android.widget.TextView titleValidate,
      android.widget.TextView tvAppGiftCode,
      android.widget.TextView tvAppGiftCopy,
      android.widget.TextView tvGiftDescMore,
      android.widget.TextView tvGiftMustSee,
      android.widget.TextView tvGiftValidate,
      android.widget.TextView txtIntroduce) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.itemBtnGiftReceive = itemBtnGiftReceive;
    this.itemGiftCount = itemGiftCount;
    this.linearOrdinaryGift = linearOrdinaryGift;
    this.linearRequirement = linearRequirement;
    this.nestedView = nestedView;
    this.recyclerView = recyclerView;
    this.titleCount = titleCount;
    this.titleDesc = titleDesc;
    this.titleIntroduce = titleIntroduce;
    this.titleValidate = titleValidate;
    this.tvAppGiftCode = tvAppGiftCode;
    this.tvAppGiftCopy = tvAppGiftCopy;
    this.tvGiftDescMore = tvGiftDescMore;
    this.tvGiftMustSee = tvGiftMustSee;
    this.tvGiftValidate = tvGiftValidate;
    this.txtIntroduce = txtIntroduce;
  }

  @NonNull
  public static ActivityGiftDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityGiftDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivityGiftDetailsBinding>inflate(inflater, R.layout.activity_gift_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGiftDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityGiftDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivityGiftDetailsBinding>inflate(inflater, R.layout.activity_gift_details, null, false, component);
  }

  public static ActivityGiftDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityGiftDetailsBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ActivityGiftDetailsBinding)bind(component, view, R.layout.activity_gift_details);
  }
}
