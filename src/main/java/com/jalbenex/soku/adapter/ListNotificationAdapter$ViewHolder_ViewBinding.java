/*
 * Fills the image, title, content and date fields of a ListNotificationAdapter.ViewHolder from a
 * notification row, and nulls them in unbind. ButterKnife.bind in the holder's constructor reaches
 * this class by its name.
 */
package com.jalbenex.soku.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalbenex.soku.R;

public class ListNotificationAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ListNotificationAdapter.ViewHolder target;

  public ListNotificationAdapter$ViewHolder_ViewBinding(ListNotificationAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Both notification layouts are bound through this one class. So list_item_notification and
    // list_item_notification1 must each contain iv_img, tv_title, tv_content and tv_date, or the
    // lookup throws.
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
  }

  @Override
  public void unbind() {
    ListNotificationAdapter.ViewHolder target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImg = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.tvDate = null;
  }
}
