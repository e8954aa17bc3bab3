/*
 * Connects FileUploadActivity to its layout. The constructor finds the file list and status view
 * and stores them in the activity's fields, then routes clicks on tv_upload to onViewClicked,
 * keeping that view in view7f090987 so unbind can detach the listener. unbind must run at most
 * once: it clears target first, so a second call throws.
 */
package com.lanberix.assistant.cloudphone.ui.activity.filemanager;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanberix.assistant.R;
import com.shehuan.statusview.StatusView;

public class FileUploadActivity_ViewBinding implements Unbinder {
  private FileUploadActivity target;

  private View view7f090987;

  @UiThread
  public FileUploadActivity_ViewBinding(FileUploadActivity target) {
    // The single-argument form searches for views starting from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FileUploadActivity_ViewBinding(final FileUploadActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerviewFile = Utils.findRequiredViewAsType(source, R.id.recyclerview_file, "field 'recyclerviewFile'", RecyclerView.class);
    target.statusViewFileUpload = Utils.findRequiredViewAsType(source, R.id.status_view_file_upload, "field 'statusViewFileUpload'", StatusView.class);
    view = Utils.findRequiredView(source, R.id.tv_upload, "method 'onViewClicked'");
    view7f090987 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FileUploadActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerviewFile = null;
    target.statusViewFileUpload = null;

    // Detaching the listener drops its reference to the activity before the field is cleared.
    view7f090987.setOnClickListener(null);
    view7f090987 = null;
  }
}
