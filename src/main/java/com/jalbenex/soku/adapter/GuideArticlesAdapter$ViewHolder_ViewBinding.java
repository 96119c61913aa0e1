/*
 * Wires the five views of a GuideArticlesAdapter row into its ViewHolder. The constructor finds
 * the image, title, source, read-count and date views under the inflated row and assigns them
 * straight into the holder's fields, and unbind reverses this field by field.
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

/**
 * Binds GuideArticlesAdapter.ViewHolder to the views of list_item_guide_articles; a missing id or
 * a view of another type throws, and unbind clears the fields.
 */
public class GuideArticlesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GuideArticlesAdapter.ViewHolder target;

  @UiThread
  public GuideArticlesAdapter$ViewHolder_ViewBinding(GuideArticlesAdapter.ViewHolder target, View source) {
    this.target = target;

    // Lookups are by id under source, so these ids must exist in the row layout the holder was
    // created from.
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSource = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'tvSource'", TextView.class);
    target.tvBrowse = Utils.findRequiredViewAsType(source, R.id.tv_browse, "field 'tvBrowse'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideArticlesAdapter.ViewHolder target = this.target;
    // Because target is cleared before the fields are nulled, a second unbind call finds null and
    // throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImg = null;
    target.tvTitle = null;
    target.tvSource = null;
    target.tvBrowse = null;
    target.tvDate = null;
  }
}
