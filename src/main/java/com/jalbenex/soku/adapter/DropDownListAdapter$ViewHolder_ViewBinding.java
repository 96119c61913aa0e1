/*
 * Binds the single text view of a DropDownListAdapter.ViewHolder by id and clears it again in
 * unbind. A second unbind call finds target already null and throws IllegalStateException.
 */
package com.jalbenex.soku.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalbenex.soku.R;

public class DropDownListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DropDownListAdapter.ViewHolder target;

  public DropDownListAdapter$ViewHolder_ViewBinding(DropDownListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws when the row has no view with the text id or that view is not a TextView.
    target.mText = Utils.findRequiredViewAsType(source, R.id.text, "field 'mText'", TextView.class);
  }

  @Override
  public void unbind() {
    DropDownListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mText = null;
  }
}
