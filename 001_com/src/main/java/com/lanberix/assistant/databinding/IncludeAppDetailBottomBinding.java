/*
 * Declares typed view fields for the include_app_detail_bottom layout and the static entry points
 * that create them. The inflate overloads inflate R.layout.include_app_detail_bottom through
 * DataBindingUtil and use the default binding component when none is given. The bind overloads
 * wrap a view that is already inflated. The concrete binding class that DataBindingUtil creates
 * fills the six fields in its constructor.
 */
package com.lanberix.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanberix.assistant.R;
import com.drasalia.basecommonlib.widget.AppDetailProgressButton;

public abstract class IncludeAppDetailBottomBinding extends ViewDataBinding {
  @NonNull
  public final AppDetailProgressButton appDetailBottomDown;

  @NonNull
  public final AppDetailProgressButton btnOfficialEdition;

  @NonNull
  public final AppDetailProgressButton btnScriptEdition;

  @NonNull
  public final LinearLayout llBottomDown;

  @NonNull
  public final LinearLayout llDownloadingMode;

  @NonNull
  public final RelativeLayout rlAppDetailsBottom;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. The six views are
   * stored exactly as passed, with no null checks.
   */
  protected IncludeAppDetailBottomBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      AppDetailProgressButton appDetailBottomDown, AppDetailProgressButton btnOfficialEdition,
      AppDetailProgressButton btnScriptEdition, LinearLayout llBottomDown,
      LinearLayout llDownloadingMode, RelativeLayout rlAppDetailsBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appDetailBottomDown = appDetailBottomDown;
    this.btnOfficialEdition = btnOfficialEdition;
    this.btnScriptEdition = btnScriptEdition;
    this.llBottomDown = llBottomDown;
    this.llDownloadingMode = llDownloadingMode;
    this.rlAppDetailsBottom = rlAppDetailsBottom;
  }

  @NonNull
  public static IncludeAppDetailBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncludeAppDetailBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Passing a null parent and false for attach returns a detached view tree.
    return (IncludeAppDetailBottomBinding)DataBindingUtil.inflate(inflater, R.layout.include_app_detail_bottom, null, false, bindingComponent);
  }

  @NonNull
  public static IncludeAppDetailBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so custom binding adapters take effect only when one has been
    // set globally.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncludeAppDetailBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return (IncludeAppDetailBottomBinding)DataBindingUtil.<IncludeAppDetailBottomBinding>inflate(inflater, R.layout.include_app_detail_bottom, root, attachToRoot, bindingComponent);
  }

  public static IncludeAppDetailBottomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static IncludeAppDetailBottomBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The layout id is passed so that the binding created matches this layout, and the cast then
    // yields this type.
    return (IncludeAppDetailBottomBinding)bind(bindingComponent, view, R.layout.include_app_detail_bottom);
  }
}
