package com.lanberix.assistant.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.drasalia.basecommonlib.viewmodel.ClickHandler;
import com.lanberix.assistant.R;
import com.lanberix.assistant.vm.rebate.RebateApplySubmitObservable;

/**
 * Binds activity_rebate_apply_submit: the form texts one way from rebateApplySubmit, the EditTexts
 * back to it (two-way), the role-id row's visibility, and the clickable views to handler.
 */
public class ActivityRebateApplySubmitBindingImpl extends ActivityRebateApplySubmitBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.id_bab_activity_action_bar, 1);
        sViewsWithIds.put(R.id.tv_game_name, 2);
        sViewsWithIds.put(R.id.tv_sub_account_name, 3);
        sViewsWithIds.put(R.id.tv_rebate_time_title, 4);
        sViewsWithIds.put(R.id.iv_rebate_time_question_mark, 5);
        sViewsWithIds.put(R.id.tv_rebate_time, 6);
        sViewsWithIds.put(R.id.tv_rebate_amount_title, 7);
        sViewsWithIds.put(R.id.iv_rebate_amount_question_mark, 8);
        sViewsWithIds.put(R.id.tv_amount, 9);
        sViewsWithIds.put(R.id.et_service_name, 10);
        sViewsWithIds.put(R.id.iv_role_name_question_mark, 11);
        sViewsWithIds.put(R.id.et_role_name, 12);
        sViewsWithIds.put(R.id.ll_role_id, 13);
        sViewsWithIds.put(R.id.et_role_id, 14);
        sViewsWithIds.put(R.id.v_role_id_line, 15);
        sViewsWithIds.put(R.id.iv_role_tool_reward_mark, 16);
        sViewsWithIds.put(R.id.et_role_reward, 17);
        sViewsWithIds.put(R.id.tv_role_tool_reward_remark, 18);
        sViewsWithIds.put(R.id.et_contact, 19);
        sViewsWithIds.put(R.id.bt_submit, 20);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    // two-way: each EditText writes its text back to the form
    private final InverseBindingListener etServiceNameAndroidTextAttrChanged = () -> {
        if (mRebateApplySubmit != null) mRebateApplySubmit.setEtServiceName(etServiceName.getText().toString());
    };
    private final InverseBindingListener etRoleNameAndroidTextAttrChanged = () -> {
        if (mRebateApplySubmit != null) mRebateApplySubmit.setEtRoleName(etRoleName.getText().toString());
    };
    private final InverseBindingListener etRoleIdAndroidTextAttrChanged = () -> {
        if (mRebateApplySubmit != null) mRebateApplySubmit.setEtRoleId(etRoleId.getText().toString());
    };
    private final InverseBindingListener etRoleRewardAndroidTextAttrChanged = () -> {
        if (mRebateApplySubmit != null) mRebateApplySubmit.setEtRoleReward(etRoleReward.getText().toString());
    };
    private final InverseBindingListener etContactAndroidTextAttrChanged = () -> {
        if (mRebateApplySubmit != null) mRebateApplySubmit.setEtContact(etContact.getText().toString());
    };

    public ActivityRebateApplySubmitBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    private ActivityRebateApplySubmitBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.drasalia.basecommonlib.widget.BaseActionBar) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.EditText) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.EditText) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.EditText) bindings[14]
            , (android.view.View) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.EditText) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.EditText) bindings[19]
            , (android.widget.Button) bindings[20]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0xbL;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) { // BR.handler
            setHandler((ClickHandler) variable);
        }
        else if (10 == variableId) { // BR.rebateApplySubmit
            setRebateApplySubmit((RebateApplySubmitObservable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable ClickHandler handler) {
        this.mHandler = handler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setRebateApplySubmit(@Nullable RebateApplySubmitObservable rebateApplySubmit) {
        updateRegistration(0, rebateApplySubmit);
        this.mRebateApplySubmit = rebateApplySubmit;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            // any property of the form: bind its texts again
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ClickHandler handler = mHandler;
        RebateApplySubmitObservable form = mRebateApplySubmit;

        if ((dirtyFlags & 0xaL) != 0) {
            View.OnClickListener click = handler == null ? null : handler::onClick;
            View[] clickable = {tvGameName, tvSubAccountName, tvRebateTime, ivRebateTimeQuestionMark,
                    ivRebateAmountQuestionMark, ivRoleNameQuestionMark, ivRoleToolRewardMark,
                    tvRoleToolRewardRemark, btSubmit};
            for (View v : clickable) {
                v.setOnClickListener(click);
            }
        }
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(tvGameName, form == null ? null : form.getTvGameName());
            TextViewBindingAdapter.setText(tvSubAccountName, form == null ? null : form.getTvSubAccountName());
            TextViewBindingAdapter.setText(tvRebateTime, form == null ? null : form.getTvTime());
            TextViewBindingAdapter.setText(tvAmount, form == null ? null : form.getTvAmount());
            TextViewBindingAdapter.setText(etServiceName, form == null ? null : form.getEtServiceName());
            TextViewBindingAdapter.setText(etRoleName, form == null ? null : form.getEtRoleName());
            TextViewBindingAdapter.setText(etRoleId, form == null ? null : form.getEtRoleId());
            TextViewBindingAdapter.setText(etRoleReward, form == null ? null : form.getEtRoleReward());
            TextViewBindingAdapter.setText(etContact, form == null ? null : form.getEtContact());
            llRoleId.setVisibility(form != null && form.getRoleIdContainerVisible() ? View.VISIBLE : View.GONE);
            vRoleIdLine.setVisibility(form != null && form.getRoleIdDividerLineVisible() ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            TextViewBindingAdapter.setTextWatcher(etServiceName, null, null, null, etServiceNameAndroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(etRoleName, null, null, null, etRoleNameAndroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(etRoleId, null, null, null, etRoleIdAndroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(etRoleReward, null, null, null, etRoleRewardAndroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(etContact, null, null, null, etContactAndroidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): rebateApplySubmit
        flag 1 (0x2L): handler
        flag 3 (0x8L): invalidateAll (text watchers)
    flag mapping end*/
}
