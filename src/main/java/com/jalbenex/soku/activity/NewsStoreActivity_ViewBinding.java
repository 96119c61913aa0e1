/*
 * Connects a NewsStoreActivity to its layout: it looks up the list and state layout by id, stores
 * them in the activity's package-visible fields, and routes clicks on the back view through a
 * debouncing listener to onClick. unbind reverses this once; a second call throws
 * IllegalStateException.
 */
package com.jalbenex.soku.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalbenex.soku.R;
import com.jalbenex.soku.view.PullToRefreshWhiteHeaderListView;
import com.jalbenex.soku.view.StateLayout;

public class NewsStoreActivity_ViewBinding implements Unbinder {
  private NewsStoreActivity target;

  private View mbackView;

  public NewsStoreActivity_ViewBinding(NewsStoreActivity target) {
    // Without an explicit root, views are searched under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public NewsStoreActivity_ViewBinding(final NewsStoreActivity target, View source) {
    this.target = target;

    View view;
    target.mlv = Utils.findRequiredViewAsType(source, R.id.mlv, "field 'mlv'", PullToRefreshWhiteHeaderListView.class);
    target.sl = Utils.findRequiredViewAsType(source, R.id.sl, "field 'sl'", StateLayout.class);
    view = Utils.findRequiredView(source, R.id.mback, "method 'onClick'");
    mbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    NewsStoreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mlv = null;
    target.sl = null;

    mbackView.setOnClickListener(null);
    mbackView = null;
  }
}
