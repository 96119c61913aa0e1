/*
 * Binds the four views of an EnrollMemberFragmentAdapter.ViewHolder, one CircleImageView and three
 * TextViews, each looked up by id in the row and cast to its type. unbind nulls all four fields
 * and drops the target, so calling it again after that throws IllegalStateException.
 */
package com.jalbenex.soku.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalbenex.soku.R;
import com.jalbenex.soku.view.CircleImageView;

public class EnrollMemberFragmentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private EnrollMemberFragmentAdapter.ViewHolder target;

  public EnrollMemberFragmentAdapter$ViewHolder_ViewBinding(
      EnrollMemberFragmentAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws when its id is missing from source or holds a view of another type, and
    // the message names the field.
    target.itemhead = Utils.findRequiredViewAsType(source, R.id.itemhead, "field 'itemhead'", CircleImageView.class);
    target.itemname = Utils.findRequiredViewAsType(source, R.id.itemname, "field 'itemname'", TextView.class);
    target.itemphone = Utils.findRequiredViewAsType(source, R.id.itemphone, "field 'itemphone'", TextView.class);
    target.itemstate = Utils.findRequiredViewAsType(source, R.id.itemstate, "field 'itemstate'", TextView.class);
  }

  @Override
  public void unbind() {
    EnrollMemberFragmentAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemhead = null;
    target.itemname = null;
    target.itemphone = null;
    target.itemstate = null;
  }
}
