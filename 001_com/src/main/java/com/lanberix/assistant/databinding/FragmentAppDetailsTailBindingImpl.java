/*
 * Binds the app detail tail layout, whose root is a NestedScrollView holding 58 views with ids.
 * The static table maps each view id to a slot, mapBindings fills a 59-slot array from the
 * inflated tree, and the constructor passes those views to the base class fields. There are no
 * variables, so setVariable, onFieldChange and executeBindings do no binding work, and only the
 * dirty flag changes.
 */
package com.lanberix.assistant.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanberix.assistant.R;

public class FragmentAppDetailsTailBindingImpl extends FragmentAppDetailsTailBinding  {

    /**
     * No included layouts are bound, so mapBindings receives null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Each entry maps a view id to its slot in the bindings array. Slots run from 1 to 58 in
        // the order listed, and slot 0 is left for the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_open_service_state, 1);
        sViewsWithIds.put(R.id.tv_open_service_explain, 2);
        sViewsWithIds.put(R.id.cl_appDetail_open_service, 3);
        sViewsWithIds.put(R.id.tv_plain_open_service_explain, 4);
        sViewsWithIds.put(R.id.line_appDetail_open_service, 5);
        sViewsWithIds.put(R.id.hsv_appDetail_open_service, 6);
        sViewsWithIds.put(R.id.ll_appDetail_open_service, 7);
        // These two ids come from com.zalrezo.gundam.R while the rest come from this module's R. Each
        // key must equal the id the view carries in the inflated layout, or its slot stays null.
        sViewsWithIds.put(com.zalrezo.gundam.R.id.hsv_appDetail_imgContainer, 8);
        sViewsWithIds.put(com.zalrezo.gundam.R.id.ll_appDetail_imgContainer, 9);
        // From here on the ids again come from this module's R.
        sViewsWithIds.put(R.id.relative_travel_benefits, 10);
        sViewsWithIds.put(R.id.travel_benefits_title, 11);
        sViewsWithIds.put(R.id.linear_travel_benefits, 12);
        sViewsWithIds.put(R.id.tv_travel_conditions_success, 13);
        sViewsWithIds.put(R.id.tv_travel_conditions_out, 14);
        sViewsWithIds.put(R.id.tv_travel_conditions_in, 15);
        sViewsWithIds.put(R.id.tv_travel_status, 16);
        sViewsWithIds.put(R.id.relative_activity_bulletin, 17);
        sViewsWithIds.put(R.id.activity_bulletin_title, 18);
        sViewsWithIds.put(R.id.linear_activity_bulletin_content, 19);
        sViewsWithIds.put(R.id.view_all_bulletin, 20);
        sViewsWithIds.put(R.id.tv_activity_rebate, 21);
        sViewsWithIds.put(R.id.relative_revaluation_rebate, 22);
        sViewsWithIds.put(R.id.revaluation_rebate_title, 23);
        sViewsWithIds.put(R.id.rl_appDetail_auto_rebate, 24);
        sViewsWithIds.put(R.id.tv_rebate_distribution_method, 25);
        sViewsWithIds.put(R.id.apply_for_rebate, 26);
        sViewsWithIds.put(R.id.view_red_dot, 27);
        sViewsWithIds.put(R.id.linear_form_rebate, 28);
        sViewsWithIds.put(R.id.tv_single_day_recharge, 29);
        sViewsWithIds.put(R.id.view_single_day_recharge, 30);
        sViewsWithIds.put(R.id.tv_daily_rebate, 31);
        sViewsWithIds.put(R.id.view_daily_rebate, 32);
        sViewsWithIds.put(R.id.tv_weekend_rebate, 33);
        sViewsWithIds.put(R.id.view_weekend_rebate, 34);
        sViewsWithIds.put(R.id.tv_holiday_rebate, 35);
        sViewsWithIds.put(R.id.rv_rebate, 36);
        sViewsWithIds.put(R.id.revaluation_rebate_content, 37);
        sViewsWithIds.put(R.id.view_all_rebate, 38);
        sViewsWithIds.put(R.id.relative_abnormal_welfare, 39);
        sViewsWithIds.put(R.id.abnormal_welfare_title, 40);
        sViewsWithIds.put(R.id.view_abnormal_welfare, 41);
        sViewsWithIds.put(R.id.vip_price_title, 42);
        sViewsWithIds.put(R.id.view_vip_price, 43);
        sViewsWithIds.put(R.id.abnormal_welfare_content, 44);
        sViewsWithIds.put(R.id.rl_vip_form, 45);
        sViewsWithIds.put(R.id.rv_vip, 46);
        sViewsWithIds.put(R.id.view_all_welfare, 47);
        sViewsWithIds.put(R.id.relative_product_brie, 48);
        sViewsWithIds.put(R.id.product_brief_title, 49);
        sViewsWithIds.put(R.id.product_brief_content, 50);
        sViewsWithIds.put(R.id.view_all_brief, 51);
        sViewsWithIds.put(R.id.relative_product_information, 52);
        sViewsWithIds.put(R.id.product_information_title, 53);
        sViewsWithIds.put(R.id.product_information_content, 54);
        sViewsWithIds.put(R.id.relative_contact_service, 55);
        sViewsWithIds.put(R.id.contact_service_title, 56);
        sViewsWithIds.put(R.id.linear_contact_qq, 57);
        sViewsWithIds.put(R.id.tv_service_qq, 58);
    }

    public FragmentAppDetailsTailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 59 slots are the root slot 0 plus the 58 mapped slots. A slot whose id does not appear
        // in the inflated layout stays null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 59, sIncludes, sViewsWithIds));
    }
    private FragmentAppDetailsTailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base class field order, not slot order: the first argument is slot
        // 44, and slot 0, the NestedScrollView root, comes 33rd. Adding or moving a view means
        // editing the table, the array size and this list together.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[56]
            , (android.widget.HorizontalScrollView) bindings[8]
            , (android.widget.HorizontalScrollView) bindings[6]
            , (android.view.View) bindings[5]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[57]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[53]
            , (android.widget.RelativeLayout) bindings[39]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[55]
            , (android.widget.RelativeLayout) bindings[48]
            , (android.widget.RelativeLayout) bindings[52]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[23]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.RelativeLayout) bindings[45]
            , (com.drasalia.basecommonlib.view.MaxHeightRecyclerView) bindings[36]
            , (com.drasalia.basecommonlib.view.MaxHeightRecyclerView) bindings[46]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[58]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[33]
            , (android.view.View) bindings[41]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[47]
            , (android.view.View) bindings[32]
            , (android.view.View) bindings[27]
            , (android.view.View) bindings[30]
            , (android.view.View) bindings[43]
            , (android.view.View) bindings[34]
            , (android.widget.TextView) bindings[42]
            );
        // scrollView is the base field that received slot 0. Its tag is cleared, and setRootTag
        // then ties this binding to the root view.
        this.scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag. Setting it narrows the all-ones starting value, and
                // requestRebind then schedules one executeBindings pass.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until executeBindings clears the flag, and again
            // after each invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts every variable id and stores nothing, because the class has no variable fields
        // to set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so this never reports a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are read and zeroed under the same lock invalidateAll uses, so a flag set
        // during a pass appears in the next one. The copied value is not used after this.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
