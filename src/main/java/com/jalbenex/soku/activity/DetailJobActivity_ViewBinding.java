/*
 * Connects DetailJobActivity's view fields to the layout's views by id, and sends clicks from six
 * views to target.onClick. Each lookup is required and tells Utils the field or method it serves.
 * Views that get a click listener are also kept in fields so that unbind can remove the listener
 * later. unbind clears every bound field and listener, and can run only once.
 */
package com.jalbenex.soku.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalbenex.soku.R;
import com.jalbenex.soku.view.CircleImageView;

public class DetailJobActivity_ViewBinding implements Unbinder {
  private DetailJobActivity target;

  /**
   * One field per view with a click listener. unbind needs each one to detach its listener.
   */
  private View view2131296649;
  private View view2131297444;
  private View view2131296686;
  private View view2131296735;
  private View view2131296938;
  private View view2131296823;

  /**
   * Uses the activity window's decor view as the root to search for the ids.
   */
  public DetailJobActivity_ViewBinding(DetailJobActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Sets target first, because each click listener calls target.onClick.
   */
  public DetailJobActivity_ViewBinding(final DetailJobActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_focus, "field 'ivFocus' and method 'onClick'");
    target.ivFocus = Utils.castView(view, R.id.iv_focus, "field 'ivFocus'", ImageView.class);
    view2131296649 = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before handing the view to
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views are only assigned to fields and get no listener.
    target.tvContact = Utils.findRequiredViewAsType(source, R.id.tv_contact, "field 'tvContact'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivUser = Utils.findRequiredViewAsType(source, R.id.iv_user, "field 'ivUser'", CircleImageView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvJob = Utils.findRequiredViewAsType(source, R.id.tv_job, "field 'tvJob'", TextView.class);
    target.tvEdu = Utils.findRequiredViewAsType(source, R.id.tv_edu, "field 'tvEdu'", TextView.class);
    target.tvMajor = Utils.findRequiredViewAsType(source, R.id.tv_major, "field 'tvMajor'", TextView.class);
    target.tvGender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'tvGender'", TextView.class);
    target.tvAddr = Utils.findRequiredViewAsType(source, R.id.tv_addr, "field 'tvAddr'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvMail = Utils.findRequiredViewAsType(source, R.id.tv_mail, "field 'tvMail'", TextView.class);
    target.llMail = Utils.findRequiredViewAsType(source, R.id.ll_mail, "field 'llMail'", LinearLayout.class);
    target.tvPolishInfo = Utils.findRequiredViewAsType(source, R.id.tv_polish_info, "field 'tvPolishInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_polish, "field 'tvPolish' and method 'onClick'");
    target.tvPolish = Utils.castView(view, R.id.tv_polish, "field 'tvPolish'", TextView.class);
    view2131297444 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llPolish = Utils.findRequiredViewAsType(source, R.id.ll_polish, "field 'llPolish'", LinearLayout.class);
    // medit is bound as a plain View and also gets the click listener.
    view = Utils.findRequiredView(source, R.id.medit, "field 'medit' and method 'onClick'");
    target.medit = view;
    view2131296938 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // iv_share, ll_bottom and ll_mobile get a listener but no activity field.
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onClick'");
    view2131296686 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bottom, "method 'onClick'");
    view2131296735 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mobile, "method 'onClick'");
    view2131296823 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Sets target to null before clearing, so a second call throws IllegalStateException.
   */
  @Override
  public void unbind() {
    DetailJobActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivFocus = null;
    target.tvContact = null;
    target.tvTitle = null;
    target.ivUser = null;
    target.tvUsername = null;
    target.tvDate = null;
    target.tvJob = null;
    target.tvEdu = null;
    target.tvMajor = null;
    target.tvGender = null;
    target.tvAddr = null;
    target.tvTime = null;
    target.tvDesc = null;
    target.tvPhone = null;
    target.tvMail = null;
    target.llMail = null;
    target.tvPolishInfo = null;
    target.tvPolish = null;
    target.llPolish = null;
    target.medit = null;

    // Removing the listeners stops the views from holding the activity through the anonymous click
    // classes.
    view2131296649.setOnClickListener(null);
    view2131296649 = null;
    view2131297444.setOnClickListener(null);
    view2131297444 = null;
    view2131296938.setOnClickListener(null);
    view2131296938 = null;
    view2131296686.setOnClickListener(null);
    view2131296686 = null;
    view2131296735.setOnClickListener(null);
    view2131296735 = null;
    view2131296823.setOnClickListener(null);
    view2131296823 = null;
  }
}
