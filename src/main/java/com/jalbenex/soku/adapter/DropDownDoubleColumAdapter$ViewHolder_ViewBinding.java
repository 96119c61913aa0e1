/*
 * Binds the single text view of DropDownDoubleColumAdapter.ViewHolder from a row's root and clears
 * it on unbind; ButterKnife.bind creates this class, and the lookup throws if R.id.text is missing
 * or isn't a TextView.
 */
package com.jalbenex.soku.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalbenex.soku.R;

public class DropDownDoubleColumAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DropDownDoubleColumAdapter.ViewHolder target;

  @UiThread
  public DropDownDoubleColumAdapter$ViewHolder_ViewBinding(DropDownDoubleColumAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mText = Utils.findRequiredViewAsType(source, R.id.text, "field 'mText'", TextView.class);
  }

  @Override
  public void unbind() {
    DropDownDoubleColumAdapter.ViewHolder target = this.target;
    // Unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mText = null;
  }
}
