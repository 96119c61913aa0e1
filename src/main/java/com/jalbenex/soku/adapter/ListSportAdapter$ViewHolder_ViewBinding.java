/*
 * Connects the ten views of one sport list row to a ListSportAdapter.ViewHolder and releases them
 * again. The constructor looks up each view by its id and assigns it to the holder field of the
 * same name. unbind() clears the target first and then sets each of those fields to null.
 */
package com.jalbenex.soku.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalbenex.soku.R;
import com.jalbenex.soku.view.CircleImageView;

public class ListSportAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * A null target means unbind() has already run; the constructor always sets it to the holder it
   * was given.
   */
  private ListSportAdapter.ViewHolder target;

  @UiThread
  public ListSportAdapter$ViewHolder_ViewBinding(ListSportAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the row, or if it belongs to a view of another
    // class. Any layout used with this holder must therefore contain all ten ids.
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
  @CallSuper
  public void unbind() {
    ListSportAdapter.ViewHolder target = this.target;
    // A second call throws rather than silently doing nothing, so the caller must release each
    // binding exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
