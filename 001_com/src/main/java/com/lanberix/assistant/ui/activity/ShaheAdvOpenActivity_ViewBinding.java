/*
 * Binds the two launch-ad views to the activity's fields and routes clicks on both to
 * onViewClicked, then undoes all of this in unbind.
 */
package com.lanberix.assistant.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanberix.assistant.R;

import pl.droidsonroids.gif.GifImageView;

public class ShaheAdvOpenActivity_ViewBinding implements Unbinder {
  private ShaheAdvOpenActivity target;

  private View advOpenIvClick;
  private View advOpenTimeTvClick;

  @UiThread
  public ShaheAdvOpenActivity_ViewBinding(ShaheAdvOpenActivity target) {
    // Searches the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShaheAdvOpenActivity_ViewBinding(final ShaheAdvOpenActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no view with this id. The message names both the
    // field and the click method that need it.
    view = Utils.findRequiredView(source, R.id.adv_open_iv, "field 'advOpenIv' and method 'onViewClicked'");
    target.advOpenIv = Utils.castView(view, R.id.adv_open_iv, "field 'advOpenIv'", GifImageView.class);
    // The view is kept so unbind can remove its listener later.
    advOpenIvClick = view;
    // DebouncingOnClickListener ignores taps that come in quick succession, so a double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.adv_open_time_tv, "field 'advOpenTimeTv' and method 'onViewClicked'");
    target.advOpenTimeTv = Utils.castView(view, R.id.adv_open_time_tv, "field 'advOpenTimeTv'", TextView.class);
    advOpenTimeTvClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShaheAdvOpenActivity target = this.target;
    // A second unbind throws because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.advOpenIv = null;
    target.advOpenTimeTv = null;

    // Listeners are removed so the views stop calling into the activity after unbinding.
    advOpenIvClick.setOnClickListener(null);
    advOpenIvClick = null;
    advOpenTimeTvClick.setOnClickListener(null);
    advOpenTimeTvClick = null;
  }
}
