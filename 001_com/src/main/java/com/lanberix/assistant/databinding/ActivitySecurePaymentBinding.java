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
 * Views of activity_secure_payment.
 */
public abstract class ActivitySecurePaymentBinding extends ViewDataBinding {
  @NonNull
  public final com.drasalia.basecommonlib.widget.BaseActionBar actionBar;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final android.widget.TextView tvPayPrice;

  protected ActivitySecurePaymentBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      com.drasalia.basecommonlib.widget.BaseActionBar actionBar,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      android.widget.TextView tvPayPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.recyclerView = recyclerView;
    this.tvPayPrice = tvPayPrice;
  }

  @NonNull
  public static ActivitySecurePaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySecurePaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivitySecurePaymentBinding>inflate(inflater, R.layout.activity_secure_payment, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySecurePaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySecurePaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivitySecurePaymentBinding>inflate(inflater, R.layout.activity_secure_payment, null, false, component);
  }

  public static ActivitySecurePaymentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivitySecurePaymentBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ActivitySecurePaymentBinding)bind(component, view, R.layout.activity_secure_payment);
  }
}
