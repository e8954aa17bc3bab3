package com.lanberix.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.drasalia.basecommonlib.viewmodel.ClickHandler;
import com.lanberix.assistant.R;
import com.lanberix.assistant.vm.rebate.RebateApplySubmitObservable;

/**
 * Views and variables of activity_rebate_apply_submit, filled in by ActivityRebateApplySubmitBindingImpl.
 */
public abstract class ActivityRebateApplySubmitBinding extends ViewDataBinding {
  @NonNull
  public final com.drasalia.basecommonlib.widget.BaseActionBar idBabActivityActionBar;

  @NonNull
  public final android.widget.TextView tvGameName;

  @NonNull
  public final android.widget.TextView tvSubAccountName;

  @NonNull
  public final android.widget.TextView tvRebateTimeTitle;

  @NonNull
  public final android.widget.TextView ivRebateTimeQuestionMark;

  @NonNull
  public final android.widget.TextView tvRebateTime;

  @NonNull
  public final android.widget.TextView tvRebateAmountTitle;

  @NonNull
  public final android.widget.TextView ivRebateAmountQuestionMark;

  @NonNull
  public final android.widget.TextView tvAmount;

  @NonNull
  public final android.widget.EditText etServiceName;

  @NonNull
  public final android.widget.TextView ivRoleNameQuestionMark;

  @NonNull
  public final android.widget.EditText etRoleName;

  @NonNull
  public final android.widget.LinearLayout llRoleId;

  @NonNull
  public final android.widget.EditText etRoleId;

  @NonNull
  public final android.view.View vRoleIdLine;

  @NonNull
  public final android.widget.TextView ivRoleToolRewardMark;

  @NonNull
  public final android.widget.EditText etRoleReward;

  @NonNull
  public final android.widget.TextView tvRoleToolRewardRemark;

  @NonNull
  public final android.widget.EditText etContact;

  @NonNull
  public final android.widget.Button btSubmit;

  @Bindable
  protected ClickHandler mHandler;

  @Bindable
  protected RebateApplySubmitObservable mRebateApplySubmit;

  protected ActivityRebateApplySubmitBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      com.drasalia.basecommonlib.widget.BaseActionBar idBabActivityActionBar,
      android.widget.TextView tvGameName,
      android.widget.TextView tvSubAccountName,
      android.widget.TextView tvRebateTimeTitle,
      android.widget.TextView ivRebateTimeQuestionMark,
      android.widget.TextView tvRebateTime,
      android.widget.TextView tvRebateAmountTitle,
      android.widget.TextView ivRebateAmountQuestionMark,
      android.widget.TextView tvAmount,
      android.widget.EditText etServiceName,
      android.widget.TextView ivRoleNameQuestionMark,
      android.widget.EditText etRoleName,
      android.widget.LinearLayout llRoleId,
      android.widget.EditText etRoleId,
      android.view.View vRoleIdLine,
      android.widget.TextView ivRoleToolRewardMark,
      android.widget.EditText etRoleReward,
      android.widget.TextView tvRoleToolRewardRemark,
      android.widget.EditText etContact,
      android.widget.Button btSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idBabActivityActionBar = idBabActivityActionBar;
    this.tvGameName = tvGameName;
    this.tvSubAccountName = tvSubAccountName;
    this.tvRebateTimeTitle = tvRebateTimeTitle;
    this.ivRebateTimeQuestionMark = ivRebateTimeQuestionMark;
    this.tvRebateTime = tvRebateTime;
    this.tvRebateAmountTitle = tvRebateAmountTitle;
    this.ivRebateAmountQuestionMark = ivRebateAmountQuestionMark;
    this.tvAmount = tvAmount;
    this.etServiceName = etServiceName;
    this.ivRoleNameQuestionMark = ivRoleNameQuestionMark;
    this.etRoleName = etRoleName;
    this.llRoleId = llRoleId;
    this.etRoleId = etRoleId;
    this.vRoleIdLine = vRoleIdLine;
    this.ivRoleToolRewardMark = ivRoleToolRewardMark;
    this.etRoleReward = etRoleReward;
    this.tvRoleToolRewardRemark = tvRoleToolRewardRemark;
    this.etContact = etContact;
    this.btSubmit = btSubmit;
  }

  public abstract void setHandler(@Nullable ClickHandler handler);

  @Nullable
  public ClickHandler getHandler() {
    return mHandler;
  }

  public abstract void setRebateApplySubmit(@Nullable RebateApplySubmitObservable rebateApplySubmit);

  @Nullable
  public RebateApplySubmitObservable getRebateApplySubmit() {
    return mRebateApplySubmit;
  }

  @NonNull
  public static ActivityRebateApplySubmitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRebateApplySubmitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivityRebateApplySubmitBinding>inflate(inflater, R.layout.activity_rebate_apply_submit, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRebateApplySubmitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRebateApplySubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivityRebateApplySubmitBinding>inflate(inflater, R.layout.activity_rebate_apply_submit, null, false, component);
  }

  public static ActivityRebateApplySubmitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityRebateApplySubmitBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ActivityRebateApplySubmitBinding)bind(component, view, R.layout.activity_rebate_apply_submit);
  }
}
