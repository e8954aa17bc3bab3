package com.lanberix.assistant.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanberix.assistant.R;

/**
 * Views of activity_one_yuan_bought.
 */
public class ActivityOneYuanBoughtBindingImpl extends ActivityOneYuanBoughtBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0,
            new String[] {"item_one_yuan_vip_gift", "layout_one_yuan_bought_fail"},
            new int[] {6, 7},
            new int[] {R.layout.item_one_yuan_vip_gift, R.layout.layout_one_yuan_bought_fail});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.action_bar, 1);
        sViewsWithIds.put(R.id.ll_parent, 2);
        sViewsWithIds.put(R.id.item_app_info, 3);
        sViewsWithIds.put(R.id.id_bpb_item_down, 4);
        sViewsWithIds.put(R.id.tv_use_hint, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityOneYuanBoughtBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ActivityOneYuanBoughtBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (com.drasalia.basecommonlib.widget.BaseActionBar) bindings[1]
            , (com.zaldetec.kaifaban.guagua.view.BmDetailProgressNewButton) bindings[4]
            , (com.zaldetec.kaifaban.guagua.view.modappinfo.BmAppInfoItemView) bindings[3]
            , (com.lanberix.assistant.databinding.ItemOneYuanVipGiftBinding) bindings[6]
            , (android.widget.LinearLayout) bindings[2]
            , (com.lanberix.assistant.databinding.LayoutOneYuanBoughtFailBinding) bindings[7]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.itemGiftBlock);
        setContainedBinding(this.llParentFail);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        itemGiftBlock.invalidateAll();
        llParentFail.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (itemGiftBlock.hasPendingBindings()) {
            return true;
        }
        if (llParentFail.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        itemGiftBlock.setLifecycleOwner(lifecycleOwner);
        llParentFail.setLifecycleOwner(lifecycleOwner);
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
        executeBindingsOn(itemGiftBlock);
        executeBindingsOn(llParentFail);
    }

    private  long mDirtyFlags = 0xffffffffffffffffL;
}
