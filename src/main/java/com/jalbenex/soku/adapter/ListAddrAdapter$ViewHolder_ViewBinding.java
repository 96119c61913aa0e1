/*
 * Binds the edit icon, name line, address line and clickable address area of an address row to
 * holder fields by view id. unbind nulls them so the holder no longer references the row.
 */
package com.jalbenex.soku.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalbenex.soku.R;

public class ListAddrAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ListAddrAdapter.ViewHolder target;

  public ListAddrAdapter$ViewHolder_ViewBinding(ListAddrAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivEdit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAddr = Utils.findRequiredViewAsType(source, R.id.tv_addr, "field 'tvAddr'", TextView.class);
    target.llAddr = Utils.findRequiredViewAsType(source, R.id.ll_addr, "field 'llAddr'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ListAddrAdapter.ViewHolder target = this.target;
    // A second unbind throws, since the first one clears target before nulling the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivEdit = null;
    target.tvName = null;
    target.tvAddr = null;
    target.llAddr = null;
  }
}
