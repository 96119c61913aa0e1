/*
 * Binds the row views of ListPostSportAdapter.ViewHolder to the views of an inflated item layout,
 * and clears them again. ButterKnife.bind, called in the holder's constructor, finds this class by
 * its name. The constructor fills each annotated field by its layout id, and unbind nulls the
 * fields and may run only once.
 */
package com.jalbenex.soku.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalbenex.soku.R;
import com.jalbenex.soku.view.CircleImageView;

public class ListPostSportAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ListPostSportAdapter.ViewHolder target;

  /**
   * Each findRequired lookup throws IllegalStateException, naming the field, when source lacks the
   * id or the view has another type. The item layout must therefore contain every one of these
   * ids.
   */
  @UiThread
  public ListPostSportAdapter$ViewHolder_ViewBinding(ListPostSportAdapter.ViewHolder target,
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
    // itemcontent is bound as a plain View with no cast, because the adapter only sets a click
    // listener on it.
    target.itemcontent = Utils.findRequiredView(source, R.id.itemcontent, "field 'itemcontent'");
    target.tvPolish = Utils.findRequiredViewAsType(source, R.id.tv_polish, "field 'tvPolish'", TextView.class);
    target.llPolish = Utils.findRequiredViewAsType(source, R.id.ll_polish, "field 'llPolish'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListPostSportAdapter.ViewHolder target = this.target;
    // A second unbind fails here instead of doing nothing, because the first call already nulled
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the binding no longer holds the
    // holder even if a later line throws.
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
    target.itemcontent = null;
    target.tvPolish = null;
    target.llPolish = null;
  }
}
