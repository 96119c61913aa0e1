/*
 * Assigns the title and date TextViews of a ListNewsAdapter.ViewHolder from a news row, and nulls
 * them in unbind. ButterKnife.bind in the holder's constructor reaches this class by its name.
 */
package com.jalbenex.soku.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalbenex.soku.R;

public class ListNewsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ListNewsAdapter.ViewHolder target;

  public ListNewsAdapter$ViewHolder_ViewBinding(ListNewsAdapter.ViewHolder target, View source) {
    this.target = target;

    // A missing or mistyped view throws here, so list_item_news must hold tv_title and tv_date as
    // TextViews.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
  }

  @Override
  public void unbind() {
    ListNewsAdapter.ViewHolder target = this.target;
    // Unbinding twice throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvDate = null;
  }
}
