/*
 * Connects the detail screen's view fields and clicks to its layout. The constructor looks up each
 * required view by id, casts it into the matching field on the target, and for six views installs
 * a DebouncingOnClickListener that forwards the tap to target.onClick. Those six views are also
 * kept here so unbind can detach their listeners. unbind nulls every field and listener once; a
 * second call throws IllegalStateException.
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
import com.jalbenex.soku.view.NoScrollListView;

public class DetailRecuritActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which makes it the flag for bindings already cleared.
   */
  private DetailRecuritActivity target;

  /**
   * These six views are held only so unbind can remove their click listeners.
   */
  private View viewShare;
  private View viewFocus;
  private View viewContact;
  private View viewPolish;
  private View viewMedit;
  private View viewMobile;

  public DetailRecuritActivity_ViewBinding(DetailRecuritActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public DetailRecuritActivity_ViewBinding(final DetailRecuritActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is missing; the text names the field and method for that
    // error message.
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onClick'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    viewShare = view;
    // The debouncing listener passes the tapped view on, so onClick can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_focus, "field 'ivFocus' and method 'onClick'");
    target.ivFocus = Utils.castView(view, R.id.iv_focus, "field 'ivFocus'", ImageView.class);
    viewFocus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are looked up and cast in one call.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivUser = Utils.findRequiredViewAsType(source, R.id.iv_user, "field 'ivUser'", CircleImageView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvIcon = Utils.findRequiredViewAsType(source, R.id.tv_salary_icon, "field 'tvIcon'", TextView.class);
    target.tvSalary = Utils.findRequiredViewAsType(source, R.id.tv_salary, "field 'tvSalary'", TextView.class);
    target.tvJob = Utils.findRequiredViewAsType(source, R.id.tv_job, "field 'tvJob'", TextView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    target.tvAddr = Utils.findRequiredViewAsType(source, R.id.tv_addr, "field 'tvAddr'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvMail = Utils.findRequiredViewAsType(source, R.id.tv_mail, "field 'tvMail'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvSType = Utils.findRequiredViewAsType(source, R.id.tv_salary_type, "field 'tvSType'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_contact, "field 'tvContact' and method 'onClick'");
    target.tvContact = Utils.castView(view, R.id.tv_contact, "field 'tvContact'", TextView.class);
    viewContact = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lvRecommand = Utils.findRequiredViewAsType(source, R.id.lv_recommand, "field 'lvRecommand'", NoScrollListView.class);
    target.llRecommand = Utils.findRequiredViewAsType(source, R.id.ll_recommand, "field 'llRecommand'", LinearLayout.class);
    target.tvPriceN = Utils.findRequiredViewAsType(source, R.id.tv_price_n, "field 'tvPriceN'", TextView.class);
    target.tvPolishInfo = Utils.findRequiredViewAsType(source, R.id.tv_polish_info, "field 'tvPolishInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_polish, "field 'tvPolish' and method 'onClick'");
    target.tvPolish = Utils.castView(view, R.id.tv_polish, "field 'tvPolish'", TextView.class);
    viewPolish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llPolish = Utils.findRequiredViewAsType(source, R.id.ll_polish, "field 'llPolish'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.medit, "field 'medit' and method 'onClick'");
    // medit is stored as a plain View, so no cast is needed.
    target.medit = view;
    viewMedit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This row has no field; only its click is bound, which is how the ll_mobile case in onClick
    // is reached.
    view = Utils.findRequiredView(source, R.id.ll_mobile, "method 'onClick'");
    viewMobile = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DetailRecuritActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field drops the activity's references to the views.
    target.ivShare = null;
    target.ivFocus = null;
    target.tvTitle = null;
    target.ivUser = null;
    target.tvUsername = null;
    target.tvDate = null;
    target.tvIcon = null;
    target.tvSalary = null;
    target.tvJob = null;
    target.tvCompany = null;
    target.tvArea = null;
    target.tvAddr = null;
    target.tvPhone = null;
    target.tvMail = null;
    target.tvType = null;
    target.tvSType = null;
    target.tvDesc = null;
    target.tvContact = null;
    target.lvRecommand = null;
    target.llRecommand = null;
    target.tvPriceN = null;
    target.tvPolishInfo = null;
    target.tvPolish = null;
    target.llPolish = null;
    target.medit = null;

    // Each listener is removed before the reference is dropped, so no bound view keeps calling
    // back into the target.
    viewShare.setOnClickListener(null);
    viewShare = null;
    viewFocus.setOnClickListener(null);
    viewFocus = null;
    viewContact.setOnClickListener(null);
    viewContact = null;
    viewPolish.setOnClickListener(null);
    viewPolish = null;
    viewMedit.setOnClickListener(null);
    viewMedit = null;
    viewMobile.setOnClickListener(null);
    viewMobile = null;
  }
}
