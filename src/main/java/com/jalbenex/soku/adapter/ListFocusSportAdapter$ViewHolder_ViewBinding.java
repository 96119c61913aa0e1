/*
 * Looks up each widget field of ListFocusSportAdapter.ViewHolder by resource id inside one row
 * view and stores it, then clears those same fields on unbind. The constructor runs every lookup
 * at once, so the row layout must contain all ten ids with matching widget types. The quoted field
 * name appears in the error ButterKnife raises when a lookup fails. Unbinding works once: the
 * stored target is nulled first, so a second call throws.
 */
package com.jalbenex.soku.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalbenex.soku.R;
import com.jalbenex.soku.view.CircleImageView;

public class ListFocusSportAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder that receives the views; it is null after unbind, which is how a repeated unbind is
   * detected.
   */
  private ListFocusSportAdapter.ViewHolder target;

  @UiThread
  public ListFocusSportAdapter$ViewHolder_ViewBinding(ListFocusSportAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.itempic = Utils.findRequiredViewAsType(source, R.id.itempic, "field 'itempic'", ImageView.class);
    target.itemtitle = Utils.findRequiredViewAsType(source, R.id.itemtitle, "field 'itemtitle'", TextView.class);
    target.itemdate = Utils.findRequiredViewAsType(source, R.id.itemdate, "field 'itemdate'", TextView.class);
    target.itemloca = Utils.findRequiredViewAsType(source, R.id.itemloca, "field 'itemloca'", TextView.class);
    target.itemway = Utils.findRequiredViewAsType(source, R.id.itemway, "field 'itemway'", TextView.class);
    target.itemhead = Utils.findRequiredViewAsType(source, R.id.itemhead, "field 'itemhead'", CircleImageView.class);
    target.itemname = Utils.findRequiredViewAsType(source, R.id.itemname, "field 'itemname'", TextView.class);
    target.itemtag = Utils.findRequiredViewAsType(source, R.id.itemtag, "field 'itemtag'", TextView.class);
    target.itemnum = Utils.findRequiredViewAsType(source, R.id.itemnum, "field 'itemnum'", TextView.class);
    target.item0 = Utils.findRequiredViewAsType(source, R.id.item0, "field 'item0'", TextView.class);
  }

  @Override
  public void unbind() {
    ListFocusSportAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping each reference lets the row's views be released while the holder object itself
    // lives on.
    target.itempic = null;
    target.itemtitle = null;
    target.itemdate = null;
    target.itemloca = null;
    target.itemway = null;
    target.itemhead = null;
    target.itemname = null;
    target.itemtag = null;
    target.itemnum = null;
    target.item0 = null;
  }
}
