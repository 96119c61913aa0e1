/*
 * Generated ButterKnife binding that fills RankingActivity's lvRanking from the layout, throwing
 * if the view is missing. unbind nulls the field and throws if called a second time.
 */
package com.jalbenex.soku.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalbenex.soku.R;

public class RankingActivity_ViewBinding implements Unbinder {
  private RankingActivity target;

  public RankingActivity_ViewBinding(RankingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RankingActivity_ViewBinding(RankingActivity target, View source) {
    this.target = target;

    target.lvRanking = Utils.findRequiredViewAsType(source, R.id.lv_ranking, "field 'lvRanking'", ListView.class);
  }

  @Override
  public void unbind() {
    RankingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvRanking = null;
  }
}
