/*
 * Binds MessageCenterActivity's indicator, pager, "read all" label and two red-dot images to the
 * activity's fields, and sends taps on the label to the activity's onClick(View). Only the label
 * gets a listener, so it alone is also kept in a private field for unbind(). unbind() nulls the
 * five bound fields, detaches the label's listener and throws if called a second time.
 */
package com.lanberix.assistant.cloudphone.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanberix.assistant.R;
import net.lucode.hackware.magicindicator.MagicIndicator;

public class MessageCenterActivity_ViewBinding implements Unbinder {
  private MessageCenterActivity target;

  /**
   * Label holding the click listener; kept so unbind() can remove that listener.
   */
  private View readAllView;

  @UiThread
  public MessageCenterActivity_ViewBinding(MessageCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing id or wrong view type makes ButterKnife's Utils throw here. The debouncing listener
   * passes one tap at a time to target.onClick.
   */
  @UiThread
  public MessageCenterActivity_ViewBinding(final MessageCenterActivity target, View source) {
    this.target = target;

    View view;
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.message_center_magic_indicator, "field 'mIndicator'", MagicIndicator.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.message_center_viewpager, "field 'mViewpager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_read_all, "field 'tv_read_all' and method 'onClick'");
    target.tv_read_all = Utils.castView(view, R.id.tv_read_all, "field 'tv_read_all'", TextView.class);
    readAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.redPointLeftIv = Utils.findRequiredViewAsType(source, R.id.red_point_left, "field 'redPointLeftIv'", ImageView.class);
    target.redPointRightIv = Utils.findRequiredViewAsType(source, R.id.red_point_right, "field 'redPointRightIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageCenterActivity target = this.target;
    // The target is null after the first unbind(), so repeated calls fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIndicator = null;
    target.mViewpager = null;
    target.tv_read_all = null;
    target.redPointLeftIv = null;
    target.redPointRightIv = null;

    // Removing the listener drops its captured reference to the activity.
    readAllView.setOnClickListener(null);
    readAllView = null;
  }
}
