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
 * Views of fragment_app_details_tail, filled in by FragmentAppDetailsTailBindingImpl.
 */
public abstract class FragmentAppDetailsTailBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView abnormalWelfareContent;

  @NonNull
  public final android.widget.TextView abnormalWelfareTitle;

  @NonNull
  public final android.widget.TextView activityBulletinTitle;

  @NonNull
  public final android.widget.TextView applyForRebate;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clAppDetailOpenService;

  @NonNull
  public final android.widget.TextView contactServiceTitle;

  @NonNull
  public final android.widget.HorizontalScrollView hsvAppDetailImgContainer;

  @NonNull
  public final android.widget.HorizontalScrollView hsvAppDetailOpenService;

  @NonNull
  public final android.view.View lineAppDetailOpenService;

  @NonNull
  public final android.widget.LinearLayout linearActivityBulletinContent;

  @NonNull
  public final android.widget.LinearLayout linearContactQq;

  @NonNull
  public final android.widget.LinearLayout linearFormRebate;

  @NonNull
  public final android.widget.LinearLayout linearTravelBenefits;

  @NonNull
  public final android.widget.LinearLayout llAppDetailImgContainer;

  @NonNull
  public final android.widget.LinearLayout llAppDetailOpenService;

  @NonNull
  public final android.widget.TextView productBriefContent;

  @NonNull
  public final android.widget.TextView productBriefTitle;

  @NonNull
  public final android.widget.TextView productInformationContent;

  @NonNull
  public final android.widget.TextView productInformationTitle;

  @NonNull
  public final android.widget.RelativeLayout relativeAbnormalWelfare;

  @NonNull
  public final android.widget.RelativeLayout relativeActivityBulletin;

  @NonNull
  public final android.widget.RelativeLayout relativeContactService;

  @NonNull
  public final android.widget.RelativeLayout relativeProductBrie;

  @NonNull
  public final android.widget.RelativeLayout relativeProductInformation;

  @NonNull
  public final android.widget.RelativeLayout relativeRevaluationRebate;

  @NonNull
  public final android.widget.RelativeLayout relativeTravelBenefits;

  @NonNull
  public final android.widget.TextView revaluationRebateContent;

  @NonNull
  public final android.widget.TextView revaluationRebateTitle;

  @NonNull
  public final android.widget.RelativeLayout rlAppDetailAutoRebate;

  @NonNull
  public final android.widget.RelativeLayout rlVipForm;

  @NonNull
  public final com.drasalia.basecommonlib.view.MaxHeightRecyclerView rvRebate;

  @NonNull
  public final com.drasalia.basecommonlib.view.MaxHeightRecyclerView rvVip;

  @NonNull
  public final androidx.core.widget.NestedScrollView scrollView;

  @NonNull
  public final android.widget.TextView travelBenefitsTitle;

  @NonNull
  public final android.widget.TextView tvActivityRebate;

  @NonNull
  public final android.widget.TextView tvDailyRebate;

  @NonNull
  public final android.widget.TextView tvHolidayRebate;

  @NonNull
  public final android.widget.TextView tvOpenServiceExplain;

  @NonNull
  public final android.widget.TextView tvOpenServiceState;

  @NonNull
  public final android.widget.TextView tvPlainOpenServiceExplain;

  @NonNull
  public final android.widget.TextView tvRebateDistributionMethod;

  @NonNull
  public final android.widget.TextView tvServiceQq;

  @NonNull
  public final android.widget.TextView tvSingleDayRecharge;

  @NonNull
  public final android.widget.TextView tvTravelConditionsIn;

  @NonNull
  public final android.widget.TextView tvTravelConditionsOut;

  @NonNull
  public final android.widget.TextView tvTravelConditionsSuccess;

  @NonNull
  public final android.widget.TextView tvTravelStatus;

  @NonNull
  public final android.widget.TextView tvWeekendRebate;

  @NonNull
  public final android.view.View viewAbnormalWelfare;

  @NonNull
  public final android.widget.TextView viewAllBrief;

  @NonNull
  public final android.widget.TextView viewAllBulletin;

  @NonNull
  public final android.widget.TextView viewAllRebate;

  @NonNull
  public final android.widget.TextView viewAllWelfare;

  @NonNull
  public final android.view.View viewDailyRebate;

  @NonNull
  public final android.view.View viewRedDot;

  @NonNull
  public final android.view.View viewSingleDayRecharge;

  @NonNull
  public final android.view.View viewVipPrice;

  @NonNull
  public final android.view.View viewWeekendRebate;

  @NonNull
  public final android.widget.TextView vipPriceTitle;

  protected FragmentAppDetailsTailBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView abnormalWelfareContent,
      android.widget.TextView abnormalWelfareTitle,
      android.widget.TextView activityBulletinTitle,
      android.widget.TextView applyForRebate,
      androidx.constraintlayout.widget.ConstraintLayout clAppDetailOpenService,
      android.widget.TextView contactServiceTitle,
      android.widget.HorizontalScrollView hsvAppDetailImgContainer,
      android.widget.HorizontalScrollView hsvAppDetailOpenService,
      android.view.View lineAppDetailOpenService,
      android.widget.LinearLayout linearActivityBulletinContent,
      android.widget.LinearLayout linearContactQq,
      android.widget.LinearLayout linearFormRebate,
      android.widget.LinearLayout linearTravelBenefits,
      android.widget.LinearLayout llAppDetailImgContainer,
      android.widget.LinearLayout llAppDetailOpenService,
      android.widget.TextView productBriefContent,
      android.widget.TextView productBriefTitle,
      android.widget.TextView productInformationContent,
      android.widget.TextView productInformationTitle,
      android.widget.RelativeLayout relativeAbnormalWelfare,
      android.widget.RelativeLayout relativeActivityBulletin,
      android.widget.RelativeLayout relativeContactService,
      android.widget.RelativeLayout relativeProductBrie,
      android.widget.RelativeLayout relativeProductInformation,
      android.widget.RelativeLayout relativeRevaluationRebate,
      android.widget.RelativeLayout relativeTravelBenefits,
      android.widget.TextView revaluationRebateContent,
      android.widget.TextView revaluationRebateTitle,
      android.widget.RelativeLayout rlAppDetailAutoRebate,
      android.widget.RelativeLayout rlVipForm,
      com.drasalia.basecommonlib.view.MaxHeightRecyclerView rvRebate,
      com.drasalia.basecommonlib.view.MaxHeightRecyclerView rvVip,
      androidx.core.widget.NestedScrollView scrollView,
      android.widget.TextView travelBenefitsTitle,
      android.widget.TextView tvActivityRebate,
      android.widget.TextView tvDailyRebate,
      android.widget.TextView tvHolidayRebate,
      android.widget.TextView tvOpenServiceExplain,
      android.widget.TextView tvOpenServiceState,
      android.widget.TextView tvPlainOpenServiceExplain,
      android.widget.TextView tvRebateDistributionMethod,
      android.widget.TextView tvServiceQq,
      android.widget.TextView tvSingleDayRecharge,
      android.widget.TextView tvTravelConditionsIn,
      android.widget.TextView tvTravelConditionsOut,
      android.widget.TextView tvTravelConditionsSuccess,
      android.widget.TextView tvTravelStatus,
      android.widget.TextView tvWeekendRebate,
      android.view.View viewAbnormalWelfare,
      android.widget.TextView viewAllBrief,
      android.widget.TextView viewAllBulletin,
      android.widget.TextView viewAllRebate,
      android.widget.TextView viewAllWelfare,
      android.view.View viewDailyRebate,
      android.view.View viewRedDot,
      android.view.View viewSingleDayRecharge,
      android.view.View viewVipPrice,
      android.view.View viewWeekendRebate,
      android.widget.TextView vipPriceTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.abnormalWelfareContent = abnormalWelfareContent;
    this.abnormalWelfareTitle = abnormalWelfareTitle;
    this.activityBulletinTitle = activityBulletinTitle;
    this.applyForRebate = applyForRebate;
    this.clAppDetailOpenService = clAppDetailOpenService;
    this.contactServiceTitle = contactServiceTitle;
    this.hsvAppDetailImgContainer = hsvAppDetailImgContainer;
    this.hsvAppDetailOpenService = hsvAppDetailOpenService;
    this.lineAppDetailOpenService = lineAppDetailOpenService;
    this.linearActivityBulletinContent = linearActivityBulletinContent;
    this.linearContactQq = linearContactQq;
    this.linearFormRebate = linearFormRebate;
    this.linearTravelBenefits = linearTravelBenefits;
    this.llAppDetailImgContainer = llAppDetailImgContainer;
    this.llAppDetailOpenService = llAppDetailOpenService;
    this.productBriefContent = productBriefContent;
    this.productBriefTitle = productBriefTitle;
    this.productInformationContent = productInformationContent;
    this.productInformationTitle = productInformationTitle;
    this.relativeAbnormalWelfare = relativeAbnormalWelfare;
    this.relativeActivityBulletin = relativeActivityBulletin;
    this.relativeContactService = relativeContactService;
    this.relativeProductBrie = relativeProductBrie;
    this.relativeProductInformation = relativeProductInformation;
    this.relativeRevaluationRebate = relativeRevaluationRebate;
    this.relativeTravelBenefits = relativeTravelBenefits;
    this.revaluationRebateContent = revaluationRebateContent;
    this.revaluationRebateTitle = revaluationRebateTitle;
    this.rlAppDetailAutoRebate = rlAppDetailAutoRebate;
    this.rlVipForm = rlVipForm;
    this.rvRebate = rvRebate;
    this.rvVip = rvVip;
    this.scrollView = scrollView;
    this.travelBenefitsTitle = travelBenefitsTitle;
    this.tvActivityRebate = tvActivityRebate;
    this.tvDailyRebate = tvDailyRebate;
    this.tvHolidayRebate = tvHolidayRebate;
    this.tvOpenServiceExplain = tvOpenServiceExplain;
    this.tvOpenServiceState = tvOpenServiceState;
    this.tvPlainOpenServiceExplain = tvPlainOpenServiceExplain;
    this.tvRebateDistributionMethod = tvRebateDistributionMethod;
    this.tvServiceQq = tvServiceQq;
    this.tvSingleDayRecharge = tvSingleDayRecharge;
    this.tvTravelConditionsIn = tvTravelConditionsIn;
    this.tvTravelConditionsOut = tvTravelConditionsOut;
    this.tvTravelConditionsSuccess = tvTravelConditionsSuccess;
    this.tvTravelStatus = tvTravelStatus;
    this.tvWeekendRebate = tvWeekendRebate;
    this.viewAbnormalWelfare = viewAbnormalWelfare;
    this.viewAllBrief = viewAllBrief;
    this.viewAllBulletin = viewAllBulletin;
    this.viewAllRebate = viewAllRebate;
    this.viewAllWelfare = viewAllWelfare;
    this.viewDailyRebate = viewDailyRebate;
    this.viewRedDot = viewRedDot;
    this.viewSingleDayRecharge = viewSingleDayRecharge;
    this.viewVipPrice = viewVipPrice;
    this.viewWeekendRebate = viewWeekendRebate;
    this.vipPriceTitle = vipPriceTitle;
  }

  @NonNull
  public static FragmentAppDetailsTailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAppDetailsTailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<FragmentAppDetailsTailBinding>inflate(inflater, R.layout.fragment_app_details_tail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAppDetailsTailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAppDetailsTailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<FragmentAppDetailsTailBinding>inflate(inflater, R.layout.fragment_app_details_tail, null, false, component);
  }

  public static FragmentAppDetailsTailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentAppDetailsTailBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (FragmentAppDetailsTailBinding)bind(component, view, R.layout.fragment_app_details_tail);
  }
}
