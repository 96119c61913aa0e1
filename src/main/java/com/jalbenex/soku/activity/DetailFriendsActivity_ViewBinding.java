/*
 * Connects DetailFriendsActivity's fields to the views in its layout and sends taps on four of
 * them to the activity's single onClick. The constructor looks up every id eagerly and assigns the
 * typed view to the activity. For each clickable view it also keeps the raw view in a private
 * field and attaches a debounced listener. unbind reverses this: it nulls the activity's fields,
 * then uses the private fields to remove each listener. A clickable view added to one step must be
 * added to the other.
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
import com.jalbenex.soku.view.Banner;
import com.jalbenex.soku.view.CircleImageView;

/**
 * Binds the friends detail views into DetailFriendsActivity and routes the contact, share,
 * focus and mobile taps to onClick.
 */
public class DetailFriendsActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled first in unbind; a null value is how unbind detects a second
   * call.
   */
  private DetailFriendsActivity target;

  /**
   * These four fields keep the raw clickable views so that unbind can still detach their listeners
   * after it has nulled the typed fields on the activity.
   */
  private View llMobileView;

  private View tvContactView;

  private View ivShareView;

  private View ivFocusView;

  public DetailFriendsActivity_ViewBinding(DetailFriendsActivity target) {
    // Binds against the window decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup runs here, so one missing view fails the whole bind and leaves only the fields
   * before it assigned; the quoted descriptions only feed the exception message.
   */
  public DetailFriendsActivity_ViewBinding(final DetailFriendsActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws at bind time if the id is missing or has another view type.
    target.slideImg = Utils.findRequiredViewAsType(source, R.id.slide_img, "field 'slideImg'", Banner.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivUser = Utils.findRequiredViewAsType(source, R.id.iv_user, "field 'ivUser'", CircleImageView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.tvHeight = Utils.findRequiredViewAsType(source, R.id.tv_height, "field 'tvHeight'", TextView.class);
    target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tvWeight'", TextView.class);
    target.tvEdu = Utils.findRequiredViewAsType(source, R.id.tv_edu, "field 'tvEdu'", TextView.class);
    target.tvJob = Utils.findRequiredViewAsType(source, R.id.tv_job, "field 'tvJob'", TextView.class);
    target.tvAddr = Utils.findRequiredViewAsType(source, R.id.tv_addr, "field 'tvAddr'", TextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    // Clickable views are found untyped first, cast separately and stored in a private field; the
    // same pattern repeats for tvContact, ivShare and ivFocus.
    view = Utils.findRequiredView(source, R.id.ll_mobile, "field 'llMobile' and method 'onClick'");
    target.llMobile = Utils.castView(view, R.id.ll_mobile, "field 'llMobile'", LinearLayout.class);
    llMobileView = view;
    // All four listeners call the same target.onClick, so that method must tell the taps apart by
    // the view it receives; the debouncing listener drops a repeat tap that arrives before the
    // first has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvWechat and llWechat get no listener, so taps on that row never reach onClick and need no
    // cleanup beyond nulling.
    target.tvWechat = Utils.findRequiredViewAsType(source, R.id.tv_wechat, "field 'tvWechat'", TextView.class);
    target.llWechat = Utils.findRequiredViewAsType(source, R.id.ll_wechat, "field 'llWechat'", LinearLayout.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvResume = Utils.findRequiredViewAsType(source, R.id.tv_resume, "field 'tvResume'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_contact, "field 'tvContact' and method 'onClick'");
    target.tvContact = Utils.castView(view, R.id.tv_contact, "field 'tvContact'", TextView.class);
    tvContactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onClick'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_focus, "field 'ivFocus' and method 'onClick'");
    target.ivFocus = Utils.castView(view, R.id.iv_focus, "field 'ivFocus'", ImageView.class);
    ivFocusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Nulling this.target before anything else makes a second call throw at once; after this
    // method the activity's view fields are null, so nothing on the activity may use them.
    DetailFriendsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slideImg = null;
    target.tvTitle = null;
    target.ivUser = null;
    target.tvUsername = null;
    target.tvDate = null;
    target.tvType = null;
    target.tvName = null;
    target.tvSex = null;
    target.tvAge = null;
    target.tvHeight = null;
    target.tvWeight = null;
    target.tvEdu = null;
    target.tvJob = null;
    target.tvAddr = null;
    target.tvMobile = null;
    target.llMobile = null;
    target.tvWechat = null;
    target.llWechat = null;
    target.tvDesc = null;
    target.tvResume = null;
    target.tvContact = null;
    target.ivShare = null;
    target.ivFocus = null;

    // Listeners hold the activity, so they are removed as well.
    llMobileView.setOnClickListener(null);
    llMobileView = null;
    tvContactView.setOnClickListener(null);
    tvContactView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
    ivFocusView.setOnClickListener(null);
    ivFocusView = null;
  }
}
