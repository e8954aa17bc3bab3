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
 * Views of dialog_activity_application.
 */
public abstract class DialogActivityApplicationBinding extends ViewDataBinding {
  protected DialogActivityApplicationBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DialogActivityApplicationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogActivityApplicationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<DialogActivityApplicationBinding>inflate(inflater, R.layout.dialog_activity_application, root, attachToRoot, component);
  }

  @NonNull
  public static DialogActivityApplicationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogActivityApplicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<DialogActivityApplicationBinding>inflate(inflater, R.layout.dialog_activity_application, null, false, component);
  }

  public static DialogActivityApplicationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DialogActivityApplicationBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (DialogActivityApplicationBinding)bind(component, view, R.layout.dialog_activity_application);
  }
}
