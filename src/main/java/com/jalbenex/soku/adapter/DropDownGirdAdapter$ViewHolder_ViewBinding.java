/*
 * Wires the three views of a DropDownGirdAdapter.ViewHolder from a row view and later releases
 * them. The constructor looks up each view by id and casts it to its type, and unbind nulls the
 * same three fields.
 */
package com.jalbenex.soku.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalbenex.soku.R;

public class DropDownGirdAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DropDownGirdAdapter.ViewHolder target;

  public DropDownGirdAdapter$ViewHolder_ViewBinding(DropDownGirdAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent from source or the view there has
    // another type.
    target.mText = Utils.findRequiredViewAsType(source, R.id.text, "field 'mText'", TextView.class);
    target.mImg = Utils.findRequiredViewAsType(source, R.id.img, "field 'mImg'", ImageView.class);
    target.mCount = Utils.findRequiredViewAsType(source, R.id.count, "field 'mCount'", TextView.class);
  }

  @Override
  public void unbind() {
    DropDownGirdAdapter.ViewHolder target = this.target;
    // Because target is cleared first, a second unbind call finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mText = null;
    target.mImg = null;
    target.mCount = null;
  }
}
