/*
 * Fills the bottom bar binding from an inflated view tree. The static table assigns five view ids
 * to slots 1 to 5, the root RelativeLayout takes slot 0, and the constructor passes the six views
 * to IncludeAppDetailBottomBinding in its field order. There are no variables, so rebinding only
 * sets and clears one dirty flag.
 */
package com.lanberix.assistant.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanberix.assistant.R;

public class IncludeAppDetailBottomBindingImpl extends IncludeAppDetailBottomBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_downloading_mode, 1);
        sViewsWithIds.put(R.id.btn_official_edition, 2);
        sViewsWithIds.put(R.id.btn_script_edition, 3);
        sViewsWithIds.put(R.id.ll_bottom_down, 4);
        sViewsWithIds.put(R.id.app_detail_bottom_down, 5);
    }

    public IncludeAppDetailBottomBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots are the root slot plus the five mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private IncludeAppDetailBottomBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order matches the base constructor: the download button from slot 5 comes first and
        // the root from slot 0 comes last.
        super(bindingComponent, root, 0
            , (com.drasalia.basecommonlib.widget.AppDetailProgressButton) bindings[5]
            , (com.drasalia.basecommonlib.widget.AppDetailProgressButton) bindings[2]
            , (com.drasalia.basecommonlib.widget.AppDetailProgressButton) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            );
        // Clears the root's tag before setRootTag ties this binding to the root view.
        this.rlAppDetailsBottom.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the only flag, so hasPendingBindings reports true until executeBindings
                // clears it.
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Zeroed under the lock, so an invalidateAll that runs concurrently marks the next
            // pass instead of being lost.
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
