package com.lanberix.assistant.cloudphone.ui.fragment;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.lanberix.assistant.R;

public class MessageFragment_ViewBinding implements Unbinder {
  private MessageFragment target;

  @UiThread
  public MessageFragment_ViewBinding(MessageFragment target, View source) {
    this.target = target;

    target.recyclerviewMessage = Utils.findRequiredViewAsType(source, R.id.recyclerview_message, "field 'recyclerviewMessage'", RecyclerView.class);
    target.tvMessageEmpty = Utils.findRequiredViewAsType(source, R.id.tv_message_empty, "field 'tvMessageEmpty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerviewMessage = null;
    target.tvMessageEmpty = null;
  }
}
