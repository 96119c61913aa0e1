/*
 * Generated ButterKnife binding that looks up the pager, title, title text, arrow icon and gray
 * overlay and assigns them to PostListActivity's non-private fields, which is why those fields
 * cannot be private. It also routes title taps to onViewClicked. unbind clears all five fields and
 * the title's listener.
 */
package com.jalbenex.soku.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalbenex.soku.R;
import com.jalbenex.soku.view.NoScrollViewPager;

public class PostListActivity_ViewBinding implements Unbinder {
  private PostListActivity target;

  private View view2131297034;

  public PostListActivity_ViewBinding(PostListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PostListActivity_ViewBinding(final PostListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type.
    target.vp_essence = Utils.findRequiredViewAsType(source, R.id.vp_essence, "field 'vp_essence'", NoScrollViewPager.class);
    view = Utils.findRequiredView(source, R.id.mtitle, "field 'mtitle' and method 'onViewClicked'");
    target.mtitle = view;
    // The title view is kept here so unbind can remove its click listener after target's fields
    // are nulled.
    view2131297034 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mtitletv = Utils.findRequiredViewAsType(source, R.id.mtitletv, "field 'mtitletv'", TextView.class);
    target.mselect = Utils.findRequiredViewAsType(source, R.id.mselect, "field 'mselect'", ImageView.class);
    target.mgray = Utils.findRequiredView(source, R.id.mgray, "field 'mgray'");
  }

  @Override
  public void unbind() {
    // The target is copied locally and the field nulled first, so a second unbind fails the check
    // instead of running again.
    PostListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vp_essence = null;
    target.mtitle = null;
    target.mtitletv = null;
    target.mselect = null;
    target.mgray = null;

    view2131297034.setOnClickListener(null);
    view2131297034 = null;
  }
}
