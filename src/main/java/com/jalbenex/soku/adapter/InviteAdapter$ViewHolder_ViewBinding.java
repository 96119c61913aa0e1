/*
 * Looks up the four views of an invite-gift row by id, casting each to its declared type, and
 * stores them in the holder. unbind nulls them so the holder no longer references the row views.
 */
package com.jalbenex.soku.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalbenex.soku.R;

public class InviteAdapter$ViewHolder_ViewBinding implements Unbinder {
  private InviteAdapter.ViewHolder target;

  public InviteAdapter$ViewHolder_ViewBinding(InviteAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is absent from the row.
    target.itempic = Utils.findRequiredViewAsType(source, R.id.itempic, "field 'itempic'", ImageView.class);
    target.itemtitle = Utils.findRequiredViewAsType(source, R.id.itemtitle, "field 'itemtitle'", TextView.class);
    target.itemnum = Utils.findRequiredViewAsType(source, R.id.itemnum, "field 'itemnum'", TextView.class);
    target.itemget = Utils.findRequiredViewAsType(source, R.id.itemget, "field 'itemget'", TextView.class);
  }

  @Override
  public void unbind() {
    InviteAdapter.ViewHolder target = this.target;
    // Calling unbind twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itempic = null;
    target.itemtitle = null;
    target.itemnum = null;
    target.itemget = null;
  }
}
