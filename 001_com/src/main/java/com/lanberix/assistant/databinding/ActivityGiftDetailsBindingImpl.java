package com.lanberix.assistant.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanberix.assistant.R;

/**
 * Views of activity_gift_details.
 */
public class ActivityGiftDetailsBindingImpl extends ActivityGiftDetailsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.action_bar, 1);
        sViewsWithIds.put(R.id.nested_view, 2);
        sViewsWithIds.put(R.id.item_gift_count, 3);
        sViewsWithIds.put(R.id.title_count, 4);
        sViewsWithIds.put(R.id.tv_app_gift_code, 5);
        sViewsWithIds.put(R.id.tv_app_gift_copy, 6);
        sViewsWithIds.put(R.id.title_introduce, 7);
        sViewsWithIds.put(R.id.txt_introduce, 8);
        sViewsWithIds.put(R.id.title_desc, 9);
        sViewsWithIds.put(R.id.tv_gift_desc_more, 10);
        sViewsWithIds.put(R.id.title_validate, 11);
        sViewsWithIds.put(R.id.tv_gift_validate, 12);
        sViewsWithIds.put(R.id.linear_requirement, 13);
        sViewsWithIds.put(R.id.tv_gift_must_see, 14);
        sViewsWithIds.put(R.id.linear_ordinary_gift, 15);
        sViewsWithIds.put(R.id.recycler_view, 16);
        sViewsWithIds.put(R.id.item_btn_gift_receive, 17);
    }
    @NonNull
    private final android.view.View mboundView0;

    public ActivityGiftDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private ActivityGiftDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.drasalia.basecommonlib.widget.BaseActionBar) bindings[1]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.view.View) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    private  long mDirtyFlags = 0xffffffffffffffffL;
}
