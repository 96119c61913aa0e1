/*
 * Binds the banner and four image-plus-caption column tiles of ListColumnsActivity by id, and
 * wires the containers ll_1 to ll_4 to the activity's onClick. onClick gets the tapped container
 * and must branch on its id. The containers have no activity fields, so the binding keeps its own
 * reference to each in order to remove its listener in unbind. unbind clears the nine fields and
 * four listeners, and it may run once.
 */
package com.jalbenex.soku.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalbenex.soku.R;
import com.jalbenex.soku.view.Banner;
import com.jalbenex.soku.view.RoundCornerImageView;

/**
 * Binds the banner and the four column tiles of ListColumnsActivity and routes the tile taps
 * to onClick. Clicks are debounced.
 */
public class ListColumnsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind sees null and throws.
   */
  private ListColumnsActivity target;

  /**
   * ll1View to ll4View are the only references to the tile containers, since none of them is
   * written to the activity.
   */
  private View ll1View;

  private View ll2View;

  private View ll3View;

  private View ll4View;

  public ListColumnsActivity_ViewBinding(ListColumnsActivity target) {
    // Binds against the window decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup runs eagerly; a missing id or wrong type throws with the field's name, and fields
   * assigned before it stay set.
   */
  public ListColumnsActivity_ViewBinding(final ListColumnsActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws at bind time if the id is missing or has another view type.
    target.slideImg = Utils.findRequiredViewAsType(source, R.id.slide_img, "field 'slideImg'", Banner.class);
    // Each tile's image and caption are bound separately; taps go to the ll containers below, not
    // to these views.
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'iv1'", RoundCornerImageView.class);
    target.tvColumn1 = Utils.findRequiredViewAsType(source, R.id.tv_column1, "field 'tvColumn1'", TextView.class);
    target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv2, "field 'iv2'", RoundCornerImageView.class);
    target.tvColumn2 = Utils.findRequiredViewAsType(source, R.id.tv_column2, "field 'tvColumn2'", TextView.class);
    target.iv3 = Utils.findRequiredViewAsType(source, R.id.iv3, "field 'iv3'", RoundCornerImageView.class);
    target.tvColumn3 = Utils.findRequiredViewAsType(source, R.id.tv_column3, "field 'tvColumn3'", TextView.class);
    target.iv4 = Utils.findRequiredViewAsType(source, R.id.iv4, "field 'iv4'", RoundCornerImageView.class);
    target.tvColumn4 = Utils.findRequiredViewAsType(source, R.id.tv_column4, "field 'tvColumn4'", TextView.class);
    // Listener-only lookup: the message names just the method because no field receives this view.
    view = Utils.findRequiredView(source, R.id.ll_1, "method 'onClick'");
    ll1View = view;
    // The four listeners share ButterKnife's debounce flag, so when two tiles are tapped in quick
    // succession, only the first reaches onClick until clicks are re-enabled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_2, "method 'onClick'");
    ll2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_3, "method 'onClick'");
    ll3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_4, "method 'onClick'");
    ll4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Read into a local so the clears still reach the activity after the once-only marker is
    // nulled.
    ListColumnsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind the activity sees null for these fields.
    target.slideImg = null;
    target.iv1 = null;
    target.tvColumn1 = null;
    target.iv2 = null;
    target.tvColumn2 = null;
    target.iv3 = null;
    target.tvColumn3 = null;
    target.iv4 = null;
    target.tvColumn4 = null;

    // Listeners hold the activity, so they are removed as well.
    ll1View.setOnClickListener(null);
    ll1View = null;
    ll2View.setOnClickListener(null);
    ll2View = null;
    ll3View.setOnClickListener(null);
    ll3View = null;
    ll4View.setOnClickListener(null);
    // Each container reference is dropped after its listener, leaving the views with no link back
    // to the activity.
    ll4View = null;
  }
}
