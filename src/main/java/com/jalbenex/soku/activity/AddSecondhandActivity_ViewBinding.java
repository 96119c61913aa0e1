/*
 * Binds the views of an AddSecondhandActivity layout to that activity's fields and sends clicks on
 * four of those views to its onClick, using the Butter Knife Utils helpers. The one-argument
 * constructor passes the window's decor view as the lookup root to the two-argument constructor.
 * That constructor finds each id, casts it where a typed field needs it, and keeps the clickable
 * views so unbind can detach their listeners later. unbind works only once after binding: it nulls
 * the activity's fields and clears the listeners, and a second call throws IllegalStateException.
 */
package com.jalbenex.soku.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalbenex.soku.R;
import com.jalbenex.soku.view.MyGridView;

public class AddSecondhandActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind. Null afterwards, which is how a repeated unbind call is detected.
   */
  private AddSecondhandActivity target;

  /**
   * Clickable views are kept only so unbind can remove their listeners; none of these four is read
   * anywhere else.
   */
  private View tvPostView;

  private View rlCatView;

  private View rlTypeView;

  private View rlLocationView;

  public AddSecondhandActivity_ViewBinding(AddSecondhandActivity target) {
    // The decor view is the root of the whole window, so every id in the activity's content can be
    // found from it.
    this(target, target.getWindow().getDecorView());
  }

  public AddSecondhandActivity_ViewBinding(final AddSecondhandActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent from the layout, and the description string
    // names the field and method in that failure message.
    view = Utils.findRequiredView(source, R.id.tv_post, "field 'tvPost' and method 'onClick'");
    target.tvPost = Utils.castView(view, R.id.tv_post, "field 'tvPost'", TextView.class);
    tvPostView = view;
    // Butter Knife's debouncing listener drops a click that arrives while an earlier debounced
    // click is still pending, so a double tap on post calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.tvCat = Utils.findRequiredViewAsType(source, R.id.tv_cat, "field 'tvCat'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'etPrice'", EditText.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.etDesc = Utils.findRequiredViewAsType(source, R.id.et_desc, "field 'etDesc'", EditText.class);
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
    target.etWechat = Utils.findRequiredViewAsType(source, R.id.et_wechat, "field 'etWechat'", EditText.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gv_grid, "field 'gridView'", MyGridView.class);
    target.tv_results = Utils.findRequiredViewAsType(source, R.id.tv_results, "field 'tv_results'", TextView.class);
    // mpic is bound as a plain View with no cast, because only its visibility is used.
    target.mpic = Utils.findRequiredView(source, R.id.mpic, "field 'mpic'");
    target.mgvpic = Utils.findRequiredViewAsType(source, R.id.mgvpic, "field 'mgvpic'", GridView.class);
    target.tvimg = Utils.findRequiredViewAsType(source, R.id.tv_img, "field 'tvimg'", TextView.class);
    // rl_cat, rl_type and rl_location have no field. They are looked up only to attach the click
    // listener.
    view = Utils.findRequiredView(source, R.id.rl_cat, "method 'onClick'");
    rlCatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_type, "method 'onClick'");
    rlTypeView = view;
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
    AddSecondhandActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are nulled, so any later call finds null and throws.
    this.target = null;

    target.tvPost = null;
    target.etTitle = null;
    target.tvCat = null;
    target.tvType = null;
    target.etPrice = null;
    target.tvLocation = null;
    target.etDesc = null;
    target.etMobile = null;
    target.etWechat = null;
    target.gridView = null;
    target.tv_results = null;
    target.mpic = null;
    target.mgvpic = null;
    target.tvimg = null;

    // Removing the listeners releases the anonymous listeners, which still hold the activity
    // through the captured target.
    tvPostView.setOnClickListener(null);
    tvPostView = null;
    rlCatView.setOnClickListener(null);
    rlCatView = null;
    rlTypeView.setOnClickListener(null);
    rlTypeView = null;
    rlLocationView.setOnClickListener(null);
    rlLocationView = null;
  }
}
