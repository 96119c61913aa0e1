/*
 * Binds the single textview field of a GridCategoryAdapter.ViewHolder by id, throwing if the cell
 * lacks a TextView with that id, and nulls it again in unbind.
 */
package com.jalbenex.soku.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalbenex.soku.R;

public class GridCategoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GridCategoryAdapter.ViewHolder target;

  public GridCategoryAdapter$ViewHolder_ViewBinding(GridCategoryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.textview = Utils.findRequiredViewAsType(source, R.id.textview, "field 'textview'", TextView.class);
  }

  @Override
  public void unbind() {
    GridCategoryAdapter.ViewHolder target = this.target;
    // Clearing target first makes a second unbind throw instead of repeating quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textview = null;
  }
}
