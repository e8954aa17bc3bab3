/*
 * Binds the views of ConnectLdCloudPhoneActivity's layout to the activity's fields and sends taps
 * on 18 of them to the activity's single onClick(View) method. The constructors look up each view
 * by id in the source view: some only fill a field, some only get a click listener, and some do
 * both. Each view that gets a listener is also kept in a private field of this class, so that
 * unbind() can detach the listener later. unbind() must be called once, after the constructor; it
 * nulls every bound field on the activity, clears the listeners, and throws if called again.
 */
package com.lanberix.assistant.cloudphone.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanberix.assistant.R;
import com.lanberix.assistant.cloudphone.ui.view.DKDragView;
import com.lanberix.assistant.cloudphone.ui.view.DebugModeView;
import com.lanberix.assistant.cloudphone.ui.view.NetSeepView;

public class ConnectLdCloudPhoneActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; set to null by unbind(), which is how a second unbind() call
   * is detected.
   */
  private ConnectLdCloudPhoneActivity target;

  /**
   * Each of the private View fields below holds one view that received a click listener, so
   * unbind() can remove that listener without searching the layout again.
   */
  private View addVoiceLlView;

  private View subVoiceLlView;

  private View normalModeTvView;

  private View cloudPhoneNameView;

  private View videoLevelSetView;

  private View clipEmptyView;

  private View clipContentShowView;

  private View recentTaskView;

  private View homeView;

  private View returnView;

  private View fileUploadView;

  private View moreView;

  private View clipBoardView;

  private View captureView;

  private View renewalView;

  private View returnBackView;

  private View shutdownView;

  private View clipClearAllView;

  /**
   * Convenience constructor for binding to the whole window; it uses the decor view as the root,
   * so every id must be found somewhere in the activity's window.
   */
  @UiThread
  public ConnectLdCloudPhoneActivity_ViewBinding(ConnectLdCloudPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds in one pass on the UI thread. Any lookup whose id is missing from source, or whose view
   * has the wrong type, throws from ButterKnife's Utils, so the activity is never left half-bound
   * without an error.
   */
  @UiThread
  public ConnectLdCloudPhoneActivity_ViewBinding(final ConnectLdCloudPhoneActivity target,
      View source) {
    this.target = target;

    // Scratch reference reused for every view that needs both a field and a listener, or only a
    // listener, before it is copied into its private field.
    View view;
    // Field-only binding: the view is found and cast in one call, and no listener is attached, so
    // no private reference is kept for it.
    target.mViewGroup = Utils.findRequiredViewAsType(source, R.id.videoLayout, "field 'mViewGroup'", LinearLayout.class);
    target.topProModeLl = Utils.findRequiredViewAsType(source, R.id.ll_top_promode, "field 'topProModeLl'", LinearLayout.class);
    target.rightProModeLl = Utils.findRequiredViewAsType(source, R.id.ll_right_promode, "field 'rightProModeLl'", LinearLayout.class);
    // Field-and-click pattern, repeated below: find the view once, cast it into the activity
    // field, remember it for unbind(), then attach the listener. The description string names both
    // the field and the method, so a failure message points to both.
    view = Utils.findRequiredView(source, R.id.ll_add_voice, "field 'addVoiceLl' and method 'onClick'");
    target.addVoiceLl = Utils.castView(view, R.id.ll_add_voice, "field 'addVoiceLl'", LinearLayout.class);
    addVoiceLlView = view;
    // DebouncingOnClickListener drops a tap that arrives before the previous tap has been handled
    // on the main thread, so rapid double taps reach target.onClick once; onClick receives the
    // view itself and must tell buttons apart by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sub_voice, "field 'subVoiceLl' and method 'onClick'");
    target.subVoiceLl = Utils.castView(view, R.id.ll_sub_voice, "field 'subVoiceLl'", LinearLayout.class);
    subVoiceLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The drag view, proModeTv, and the other views bound by findRequiredViewAsType only fill
    // fields and get no listener from this binding.
    target.dkDragView = Utils.findRequiredViewAsType(source, R.id.tv_drag_view, "field 'dkDragView'", DKDragView.class);
    view = Utils.findRequiredView(source, R.id.tv_mode_normal, "field 'normalModeTv' and method 'onClick'");
    target.normalModeTv = Utils.castView(view, R.id.tv_mode_normal, "field 'normalModeTv'", TextView.class);
    normalModeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.proModeTv = Utils.findRequiredViewAsType(source, R.id.tv_mode_pro, "field 'proModeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cloud_phone_name, "field 'tvCloudPhoneName' and method 'onClick'");
    target.tvCloudPhoneName = Utils.castView(view, R.id.tv_cloud_phone_name, "field 'tvCloudPhoneName'", TextView.class);
    cloudPhoneNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.netSpeedTv = Utils.findRequiredViewAsType(source, R.id.tv_net_speed, "field 'netSpeedTv'", NetSeepView.class);
    target.debugModeTv = Utils.findRequiredViewAsType(source, R.id.tv_debug_mode, "field 'debugModeTv'", DebugModeView.class);
    target.loadingLinearLayout = Utils.findRequiredViewAsType(source, R.id.dialog_loading_view, "field 'loadingLinearLayout'", LinearLayout.class);
    target.keyEventLl = Utils.findRequiredViewAsType(source, R.id.ll_key_event, "field 'keyEventLl'", LinearLayout.class);
    target.topModeLl = Utils.findRequiredViewAsType(source, R.id.ll_top_mode, "field 'topModeLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_video_level_set, "field 'setVideoLevelTv' and method 'onClick'");
    target.setVideoLevelTv = Utils.castView(view, R.id.tv_video_level_set, "field 'setVideoLevelTv'", TextView.class);
    videoLevelSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_clip_empty, "field 'llClipEmpty' and method 'onClick'");
    target.llClipEmpty = Utils.castView(view, R.id.ll_clip_empty, "field 'llClipEmpty'", LinearLayout.class);
    clipEmptyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvRecentTitle = Utils.findRequiredViewAsType(source, R.id.tv_recent_title, "field 'tvRecentTitle'", TextView.class);
    target.recyclerViewClip = Utils.findRequiredViewAsType(source, R.id.recyclerView_clip, "field 'recyclerViewClip'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_clip_content_show, "field 'llClipContentShow' and method 'onClick'");
    target.llClipContentShow = Utils.castView(view, R.id.ll_clip_content_show, "field 'llClipContentShow'", LinearLayout.class);
    clipContentShowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llClipBoardSurface = Utils.findRequiredViewAsType(source, R.id.ll_clip_board_surface, "field 'llClipBoardSurface'", LinearLayout.class);
    // Click-only binding: this and the views below are never assigned to an activity field, so the
    // private field here is the only reference this class holds to each of them.
    view = Utils.findRequiredView(source, R.id.iv_recent_task, "method 'onClick'");
    recentTaskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_home, "method 'onClick'");
    homeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_return, "method 'onClick'");
    returnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_file_upload, "method 'onClick'");
    fileUploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_more, "method 'onClick'");
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_clip_board, "method 'onClick'");
    clipBoardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_capture, "method 'onClick'");
    captureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_renewal, "method 'onClick'");
    renewalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_return_back, "method 'onClick'");
    returnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shutdown, "method 'onClick'");
    shutdownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clip_clear_all, "method 'onClick'");
    clipClearAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ConnectLdCloudPhoneActivity target = this.target;
    // Guard against a double unbind; after the first call target is null, so any later call fails
    // here before touching any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field writes, so the binding no longer references the activity once this
    // method returns, even though the local copy is still used below.
    this.target = null;

    // Nulls the same 20 fields the constructor filled; a field added to the constructor must also
    // be cleared here.
    target.mViewGroup = null;
    target.topProModeLl = null;
    target.rightProModeLl = null;
    target.addVoiceLl = null;
    target.subVoiceLl = null;
    target.dkDragView = null;
    target.normalModeTv = null;
    target.proModeTv = null;
    target.tvCloudPhoneName = null;
    target.netSpeedTv = null;
    target.debugModeTv = null;
    target.loadingLinearLayout = null;
    target.keyEventLl = null;
    target.topModeLl = null;
    target.setVideoLevelTv = null;
    target.llClipEmpty = null;
    target.tvRecentTitle = null;
    target.recyclerViewClip = null;
    target.llClipContentShow = null;
    target.llClipBoardSurface = null;

    // setOnClickListener(null) drops the listener, which captures target, so the views no longer
    // reference the activity; each private View field is then nulled.
    addVoiceLlView.setOnClickListener(null);
    addVoiceLlView = null;
    subVoiceLlView.setOnClickListener(null);
    subVoiceLlView = null;
    normalModeTvView.setOnClickListener(null);
    normalModeTvView = null;
    cloudPhoneNameView.setOnClickListener(null);
    cloudPhoneNameView = null;
    videoLevelSetView.setOnClickListener(null);
    videoLevelSetView = null;
    clipEmptyView.setOnClickListener(null);
    clipEmptyView = null;
    clipContentShowView.setOnClickListener(null);
    clipContentShowView = null;
    recentTaskView.setOnClickListener(null);
    recentTaskView = null;
    homeView.setOnClickListener(null);
    homeView = null;
    returnView.setOnClickListener(null);
    returnView = null;
    fileUploadView.setOnClickListener(null);
    fileUploadView = null;
    moreView.setOnClickListener(null);
    moreView = null;
    clipBoardView.setOnClickListener(null);
    clipBoardView = null;
    captureView.setOnClickListener(null);
    captureView = null;
    renewalView.setOnClickListener(null);
    renewalView = null;
    returnBackView.setOnClickListener(null);
    returnBackView = null;
    shutdownView.setOnClickListener(null);
    shutdownView = null;
    clipClearAllView.setOnClickListener(null);
    clipClearAllView = null;
  }
}
