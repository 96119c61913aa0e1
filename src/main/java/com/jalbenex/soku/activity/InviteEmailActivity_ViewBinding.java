/*
 * Binds InviteEmailActivity's two text boxes and send button for ButterKnife, and routes debounced
 * clicks on the button to the no-argument onViewClicked(). The constructor looks up every required
 * view under a root view. unbind() clears the three fields and the button's listener, and a second
 * call throws.
 */
package com.jalbenex.soku.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalbenex.soku.R;

public class InviteEmailActivity_ViewBinding implements Unbinder {
  private InviteEmailActivity target;

  private View mbtView;

  public InviteEmailActivity_ViewBinding(InviteEmailActivity target) {
    // Uses the decor view as the root so the whole activity layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  public InviteEmailActivity_ViewBinding(final InviteEmailActivity target, View source) {
    this.target = target;

    View view;
    target.mcontent = Utils.findRequiredViewAsType(source, R.id.mcontent, "field 'mcontent'", EditText.class);
    target.memail = Utils.findRequiredViewAsType(source, R.id.memail, "field 'memail'", EditText.class);
    // The button is fetched once and then serves both as the cast mbt field and as the click
    // source.
    view = Utils.findRequiredView(source, R.id.mbt, "field 'mbt' and method 'onViewClicked'");
    target.mbt = Utils.castView(view, R.id.mbt, "field 'mbt'", TextView.class);
    mbtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    InviteEmailActivity target = this.target;
    // target is nulled after the first unbind, so repeating the call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mcontent = null;
    target.memail = null;
    target.mbt = null;

    mbtView.setOnClickListener(null);
    mbtView = null;
  }
}
