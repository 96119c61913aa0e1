/*
 * Finds the image, title, arrow, date and right-hand text views of an article row by id, checks
 * each one's type, and assigns them to the holder. unbind clears the five fields so the holder
 * drops its references to the row.
 */
package com.jalbenex.soku.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalbenex.soku.R;

public class ListArticlesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ListArticlesAdapter.ViewHolder target;

  public ListArticlesAdapter$ViewHolder_ViewBinding(ListArticlesAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // If a view is absent from the row layout, construction fails and the message carries the
    // quoted field name.
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
  }

  @Override
  public void unbind() {
    ListArticlesAdapter.ViewHolder target = this.target;
    // Calling unbind a second time throws, since target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImg = null;
    target.tvTitle = null;
    target.ivArrow = null;
    target.tvDate = null;
    target.tvRight = null;
  }
}
