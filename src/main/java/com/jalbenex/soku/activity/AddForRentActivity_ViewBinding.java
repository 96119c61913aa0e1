/*
 * Wires the for-rent form into AddForRentActivity: the two-argument constructor looks up nine
 * views by id into the activity's fields. It gives the post button and the room, way and location
 * rows a listener that forwards to onClick. The four clickable views are held here so that unbind
 * can detach their listeners once it has nulled the activity's fields. A second unbind throws.
 */
package com.jalbenex.soku.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalbenex.soku.R;

/**
 * Binds the for-rent form into AddForRentActivity and routes the post, room, way and location
 * rows to onClick. Clicks are debounced, so a fast double tap posts once.
 */
public class AddForRentActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the null check in unbind relies on it.
   */
  private AddForRentActivity target;

  /**
   * The four view fields exist only so that unbind can clear their listeners.
   */
  private View tvPostView;

  private View rlRoomView;

  private View rlWayView;

  private View rlLocationView;

  public AddForRentActivity_ViewBinding(AddForRentActivity target) {
    // Binds against the window decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing id throws here, leaving earlier fields assigned and later ones unset.
   */
  public AddForRentActivity_ViewBinding(final AddForRentActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws at bind time if the id is missing or has another view type.
    view = Utils.findRequiredView(source, R.id.tv_post, "field 'tvPost' and method 'onClick'");
    target.tvPost = Utils.castView(view, R.id.tv_post, "field 'tvPost'", TextView.class);
    tvPostView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.tvRoom = Utils.findRequiredViewAsType(source, R.id.tv_room, "field 'tvRoom'", TextView.class);
    target.tvWay = Utils.findRequiredViewAsType(source, R.id.tv_way, "field 'tvWay'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'etPrice'", EditText.class);
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
    target.etWechat = Utils.findRequiredViewAsType(source, R.id.et_wechat, "field 'etWechat'", EditText.class);
    target.etDesc = Utils.findRequiredViewAsType(source, R.id.et_desc, "field 'etDesc'", EditText.class);
    // The three rows are clickable containers with no activity field; the activity's bound fields
    // cover only the text views inside them.
    view = Utils.findRequiredView(source, R.id.rl_room, "method 'onClick'");
    rlRoomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_way, "method 'onClick'");
    rlWayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_location, "method 'onClick'");
    rlLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddForRentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the clearing below, so any later unbind call fails at the check.
    this.target = null;

    // After this the activity's view fields are null, so code that touches them after unbind would
    // throw a NullPointerException.
    target.tvPost = null;
    target.etTitle = null;
    target.tvRoom = null;
    target.tvWay = null;
    target.tvLocation = null;
    target.etPrice = null;
    target.etMobile = null;
    target.etWechat = null;
    target.etDesc = null;

    // Listeners hold the activity, so they are removed as well.
    tvPostView.setOnClickListener(null);
    tvPostView = null;
    rlRoomView.setOnClickListener(null);
    rlRoomView = null;
    rlWayView.setOnClickListener(null);
    rlWayView = null;
    rlLocationView.setOnClickListener(null);
    rlLocationView = null;
  }
}
