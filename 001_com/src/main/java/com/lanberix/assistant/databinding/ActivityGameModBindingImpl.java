/*
 * Binds the game mod layout. The constructor maps the inflated view tree into a four-slot array
 * and passes the action bar, the refresh layout and the recycler view to the base class. The
 * layout has no variables, so a rebind only sets and clears one dirty flag.
 */
package com.lanberix.assistant.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvenix.shahe.R;

public class ActivityGameModBindingImpl extends ActivityGameModBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

    static {
        sIncludes = null;
        // Keys are view ids taken from three different R classes, and each value is the array slot
        // that mapBindings fills with the view carrying that id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.action_bar, 1);
        sViewsWithIds.put(com.zalrezo.gundam.R.id.refreshLayout, 2);
        sViewsWithIds.put(com.lanberix.assistant.R.id.recycler_view, 3);
    }

    public ActivityGameModBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 4 slots: slot 0 for the root LinearLayoutCompat plus the three ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityGameModBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base class's field order, not slot order: the action bar from slot
        // 1, then the recycler view from slot 3, then the refresh layout from slot 2.
        super(bindingComponent, root, 0
            , (com.drasalia.basecommonlib.view.actionbar.BamenActionBar) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[2]
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks the single flag as dirty; requestRebind then schedules executeBindings.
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
            // The flags are read and cleared under the same lock that invalidateAll uses, so a
            // flag set during a pass is seen in the next pass. Nothing is bound after this.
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
