/*
 * Copies view references from the inflated layout into the fields of a NewsReportActivity, and
 * clears them again, following ButterKnife's Unbinder pattern. The constructor looks up eleven
 * views by id: seven radio buttons, their radio group, an edit text, a text view and a back frame.
 * unbind sets each of those fields to null.
 */
package com.jalbenex.soku.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalbenex.soku.R;

public class NewsReportActivity_ViewBinding implements Unbinder {
  private NewsReportActivity target;

  /**
   * Looks views up under the window's decor view, so setContentView must already have run or the
   * lookups will not find the layout's views.
   */
  public NewsReportActivity_ViewBinding(NewsReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if the id is missing under source or belongs to a view of another type; the
   * string names the field in that error.
   */
  public NewsReportActivity_ViewBinding(NewsReportActivity target, View source) {
    this.target = target;

    target.rb1 = Utils.findRequiredViewAsType(source, R.id.rb1, "field 'rb1'", RadioButton.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", FrameLayout.class);
    target.rb0 = Utils.findRequiredViewAsType(source, R.id.rb0, "field 'rb0'", RadioButton.class);
    target.rb2 = Utils.findRequiredViewAsType(source, R.id.rb2, "field 'rb2'", RadioButton.class);
    target.rb3 = Utils.findRequiredViewAsType(source, R.id.rb3, "field 'rb3'", RadioButton.class);
    target.rb4 = Utils.findRequiredViewAsType(source, R.id.rb4, "field 'rb4'", RadioButton.class);
    target.rb5 = Utils.findRequiredViewAsType(source, R.id.rb5, "field 'rb5'", RadioButton.class);
    target.rb6 = Utils.findRequiredViewAsType(source, R.id.rb6, "field 'rb6'", RadioButton.class);
    target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
    target.met = Utils.findRequiredViewAsType(source, R.id.met, "field 'met'", EditText.class);
    target.mbt = Utils.findRequiredViewAsType(source, R.id.mbt, "field 'mbt'", TextView.class);
  }

  @Override
  public void unbind() {
    // Reading target and then nulling it makes a second unbind throw instead of silently
    // repeating, and the binding stops holding the activity.
    NewsReportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rb1 = null;
    target.back = null;
    target.rb0 = null;
    target.rb2 = null;
    target.rb3 = null;
    target.rb4 = null;
    target.rb5 = null;
    target.rb6 = null;
    target.rg = null;
    target.met = null;
    target.mbt = null;
  }
}
