/*
 * Stores the submit button, topic text, feedback editor and image grid of a ChatAddCommentActivity
 * into its fields, and unbind clears them. The fields must be set before the activity's init uses
 * them.
 */
package com.jalbenex.soku.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalbenex.soku.R;
import com.jalbenex.soku.view.MyGridView;
import com.jalbenex.soku.view.ScrollableEditText;

public class ChatAddCommentActivity_ViewBinding implements Unbinder {
  private ChatAddCommentActivity target;

  @UiThread
  public ChatAddCommentActivity_ViewBinding(ChatAddCommentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatAddCommentActivity_ViewBinding(ChatAddCommentActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is missing from the layout or the
    // view has another type.
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.tvTopic = Utils.findRequiredViewAsType(source, R.id.tv_topic, "field 'tvTopic'", TextView.class);
    target.etFeedback = Utils.findRequiredViewAsType(source, R.id.et_feedback, "field 'etFeedback'", ScrollableEditText.class);
    target.gvGrid = Utils.findRequiredViewAsType(source, R.id.gv_grid, "field 'gvGrid'", MyGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatAddCommentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // With the target nulled first, calling unbind a second time throws instead of running the
    // clearing again.
    this.target = null;

    target.tvSubmit = null;
    target.tvTopic = null;
    target.etFeedback = null;
    target.gvGrid = null;
  }
}
