/*
 * Finds the pull-to-refresh list by id under the source view, by default the window's decor view,
 * and assigns it to RankingFoodActivity's lvRanking. A missing view or wrong type throws with the
 * field name. unbind clears the field and may run only once.
 */
package com.jalbenex.soku.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalbenex.soku.R;
import com.jalbenex.soku.view.PullToRefreshWhiteHeaderListView;

public class RankingFoodActivity_ViewBinding implements Unbinder {
  private RankingFoodActivity target;

  @UiThread
  public RankingFoodActivity_ViewBinding(RankingFoodActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RankingFoodActivity_ViewBinding(RankingFoodActivity target, View source) {
    this.target = target;

    target.lvRanking = Utils.findRequiredViewAsType(source, R.id.lv_ranking, "field 'lvRanking'", PullToRefreshWhiteHeaderListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RankingFoodActivity target = this.target;
    // A second unbind throws because the target reference is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvRanking = null;
  }
}
