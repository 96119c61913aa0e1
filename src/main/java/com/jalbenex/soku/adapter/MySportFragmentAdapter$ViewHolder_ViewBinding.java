/*
 * Binds the views of one MySportFragmentAdapter row to its ViewHolder fields and later clears
 * them. The constructor looks up each view by id in the row and stores it on the holder. unbind
 * drops its holder reference before nulling every field, which makes a second call on the same
 * binding fail.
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

public class MySportFragmentAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; it becomes null after unbind, which is how a repeated unbind is detected.
   */
  private MySportFragmentAdapter.ViewHolder target;

  @UiThread
  public MySportFragmentAdapter$ViewHolder_ViewBinding(MySportFragmentAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row, and the typed lookups also throw if
    // the view has another class, so the layout must contain all eight ids.
    target.itemcode = Utils.findRequiredViewAsType(source, R.id.itemcode, "field 'itemcode'", TextView.class);
    target.itemstate = Utils.findRequiredViewAsType(source, R.id.itemstate, "field 'itemstate'", TextView.class);
    target.itempic = Utils.findRequiredViewAsType(source, R.id.itempic, "field 'itempic'", ImageView.class);
    target.itemtitle = Utils.findRequiredViewAsType(source, R.id.itemtitle, "field 'itemtitle'", TextView.class);
    target.itemdate = Utils.findRequiredViewAsType(source, R.id.itemdate, "field 'itemdate'", TextView.class);
    target.itemloca = Utils.findRequiredViewAsType(source, R.id.itemloca, "field 'itemloca'", TextView.class);
    target.itemway = Utils.findRequiredViewAsType(source, R.id.itemway, "field 'itemway'", TextView.class);
    // itemcode0 is bound as a plain View because the adapter only toggles its visibility.
    target.itemcode0 = Utils.findRequiredView(source, R.id.itemcode0, "field 'itemcode0'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MySportFragmentAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemcode = null;
    target.itemstate = null;
    target.itempic = null;
    target.itemtitle = null;
    target.itemdate = null;
    target.itemloca = null;
    target.itemway = null;
    target.itemcode0 = null;
  }
}
