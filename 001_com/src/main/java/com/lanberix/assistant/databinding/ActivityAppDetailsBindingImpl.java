package com.lanberix.assistant.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanberix.assistant.R;

/**
 * Views of activity_app_details.
 */
public class ActivityAppDetailsBindingImpl extends ActivityAppDetailsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0,
            new String[] {"include_detail_welfare_task", "include_app_detail_bottom"},
            new int[] {9, 10},
            new int[] {R.layout.include_detail_welfare_task, R.layout.include_app_detail_bottom});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.app_detail_title, 1);
        sViewsWithIds.put(R.id.detail_appbar, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.relative_layout, 4);
        sViewsWithIds.put(R.id.dk_player, 5);
        sViewsWithIds.put(R.id.app_details_head_view, 6);
        sViewsWithIds.put(R.id.app_details_magic, 7);
        sViewsWithIds.put(R.id.app_detail_vp, 8);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityAppDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ActivityAppDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (com.drasalia.basecommonlib.widget.BaseActionBar) bindings[1]
            , (androidx.viewpager.widget.ViewPager) bindings[8]
            , (com.lanberix.assistant.widget.AppDetailsHeadView) bindings[6]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[7]
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (com.dueeeke.videoplayer.player.VideoView) bindings[5]
            , (android.widget.RelativeLayout) bindings[4]
            , (com.lanberix.assistant.databinding.IncludeAppDetailBottomBinding) bindings[10]
            , (com.lanberix.assistant.databinding.IncludeDetailWelfareTaskBinding) bindings[9]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.relativeProgress);
        setContainedBinding(this.task);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        relativeProgress.invalidateAll();
        task.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (relativeProgress.hasPendingBindings()) {
            return true;
        }
        if (task.hasPendingBindings()) {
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
        relativeProgress.setLifecycleOwner(lifecycleOwner);
        task.setLifecycleOwner(lifecycleOwner);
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
        executeBindingsOn(relativeProgress);
        executeBindingsOn(task);
    }

    private  long mDirtyFlags = 0xffffffffffffffffL;
}
