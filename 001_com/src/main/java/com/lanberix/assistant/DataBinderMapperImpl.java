/*
 * Maps this module's fifty layout resource IDs to their binding classes, and maps binding-variable
 * IDs to names. A layout resource ID first goes through INTERNAL_LAYOUT_ID_LOOKUP to a local
 * number from 1 to 50. getDataBinder switches on that number, checks the root view's tag against
 * the single string that layout expects, and builds the matching binding class. getLayoutId runs
 * the other way, from a tag string back to the resource ID through InnerLayoutIdLookup, and
 * convertBrIdToString reads names from InnerBrLookup. All tables are static, filled once in static
 * initializers and shared by every instance, while collectDependencies returns five further mapper
 * instances from other packages.
 */
package com.lanberix.assistant;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanberix.assistant.databinding.ActivityAppDetailsBindingImpl;
import com.lanberix.assistant.databinding.ActivityBmMoreBindingImpl;
import com.lanberix.assistant.databinding.ActivityCouponPackageBindingImpl;
import com.lanberix.assistant.databinding.ActivityDemoMainBindingImpl;
import com.lanberix.assistant.databinding.ActivityGameModBindingImpl;
import com.lanberix.assistant.databinding.ActivityGiftDetailsBindingImpl;
import com.lanberix.assistant.databinding.ActivityOneYuanBoughtBindingImpl;
import com.lanberix.assistant.databinding.ActivityRebateApplySubmitBindingImpl;
import com.lanberix.assistant.databinding.ActivityRebateBindingImpl;
import com.lanberix.assistant.databinding.ActivityRebateGiftCodeBindingImpl;
import com.lanberix.assistant.databinding.ActivitySecurePaymentBindingImpl;
import com.lanberix.assistant.databinding.ActivityTestBindingImpl;
import com.lanberix.assistant.databinding.ActivityThreeLevelClassificationBindingImpl;
import com.lanberix.assistant.databinding.ActivityVoucherAcquisitionBindingImpl;
import com.lanberix.assistant.databinding.DialogActivityApplicationBindingImpl;
import com.lanberix.assistant.databinding.DialogGiftCdkBindingImpl;
import com.lanberix.assistant.databinding.DialogRechargeRebateBindingImpl;
import com.lanberix.assistant.databinding.DialogRewardDetailsBindingImpl;
import com.lanberix.assistant.databinding.DialogSelectTrumpetBindingImpl;
import com.lanberix.assistant.databinding.FragmentAppCommonBindingImpl;
import com.lanberix.assistant.databinding.FragmentAppDetailsGiftTabBindingImpl;
import com.lanberix.assistant.databinding.FragmentAppDetailsTailBindingImpl;
import com.lanberix.assistant.databinding.FragmentAppGiftBindingImpl;
import com.lanberix.assistant.databinding.FragmentAppRechargeGiftBindingImpl;
import com.lanberix.assistant.databinding.FragmentApplicationRecordTabBindingImpl;
import com.lanberix.assistant.databinding.FragmentCanUsedBindingImpl;
import com.lanberix.assistant.databinding.FragmentClassificationCommentBindingImpl;
import com.lanberix.assistant.databinding.FragmentFreeGiftOneYuanBindingImpl;
import com.lanberix.assistant.databinding.FragmentRebateApplyBindingImpl;
import com.lanberix.assistant.databinding.FragmentRebateApplyRecordBindingImpl;
import com.lanberix.assistant.databinding.FragmentRebateApplyRecordOldBindingImpl;
import com.lanberix.assistant.databinding.FragmentThreeLevelClassificationBindingImpl;
import com.lanberix.assistant.databinding.FragmentZeroYuanListBindingImpl;
import com.lanberix.assistant.databinding.FragmentZeroYuanZoneBindingImpl;
import com.lanberix.assistant.databinding.IncludeAppDetailBottomBindingImpl;
import com.lanberix.assistant.databinding.IncludeDetailWelfareTaskBindingImpl;
import com.lanberix.assistant.databinding.ItemActivityRebateBindingImpl;
import com.lanberix.assistant.databinding.ItemGiftCdkContentBindingImpl;
import com.lanberix.assistant.databinding.ItemGiftCdkHeadBindingImpl;
import com.lanberix.assistant.databinding.ItemOneYuanVipGiftBindingImpl;
import com.lanberix.assistant.databinding.ItemRechargeRebateBindingImpl;
import com.lanberix.assistant.databinding.ItemRewardDetailsContentBindingImpl;
import com.lanberix.assistant.databinding.ItemRewardDetailsHeadBindingImpl;
import com.lanberix.assistant.databinding.ItemVipIntroductionBindingImpl;
import com.lanberix.assistant.databinding.ItemVoucherAcquisitionBindingImpl;
import com.lanberix.assistant.databinding.LayoutOneYuanBoughtFailBindingImpl;
import com.lanberix.assistant.databinding.MyGiftActivityBindingImpl;
import com.lanberix.assistant.databinding.RecycleItemRebateApplyBindingImpl;
import com.lanberix.assistant.databinding.SingleGameApplicationBindingImpl;
import com.lanberix.assistant.databinding.ViewAppDetailsHeaderBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Declares no instance fields, so every override reads only the static tables below and any number
 * of instances behave identically with no setup beyond class loading.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers run densely from 1 to 50 and leave 0 unused, because SparseIntArray.get returns
   * 0 for a missing key and getDataBinder reads 0 as "not one of these layouts". Each value must
   * stay unique, since two equal case labels in the switch would not compile.
   */
  private static final int LAYOUT_ACTIVITYAPPDETAILS = 1;

  private static final int LAYOUT_ACTIVITYBMMORE = 2;

  private static final int LAYOUT_ACTIVITYCOUPONPACKAGE = 3;

  private static final int LAYOUT_ACTIVITYDEMOMAIN = 4;

  private static final int LAYOUT_ACTIVITYGAMEMOD = 5;

  private static final int LAYOUT_ACTIVITYGIFTDETAILS = 6;

  private static final int LAYOUT_ACTIVITYONEYUANBOUGHT = 7;

  /**
   * Worked path used below: the static block maps R.layout.activity_rebate to 8, so getDataBinder
   * lands in case 8 and expects the tag "layout/activity_rebate_0".
   */
  private static final int LAYOUT_ACTIVITYREBATE = 8;

  private static final int LAYOUT_ACTIVITYREBATEAPPLYSUBMIT = 9;

  private static final int LAYOUT_ACTIVITYREBATEGIFTCODE = 10;

  private static final int LAYOUT_ACTIVITYSECUREPAYMENT = 11;

  private static final int LAYOUT_ACTIVITYTEST = 12;

  private static final int LAYOUT_ACTIVITYTHREELEVELCLASSIFICATION = 13;

  private static final int LAYOUT_ACTIVITYVOUCHERACQUISITION = 14;

  /**
   * Only uniqueness and positivity matter for these values. The names are in alphabetical order,
   * but no lookup relies on that order, so a new layout can take 51 rather than shifting the later
   * numbers.
   */
  private static final int LAYOUT_DIALOGACTIVITYAPPLICATION = 15;

  private static final int LAYOUT_DIALOGGIFTCDK = 16;

  private static final int LAYOUT_DIALOGRECHARGEREBATE = 17;

  private static final int LAYOUT_DIALOGREWARDDETAILS = 18;

  private static final int LAYOUT_DIALOGSELECTTRUMPET = 19;

  /**
   * Numbers 20 to 34 go to the fragment_ layouts; these constants only link the static block to
   * the switch cases and are never exposed outside the class.
   */
  private static final int LAYOUT_FRAGMENTAPPCOMMON = 20;

  private static final int LAYOUT_FRAGMENTAPPDETAILSGIFTTAB = 21;

  private static final int LAYOUT_FRAGMENTAPPDETAILSTAIL = 22;

  private static final int LAYOUT_FRAGMENTAPPGIFT = 23;

  private static final int LAYOUT_FRAGMENTAPPRECHARGEGIFT = 24;

  private static final int LAYOUT_FRAGMENTAPPLICATIONRECORDTAB = 25;

  private static final int LAYOUT_FRAGMENTCANUSED = 26;

  private static final int LAYOUT_FRAGMENTCLASSIFICATIONCOMMENT = 27;

  private static final int LAYOUT_FRAGMENTFREEGIFTONEYUAN = 28;

  private static final int LAYOUT_FRAGMENTREBATEAPPLY = 29;

  private static final int LAYOUT_FRAGMENTREBATEAPPLYRECORD = 30;

  private static final int LAYOUT_FRAGMENTREBATEAPPLYRECORDOLD = 31;

  private static final int LAYOUT_FRAGMENTTHREELEVELCLASSIFICATION = 32;

  private static final int LAYOUT_FRAGMENTZEROYUANLIST = 33;

  private static final int LAYOUT_FRAGMENTZEROYUANZONE = 34;

  private static final int LAYOUT_INCLUDEAPPDETAILBOTTOM = 35;

  private static final int LAYOUT_INCLUDEDETAILWELFARETASK = 36;

  private static final int LAYOUT_ITEMACTIVITYREBATE = 37;

  private static final int LAYOUT_ITEMGIFTCDKCONTENT = 38;

  private static final int LAYOUT_ITEMGIFTCDKHEAD = 39;

  private static final int LAYOUT_ITEMONEYUANVIPGIFT = 40;

  private static final int LAYOUT_ITEMRECHARGEREBATE = 41;

  private static final int LAYOUT_ITEMREWARDDETAILSCONTENT = 42;

  private static final int LAYOUT_ITEMREWARDDETAILSHEAD = 43;

  private static final int LAYOUT_ITEMVIPINTRODUCTION = 44;

  private static final int LAYOUT_ITEMVOUCHERACQUISITION = 45;

  private static final int LAYOUT_LAYOUTONEYUANBOUGHTFAIL = 46;

  private static final int LAYOUT_MYGIFTACTIVITY = 47;

  private static final int LAYOUT_RECYCLEITEMREBATEAPPLY = 48;

  private static final int LAYOUT_SINGLEGAMEAPPLICATION = 49;

  /**
   * The highest number, 50, equals the entry count, and the SparseIntArray below is created with
   * capacity 50, so the fifty puts fit without the array growing.
   */
  private static final int LAYOUT_VIEWAPPDETAILSHEADER = 50;

  /**
   * Keyed by the R.layout resource ID and valued by the local number; a key that was never put
   * reads back as 0, which is what the > 0 test in both getDataBinder overloads depends on.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(50);

  static {
    // Each layout put here also needs a switch case in getDataBinder and an InnerLayoutIdLookup
    // entry with the same tag string. A layout put here with no case would fall through the
    // switch, and getDataBinder would return null for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanberix.assistant.R.layout.activity_app_details, LAYOUT_ACTIVITYAPPDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanberix.assistant.R.layout.activity_bm_more, LAYOUT_ACTIVITYBMMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanberix.assistant.R.layout.activity_coupon_package, LAYOUT_ACTIVITYCOUPONPACKAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanberix.assistant.R.layout.activity_demo_main, LAYOUT_ACTIVITYDEMOMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanberix.assistant.R.layout.activity_game_mod, LAYOUT_ACTIVITYGAMEMOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanberix.assistant.R.layout.activity_gift_details, LAYOUT_ACTIVITYGIFTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanberix.assistant.R.layout.activity_one_yuan_bought, LAYOUT_ACTIVITYONEYUANBOUGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanberix.assistant.R.layout.activity_rebate, LAYOUT_ACTIVITYREBATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanberix.assistant.R.layout.activity_rebate_apply_submit, LAYOUT_ACTIVITYREBATEAPPLYSUBMIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanberix.assistant.R.layout.activity_rebate_gift_code, LAYOUT_ACTIVITYREBATEGIFTCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanberix.assistant.R.layout.activity_secure_payment, LAYOUT_ACTIVITYSECUREPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanberix.assistant.R.layout.activity_test, LAYOUT_ACTIVITYTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanberix.assistant.R.layout.activity_three_level_classification, LAYOUT_ACTIVITYTHREELEVELCLASSIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanberix.assistant.R.layout.activity_voucher_acquisition, LAYOUT_ACTIVITYVOUCHERACQUISITION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanberix.assistant.R.layout.dialog_activity_application, LAYOUT_DIALOGACTIVITYAPPLICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanberix.assistant.R.layout.dialog_gift_cdk, LAYOUT_DIALOGGIFTCDK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanberix.assistant.R.layout.dialog_recharge_rebate, LAYOUT_DIALOGRECHARGEREBATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanberix.assistant.R.layout.dialog_reward_details, LAYOUT_DIALOGREWARDDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanberix.assistant.R.layout.dialog_select_trumpet, LAYOUT_DIALOGSELECTTRUMPET);
    // A fragment's resource ID is mapped exactly like an activity's; the table does not tell the
    // kinds apart, and only the local number picks the case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanberix.assistant.R.layout.fragment_app_common, LAYOUT_FRAGMENTAPPCOMMON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanberix.assistant.R.layout.fragment_app_details_gift_tab, LAYOUT_FRAGMENTAPPDETAILSGIFTTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanberix.assistant.R.layout.fragment_app_details_tail, LAYOUT_FRAGMENTAPPDETAILSTAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanberix.assistant.R.layout.fragment_app_gift, LAYOUT_FRAGMENTAPPGIFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanberix.assistant.R.layout.fragment_app_recharge_gift, LAYOUT_FRAGMENTAPPRECHARGEGIFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanberix.assistant.R.layout.fragment_application_record_tab, LAYOUT_FRAGMENTAPPLICATIONRECORDTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanberix.assistant.R.layout.fragment_can_used, LAYOUT_FRAGMENTCANUSED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanberix.assistant.R.layout.fragment_classification_comment, LAYOUT_FRAGMENTCLASSIFICATIONCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanberix.assistant.R.layout.fragment_free_gift_one_yuan, LAYOUT_FRAGMENTFREEGIFTONEYUAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanberix.assistant.R.layout.fragment_rebate_apply, LAYOUT_FRAGMENTREBATEAPPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanberix.assistant.R.layout.fragment_rebate_apply_record, LAYOUT_FRAGMENTREBATEAPPLYRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanberix.assistant.R.layout.fragment_rebate_apply_record_old, LAYOUT_FRAGMENTREBATEAPPLYRECORDOLD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanberix.assistant.R.layout.fragment_three_level_classification, LAYOUT_FRAGMENTTHREELEVELCLASSIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanberix.assistant.R.layout.fragment_zero_yuan_list, LAYOUT_FRAGMENTZEROYUANLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanberix.assistant.R.layout.fragment_zero_yuan_zone, LAYOUT_FRAGMENTZEROYUANZONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanberix.assistant.R.layout.include_app_detail_bottom, LAYOUT_INCLUDEAPPDETAILBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanberix.assistant.R.layout.include_detail_welfare_task, LAYOUT_INCLUDEDETAILWELFARETASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanberix.assistant.R.layout.item_activity_rebate, LAYOUT_ITEMACTIVITYREBATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanberix.assistant.R.layout.item_gift_cdk_content, LAYOUT_ITEMGIFTCDKCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanberix.assistant.R.layout.item_gift_cdk_head, LAYOUT_ITEMGIFTCDKHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanberix.assistant.R.layout.item_one_yuan_vip_gift, LAYOUT_ITEMONEYUANVIPGIFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanberix.assistant.R.layout.item_recharge_rebate, LAYOUT_ITEMRECHARGEREBATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanberix.assistant.R.layout.item_reward_details_content, LAYOUT_ITEMREWARDDETAILSCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanberix.assistant.R.layout.item_reward_details_head, LAYOUT_ITEMREWARDDETAILSHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanberix.assistant.R.layout.item_vip_introduction, LAYOUT_ITEMVIPINTRODUCTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanberix.assistant.R.layout.item_voucher_acquisition, LAYOUT_ITEMVOUCHERACQUISITION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanberix.assistant.R.layout.layout_one_yuan_bought_fail, LAYOUT_LAYOUTONEYUANBOUGHTFAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanberix.assistant.R.layout.my_gift_activity, LAYOUT_MYGIFTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanberix.assistant.R.layout.recycle_item_rebate_apply, LAYOUT_RECYCLEITEMREBATEAPPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanberix.assistant.R.layout.single_game_application, LAYOUT_SINGLEGAMEAPPLICATION);
    // Last of the fifty puts. After class initialization finishes, the table is never written
    // again, and the language's class-initialization rules make these writes visible to any thread
    // that later reads it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanberix.assistant.R.layout.view_app_details_header, LAYOUT_VIEWAPPDETAILSHEADER);
  }

  /**
   * Builds the binding for a single-root layout. It returns a new binding for one of the fifty
   * layouts, or null when layoutId is absent from INTERNAL_LAYOUT_ID_LOOKUP. A known layout whose
   * root has no tag raises RuntimeException, and one whose tag is any other string raises
   * IllegalArgumentException, so a view from a different layout is never bound with the wrong
   * class.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layoutId, such as one handled by a dependency mapper, yields 0 here, skips the
    // whole block and reaches return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be one of these fifty, so untagged views
      // of other layouts return null rather than throwing.
      final Object tag = view.getTag();
      if(tag == null) {
        // This is thrown before any case is chosen, so a missing tag fails the same way for all
        // fifty layouts.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        // Every case calls equals on the expected literal with the tag as argument. Because tag is
        // an Object, a non-String tag simply compares false and reaches the throw instead of
        // causing a cast error.
        case  LAYOUT_ACTIVITYAPPDETAILS: {
          if ("layout/activity_app_details_0".equals(tag)) {
            return new ActivityAppDetailsBindingImpl(component, view);
          }
          // The message embeds the received tag. For example, a root tagged
          // "layout/activity_bm_more_0" passed with R.layout.activity_app_details fails here and
          // names that string.
          throw new IllegalArgumentException("The tag for activity_app_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBMMORE: {
          if ("layout/activity_bm_more_0".equals(tag)) {
            return new ActivityBmMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bm_more is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOUPONPACKAGE: {
          if ("layout/activity_coupon_package_0".equals(tag)) {
            return new ActivityCouponPackageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_coupon_package is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEMOMAIN: {
          if ("layout/activity_demo_main_0".equals(tag)) {
            return new ActivityDemoMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_demo_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGAMEMOD: {
          if ("layout/activity_game_mod_0".equals(tag)) {
            return new ActivityGameModBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_game_mod is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGIFTDETAILS: {
          if ("layout/activity_gift_details_0".equals(tag)) {
            return new ActivityGiftDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_gift_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYONEYUANBOUGHT: {
          if ("layout/activity_one_yuan_bought_0".equals(tag)) {
            return new ActivityOneYuanBoughtBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_one_yuan_bought is invalid. Received: " + tag);
        }
        // Worked path: layoutId = R.layout.activity_rebate gives local 8, the root's tag
        // "layout/activity_rebate_0" matches, and a new ActivityRebateBindingImpl is built from
        // the given component and view.
        case  LAYOUT_ACTIVITYREBATE: {
          if ("layout/activity_rebate_0".equals(tag)) {
            return new ActivityRebateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_rebate is invalid. Received: " + tag);
        }
        // This layout has its own case and tag, so a tag of "layout/activity_rebate_0" arriving
        // with this layout ID is rejected even though the names share a prefix, because equals
        // compares whole strings.
        case  LAYOUT_ACTIVITYREBATEAPPLYSUBMIT: {
          if ("layout/activity_rebate_apply_submit_0".equals(tag)) {
            return new ActivityRebateApplySubmitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_rebate_apply_submit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREBATEGIFTCODE: {
          if ("layout/activity_rebate_gift_code_0".equals(tag)) {
            return new ActivityRebateGiftCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_rebate_gift_code is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSECUREPAYMENT: {
          if ("layout/activity_secure_payment_0".equals(tag)) {
            return new ActivitySecurePaymentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_secure_payment is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTEST: {
          if ("layout/activity_test_0".equals(tag)) {
            return new ActivityTestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_test is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTHREELEVELCLASSIFICATION: {
          if ("layout/activity_three_level_classification_0".equals(tag)) {
            return new ActivityThreeLevelClassificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_three_level_classification is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVOUCHERACQUISITION: {
          if ("layout/activity_voucher_acquisition_0".equals(tag)) {
            return new ActivityVoucherAcquisitionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_voucher_acquisition is invalid. Received: " + tag);
        }
        // The dialog layouts use the same check; for example, R.layout.dialog_activity_application
        // is local 15 and needs exactly "layout/dialog_activity_application_0" on its root.
        case  LAYOUT_DIALOGACTIVITYAPPLICATION: {
          if ("layout/dialog_activity_application_0".equals(tag)) {
            return new DialogActivityApplicationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_activity_application is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGGIFTCDK: {
          if ("layout/dialog_gift_cdk_0".equals(tag)) {
            return new DialogGiftCdkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_gift_cdk is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGRECHARGEREBATE: {
          if ("layout/dialog_recharge_rebate_0".equals(tag)) {
            return new DialogRechargeRebateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_recharge_rebate is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGREWARDDETAILS: {
          if ("layout/dialog_reward_details_0".equals(tag)) {
            return new DialogRewardDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_reward_details is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSELECTTRUMPET: {
          if ("layout/dialog_select_trumpet_0".equals(tag)) {
            return new DialogSelectTrumpetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_select_trumpet is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAPPCOMMON: {
          if ("layout/fragment_app_common_0".equals(tag)) {
            return new FragmentAppCommonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_app_common is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAPPDETAILSGIFTTAB: {
          if ("layout/fragment_app_details_gift_tab_0".equals(tag)) {
            return new FragmentAppDetailsGiftTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_app_details_gift_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAPPDETAILSTAIL: {
          if ("layout/fragment_app_details_tail_0".equals(tag)) {
            return new FragmentAppDetailsTailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_app_details_tail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAPPGIFT: {
          if ("layout/fragment_app_gift_0".equals(tag)) {
            return new FragmentAppGiftBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_app_gift is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAPPRECHARGEGIFT: {
          if ("layout/fragment_app_recharge_gift_0".equals(tag)) {
            return new FragmentAppRechargeGiftBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_app_recharge_gift is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAPPLICATIONRECORDTAB: {
          if ("layout/fragment_application_record_tab_0".equals(tag)) {
            return new FragmentApplicationRecordTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_application_record_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCANUSED: {
          if ("layout/fragment_can_used_0".equals(tag)) {
            return new FragmentCanUsedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_can_used is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCLASSIFICATIONCOMMENT: {
          if ("layout/fragment_classification_comment_0".equals(tag)) {
            return new FragmentClassificationCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_classification_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFREEGIFTONEYUAN: {
          if ("layout/fragment_free_gift_one_yuan_0".equals(tag)) {
            return new FragmentFreeGiftOneYuanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_free_gift_one_yuan is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREBATEAPPLY: {
          if ("layout/fragment_rebate_apply_0".equals(tag)) {
            return new FragmentRebateApplyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_rebate_apply is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREBATEAPPLYRECORD: {
          if ("layout/fragment_rebate_apply_record_0".equals(tag)) {
            return new FragmentRebateApplyRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_rebate_apply_record is invalid. Received: " + tag);
        }
        // fragment_rebate_apply_record and fragment_rebate_apply_record_old are separate layouts
        // with local numbers 30 and 31 and separate binding classes. The layout ID chooses the
        // case and the whole tag must match it, so the shared name prefix never picks between
        // them.
        case  LAYOUT_FRAGMENTREBATEAPPLYRECORDOLD: {
          if ("layout/fragment_rebate_apply_record_old_0".equals(tag)) {
            return new FragmentRebateApplyRecordOldBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_rebate_apply_record_old is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTHREELEVELCLASSIFICATION: {
          if ("layout/fragment_three_level_classification_0".equals(tag)) {
            return new FragmentThreeLevelClassificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_three_level_classification is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTZEROYUANLIST: {
          if ("layout/fragment_zero_yuan_list_0".equals(tag)) {
            return new FragmentZeroYuanListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_zero_yuan_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTZEROYUANZONE: {
          if ("layout/fragment_zero_yuan_zone_0".equals(tag)) {
            return new FragmentZeroYuanZoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_zero_yuan_zone is invalid. Received: " + tag);
        }
        // The include_ layouts (35 and 36) pass through the same root-tag check as every other
        // layout; the mapper draws no line by name prefix.
        case  LAYOUT_INCLUDEAPPDETAILBOTTOM: {
          if ("layout/include_app_detail_bottom_0".equals(tag)) {
            return new IncludeAppDetailBottomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_app_detail_bottom is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEDETAILWELFARETASK: {
          if ("layout/include_detail_welfare_task_0".equals(tag)) {
            return new IncludeDetailWelfareTaskBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_detail_welfare_task is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMACTIVITYREBATE: {
          if ("layout/item_activity_rebate_0".equals(tag)) {
            return new ItemActivityRebateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_activity_rebate is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGIFTCDKCONTENT: {
          if ("layout/item_gift_cdk_content_0".equals(tag)) {
            return new ItemGiftCdkContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_gift_cdk_content is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGIFTCDKHEAD: {
          if ("layout/item_gift_cdk_head_0".equals(tag)) {
            return new ItemGiftCdkHeadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_gift_cdk_head is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMONEYUANVIPGIFT: {
          if ("layout/item_one_yuan_vip_gift_0".equals(tag)) {
            return new ItemOneYuanVipGiftBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_one_yuan_vip_gift is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECHARGEREBATE: {
          if ("layout/item_recharge_rebate_0".equals(tag)) {
            return new ItemRechargeRebateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recharge_rebate is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMREWARDDETAILSCONTENT: {
          if ("layout/item_reward_details_content_0".equals(tag)) {
            return new ItemRewardDetailsContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_reward_details_content is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMREWARDDETAILSHEAD: {
          if ("layout/item_reward_details_head_0".equals(tag)) {
            return new ItemRewardDetailsHeadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_reward_details_head is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIPINTRODUCTION: {
          if ("layout/item_vip_introduction_0".equals(tag)) {
            return new ItemVipIntroductionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_vip_introduction is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVOUCHERACQUISITION: {
          if ("layout/item_voucher_acquisition_0".equals(tag)) {
            return new ItemVoucherAcquisitionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_voucher_acquisition is invalid. Received: " + tag);
        }
        // Local 46; its tag keeps the layout_ prefix of the file name, so the expected string is
        // "layout/layout_one_yuan_bought_fail_0" with the word appearing twice.
        case  LAYOUT_LAYOUTONEYUANBOUGHTFAIL: {
          if ("layout/layout_one_yuan_bought_fail_0".equals(tag)) {
            return new LayoutOneYuanBoughtFailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_one_yuan_bought_fail is invalid. Received: " + tag);
        }
        case  LAYOUT_MYGIFTACTIVITY: {
          if ("layout/my_gift_activity_0".equals(tag)) {
            return new MyGiftActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for my_gift_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_RECYCLEITEMREBATEAPPLY: {
          if ("layout/recycle_item_rebate_apply_0".equals(tag)) {
            return new RecycleItemRebateApplyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for recycle_item_rebate_apply is invalid. Received: " + tag);
        }
        case  LAYOUT_SINGLEGAMEAPPLICATION: {
          if ("layout/single_game_application_0".equals(tag)) {
            return new SingleGameApplicationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for single_game_application is invalid. Received: " + tag);
        }
        // Last case, number 50. A new layout needs a case of this shape plus its constant, lookup
        // put, import and InnerLayoutIdLookup entry, or some path will return null or 0 for it.
        case  LAYOUT_VIEWAPPDETAILSHEADER: {
          if ("layout/view_app_details_header_0".equals(tag)) {
            return new ViewAppDetailsHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_app_details_header is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for an unknown layout ID, because each of the fifty cases either returns or
    // throws, and the only positive values the lookup yields are 1 to 50.
    return null;
  }

  /**
   * Multi-root variant that reads the tag from the first view only. No layout here has a case in
   * its switch, so it never builds a binding. It returns null for a null or empty array, an
   * unknown layout, or a known layout with a tagged first view, and throws only when a known
   * layout's first view has no tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This runs before views[0] is read, so an empty array returns null rather than raising an
    // index exception.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        // This is the same untagged-root rule as the single-view overload, applied only to
        // views[0]; the other views' tags are never read.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root tag such as "layout/fragment_app_gift_0" to
   * R.layout.fragment_app_gift. It returns 0 for null and for any tag missing from
   * InnerLayoutIdLookup, so callers must read 0 as "not found" rather than as a resource ID.
   */
  @Override
  public int getLayoutId(String tag) {
    // Checking null first skips the map entirely, including its class initialization.
    // HashMap.get(null) would also give null here, since no null key is stored, so the result
    // would be 0 either way.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup.sKeys runs that holder class's static initializer,
    // so the 50-entry map is built on the first non-null call rather than when this mapper loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer would throw NullPointerException, so the conditional turns a miss
    // into 0 before any unboxing happens.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the variable name for a binding-variable ID; for example, 3 gives "item" and 19 gives
   * "viewModel". IDs outside 0 to 23 give null, because SparseArray.get returns null for an absent
   * key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // As in getLayoutId, touching InnerBrLookup.sKeys here is what first builds that table, so a
    // mapper that never converts IDs never builds it.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a fresh ArrayList holding five new mapper instances on every call, in the order of the
   * adds. Nothing is cached, so repeated calls return distinct lists and distinct mapper objects,
   * and the initial capacity of 5 matches the five adds.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.torvenix.bamenshenqi.webmodule.DataBinderMapperImpl());
    result.add(new com.torvenix.downloadframework.DataBinderMapperImpl());
    result.add(new com.drasalia.basecommonlib.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for binding-variable names, initialized on the first read of sKeys. IDs run densely
   * from 0 to 23, giving 24 entries, which fit within the SparseArray's initial capacity of 25.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(25);

    static {
      // ID 0 is a real entry here, unlike the layout table where 0 means missing, so in this table
      // an unknown ID is signalled only by a null result.
      sKeys.put(0, "_all");
      sKeys.put(1, "webViewVM");
      sKeys.put(2, "handler");
      sKeys.put(3, "item");
      sKeys.put(4, "flag");
      sKeys.put(5, "activity");
      sKeys.put(6, "etRoleId");
      sKeys.put(7, "etContact");
      sKeys.put(8, "etRoleReward");
      sKeys.put(9, "rebateInformation");
      sKeys.put(10, "rebateApplySubmit");
      sKeys.put(11, "gameInfo");
      sKeys.put(12, "roleIdContainerVisible");
      sKeys.put(13, "tvGameName");
      sKeys.put(14, "oldVipStr");
      sKeys.put(15, "newVipStr");
      sKeys.put(16, "tvSubAccountName");
      sKeys.put(17, "tvTime");
      sKeys.put(18, "etServiceName");
      sKeys.put(19, "viewModel");
      sKeys.put(20, "roleIdDividerLineVisible");
      sKeys.put(21, "time");
      sKeys.put(22, "tvAmount");
      // The largest stored ID is 23, so convertBrIdToString(24) or any negative ID returns null.
      sKeys.put(23, "etRoleName");
    }
  }

  /**
   * Holder for the tag-to-resource table that getLayoutId uses. Its keys must be identical to the
   * literals the getDataBinder cases compare against, and no constant is shared between them, so
   * changing one string requires the same change in the other.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Initial capacity 50 is only a sizing hint; HashMap grows as needed, so adding entries needs
     * no change here.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(50);

    static {
      // Keys take the form "layout/" plus the layout name plus "_0", the same form each
      // getDataBinder case expects. For example, "layout/dialog_gift_cdk_0" gives
      // R.layout.dialog_gift_cdk, which the static block maps to 16, whose case accepts exactly
      // that tag.
      sKeys.put("layout/activity_app_details_0", com.lanberix.assistant.R.layout.activity_app_details);
      sKeys.put("layout/activity_bm_more_0", com.lanberix.assistant.R.layout.activity_bm_more);
      sKeys.put("layout/activity_coupon_package_0", com.lanberix.assistant.R.layout.activity_coupon_package);
      sKeys.put("layout/activity_demo_main_0", com.lanberix.assistant.R.layout.activity_demo_main);
      sKeys.put("layout/activity_game_mod_0", com.lanberix.assistant.R.layout.activity_game_mod);
      sKeys.put("layout/activity_gift_details_0", com.lanberix.assistant.R.layout.activity_gift_details);
      sKeys.put("layout/activity_one_yuan_bought_0", com.lanberix.assistant.R.layout.activity_one_yuan_bought);
      sKeys.put("layout/activity_rebate_0", com.lanberix.assistant.R.layout.activity_rebate);
      sKeys.put("layout/activity_rebate_apply_submit_0", com.lanberix.assistant.R.layout.activity_rebate_apply_submit);
      sKeys.put("layout/activity_rebate_gift_code_0", com.lanberix.assistant.R.layout.activity_rebate_gift_code);
      sKeys.put("layout/activity_secure_payment_0", com.lanberix.assistant.R.layout.activity_secure_payment);
      sKeys.put("layout/activity_test_0", com.lanberix.assistant.R.layout.activity_test);
      sKeys.put("layout/activity_three_level_classification_0", com.lanberix.assistant.R.layout.activity_three_level_classification);
      sKeys.put("layout/activity_voucher_acquisition_0", com.lanberix.assistant.R.layout.activity_voucher_acquisition);
      sKeys.put("layout/dialog_activity_application_0", com.lanberix.assistant.R.layout.dialog_activity_application);
      sKeys.put("layout/dialog_gift_cdk_0", com.lanberix.assistant.R.layout.dialog_gift_cdk);
      sKeys.put("layout/dialog_recharge_rebate_0", com.lanberix.assistant.R.layout.dialog_recharge_rebate);
      sKeys.put("layout/dialog_reward_details_0", com.lanberix.assistant.R.layout.dialog_reward_details);
      sKeys.put("layout/dialog_select_trumpet_0", com.lanberix.assistant.R.layout.dialog_select_trumpet);
      sKeys.put("layout/fragment_app_common_0", com.lanberix.assistant.R.layout.fragment_app_common);
      sKeys.put("layout/fragment_app_details_gift_tab_0", com.lanberix.assistant.R.layout.fragment_app_details_gift_tab);
      sKeys.put("layout/fragment_app_details_tail_0", com.lanberix.assistant.R.layout.fragment_app_details_tail);
      sKeys.put("layout/fragment_app_gift_0", com.lanberix.assistant.R.layout.fragment_app_gift);
      sKeys.put("layout/fragment_app_recharge_gift_0", com.lanberix.assistant.R.layout.fragment_app_recharge_gift);
      sKeys.put("layout/fragment_application_record_tab_0", com.lanberix.assistant.R.layout.fragment_application_record_tab);
      sKeys.put("layout/fragment_can_used_0", com.lanberix.assistant.R.layout.fragment_can_used);
      sKeys.put("layout/fragment_classification_comment_0", com.lanberix.assistant.R.layout.fragment_classification_comment);
      sKeys.put("layout/fragment_free_gift_one_yuan_0", com.lanberix.assistant.R.layout.fragment_free_gift_one_yuan);
      sKeys.put("layout/fragment_rebate_apply_0", com.lanberix.assistant.R.layout.fragment_rebate_apply);
      sKeys.put("layout/fragment_rebate_apply_record_0", com.lanberix.assistant.R.layout.fragment_rebate_apply_record);
      // The _old layout has its own key, and since HashMap keys compare whole strings, it never
      // collides with "layout/fragment_rebate_apply_record_0".
      sKeys.put("layout/fragment_rebate_apply_record_old_0", com.lanberix.assistant.R.layout.fragment_rebate_apply_record_old);
      sKeys.put("layout/fragment_three_level_classification_0", com.lanberix.assistant.R.layout.fragment_three_level_classification);
      sKeys.put("layout/fragment_zero_yuan_list_0", com.lanberix.assistant.R.layout.fragment_zero_yuan_list);
      sKeys.put("layout/fragment_zero_yuan_zone_0", com.lanberix.assistant.R.layout.fragment_zero_yuan_zone);
      sKeys.put("layout/include_app_detail_bottom_0", com.lanberix.assistant.R.layout.include_app_detail_bottom);
      sKeys.put("layout/include_detail_welfare_task_0", com.lanberix.assistant.R.layout.include_detail_welfare_task);
      sKeys.put("layout/item_activity_rebate_0", com.lanberix.assistant.R.layout.item_activity_rebate);
      sKeys.put("layout/item_gift_cdk_content_0", com.lanberix.assistant.R.layout.item_gift_cdk_content);
      sKeys.put("layout/item_gift_cdk_head_0", com.lanberix.assistant.R.layout.item_gift_cdk_head);
      sKeys.put("layout/item_one_yuan_vip_gift_0", com.lanberix.assistant.R.layout.item_one_yuan_vip_gift);
      sKeys.put("layout/item_recharge_rebate_0", com.lanberix.assistant.R.layout.item_recharge_rebate);
      sKeys.put("layout/item_reward_details_content_0", com.lanberix.assistant.R.layout.item_reward_details_content);
      sKeys.put("layout/item_reward_details_head_0", com.lanberix.assistant.R.layout.item_reward_details_head);
      sKeys.put("layout/item_vip_introduction_0", com.lanberix.assistant.R.layout.item_vip_introduction);
      sKeys.put("layout/item_voucher_acquisition_0", com.lanberix.assistant.R.layout.item_voucher_acquisition);
      sKeys.put("layout/layout_one_yuan_bought_fail_0", com.lanberix.assistant.R.layout.layout_one_yuan_bought_fail);
      sKeys.put("layout/my_gift_activity_0", com.lanberix.assistant.R.layout.my_gift_activity);
      sKeys.put("layout/recycle_item_rebate_apply_0", com.lanberix.assistant.R.layout.recycle_item_rebate_apply);
      sKeys.put("layout/single_game_application_0", com.lanberix.assistant.R.layout.single_game_application);
      // Last of the fifty entries, mirroring the final put in the INTERNAL_LAYOUT_ID_LOOKUP block,
      // so both tables cover the same layouts.
      sKeys.put("layout/view_app_details_header_0", com.lanberix.assistant.R.layout.view_app_details_header);
    }
  }
}
