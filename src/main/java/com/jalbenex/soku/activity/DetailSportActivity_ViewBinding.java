/*
 * Looks up the sport event detail views of DetailSportActivity by resource id, writes them into
 * the activity's fields, and wires eleven tappable views to the activity's single onClick. Each
 * listener passes the tapped view, so onClick has to tell them apart by id. The binding keeps its
 * own reference to each tapped view: mcontact has no activity field, and every listener must still
 * be reachable at unbind. unbind clears every activity field and listener, and it can run only
 * once per binding.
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
 * Binds the sport event detail views into DetailSportActivity (ids after the field names) and
 * routes the focus, share, phone, enrol, contact, delete, address, edit, check, members and polish
 * taps to onClick. Clicks are debounced.
 */
public class DetailSportActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind, which uses null here as its already-cleared
   * marker.
   */
  private DetailSportActivity target;

  /**
   * Kept so that unbind can detach this view's listener; the ten View fields below do the same for
   * the other tappable views.
   */
  private View ivFocusView;

  private View ivShareView;

  private View menrollView;

  private View mdelView;

  private View mseeView;

  private View mcheckView;

  private View meditView;

  private View mlocca0View;

  private View tvPolishView;

  private View llMobileView;

  /**
   * This is the only handle to the mcontact view, which has no matching activity field, so without
   * it its listener could not be removed.
   */
  private View mcontactView;

  public DetailSportActivity_ViewBinding(DetailSportActivity target) {
    // Binds against the window decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup runs eagerly, so a layout lacking any of these ids fails here with an exception
   * naming the field, not later with a null pointer. Fields assigned before the failing lookup
   * stay set.
   */
  public DetailSportActivity_ViewBinding(final DetailSportActivity target, View source) {
    this.target = target;

    // Reused holder for each tappable view between its lookup, cast, save and listener
    // registration.
    View view;
    // Each lookup throws at bind time if the id is missing or has another view type.
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.llBottom1 = Utils.findRequiredViewAsType(source, R.id.ll_bottom1, "field 'llBottom1'", LinearLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // The view is fetched as a plain View so the same reference can carry the listener, then cast
    // for the typed field; castView throws if it is not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_focus, "field 'ivFocus' and method 'onClick'");
    target.ivFocus = Utils.castView(view, R.id.iv_focus, "field 'ivFocus'", ImageView.class);
    ivFocusView = view;
    // All DebouncingOnClickListener instances share one enabled flag, so a second tap on any
    // debounced view is dropped until the main thread re-enables clicks.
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
    // menroll through mcheck follow the same fetch, cast, save and listen order; only their type,
    // TextView, differs from the icons above.
    view = Utils.findRequiredView(source, R.id.menroll, "field 'menroll' and method 'onClick'");
    target.menroll = Utils.castView(view, R.id.menroll, "field 'menroll'", TextView.class);
    menrollView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mdel, "field 'mdel' and method 'onClick'");
    target.mdel = Utils.castView(view, R.id.mdel, "field 'mdel'", TextView.class);
    mdelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.msee, "field 'msee' and method 'onClick'");
    target.msee = Utils.castView(view, R.id.msee, "field 'msee'", TextView.class);
    mseeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mcheck, "field 'mcheck' and method 'onClick'");
    target.mcheck = Utils.castView(view, R.id.mcheck, "field 'mcheck'", TextView.class);
    mcheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only views: a typed lookup with no listener, so the binding keeps no reference of
    // its own.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.mdate = Utils.findRequiredViewAsType(source, R.id.mdate, "field 'mdate'", TextView.class);
    target.mlocca = Utils.findRequiredViewAsType(source, R.id.mlocca, "field 'mlocca'", TextView.class);
    target.mnum = Utils.findRequiredViewAsType(source, R.id.mnum, "field 'mnum'", TextView.class);
    target.mthing = Utils.findRequiredViewAsType(source, R.id.mthing, "field 'mthing'", TextView.class);
    target.mold = Utils.findRequiredViewAsType(source, R.id.mold, "field 'mold'", TextView.class);
    target.morder = Utils.findRequiredViewAsType(source, R.id.morder, "field 'morder'", TextView.class);
    target.mmoney = Utils.findRequiredViewAsType(source, R.id.mmoney, "field 'mmoney'", TextView.class);
    target.mbrowse = Utils.findRequiredViewAsType(source, R.id.mbrowse, "field 'mbrowse'", TextView.class);
    // medit is not cast, so its activity field is a plain View and the layout may use any view
    // type for this id.
    view = Utils.findRequiredView(source, R.id.medit, "field 'medit' and method 'onClick'");
    target.medit = view;
    meditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mlocca0, "field 'mlocca0' and method 'onClick'");
    target.mlocca0 = view;
    mlocca0View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These four are bound as plain Views with no listener; the lookup only checks that they exist
    // in the layout.
    target.mthing0 = Utils.findRequiredView(source, R.id.mthing0, "field 'mthing0'");
    target.mold0 = Utils.findRequiredView(source, R.id.mold0, "field 'mold0'");
    target.morder0 = Utils.findRequiredView(source, R.id.morder0, "field 'morder0'");
    target.mmoney0 = Utils.findRequiredView(source, R.id.mmoney0, "field 'mmoney0'");
    target.ivUser = Utils.findRequiredViewAsType(source, R.id.iv_user, "field 'ivUser'", CircleImageView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvAddr = Utils.findRequiredViewAsType(source, R.id.tv_addr, "field 'tvAddr'", TextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    target.tvWechat = Utils.findRequiredViewAsType(source, R.id.tv_wechat, "field 'tvWechat'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvPolishInfo = Utils.findRequiredViewAsType(source, R.id.tv_polish_info, "field 'tvPolishInfo'", TextView.class);
    // tvPolish is tappable, while tvPolishInfo above is display-only.
    view = Utils.findRequiredView(source, R.id.tv_polish, "field 'tvPolish' and method 'onClick'");
    target.tvPolish = Utils.castView(view, R.id.tv_polish, "field 'tvPolish'", TextView.class);
    tvPolishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The llMobile container is both a typed field and a tap target; tvMobile itself has no
    // listener.
    view = Utils.findRequiredView(source, R.id.ll_mobile, "field 'llMobile' and method 'onClick'");
    target.llMobile = Utils.castView(view, R.id.ll_mobile, "field 'llMobile'", LinearLayout.class);
    llMobileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llWechat = Utils.findRequiredViewAsType(source, R.id.ll_wechat, "field 'llWechat'", LinearLayout.class);
    target.llPolish = Utils.findRequiredViewAsType(source, R.id.ll_polish, "field 'llPolish'", LinearLayout.class);
    target.slideImg = Utils.findRequiredViewAsType(source, R.id.slide_img, "field 'slideImg'", Banner.class);
    // Listener-only binding: no activity field is written, so mcontactView becomes the sole
    // reference to this view.
    view = Utils.findRequiredView(source, R.id.mcontact, "method 'onClick'");
    mcontactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The activity is copied to a local before the field is cleared, so the remaining lines still
    // reach it.
    DetailSportActivity target = this.target;
    // A second call fails fast here instead of running the clears again on a released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these lets the view tree be collected while the activity object lives on; any later
    // read of them in the activity gets null.
    target.llBottom = null;
    target.llBottom1 = null;
    target.ivBack = null;
    target.ivFocus = null;
    target.ivShare = null;
    target.menroll = null;
    target.mdel = null;
    target.msee = null;
    target.mcheck = null;
    target.tvTitle = null;
    target.mdate = null;
    target.mlocca = null;
    target.mnum = null;
    target.mthing = null;
    target.mold = null;
    target.morder = null;
    target.mmoney = null;
    target.mbrowse = null;
    target.medit = null;
    target.mlocca0 = null;
    target.mthing0 = null;
    target.mold0 = null;
    target.morder0 = null;
    target.mmoney0 = null;
    target.ivUser = null;
    target.tvUsername = null;
    target.tvDate = null;
    target.tvType = null;
    target.tvAddr = null;
    target.tvMobile = null;
    target.tvWechat = null;
    target.tvDesc = null;
    target.tvPolishInfo = null;
    target.tvPolish = null;
    target.llMobile = null;
    target.llWechat = null;
    target.llPolish = null;
    target.slideImg = null;

    // Listeners hold the activity, so they are removed as well.
    ivFocusView.setOnClickListener(null);
    ivFocusView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
    menrollView.setOnClickListener(null);
    menrollView = null;
    mdelView.setOnClickListener(null);
    mdelView = null;
    mseeView.setOnClickListener(null);
    mseeView = null;
    mcheckView.setOnClickListener(null);
    mcheckView = null;
    meditView.setOnClickListener(null);
    meditView = null;
    mlocca0View.setOnClickListener(null);
    mlocca0View = null;
    tvPolishView.setOnClickListener(null);
    tvPolishView = null;
    llMobileView.setOnClickListener(null);
    llMobileView = null;
    // mcontact's listener is cleared only here; since it has no activity field, skipping this
    // would leave it pointing at the activity.
    mcontactView.setOnClickListener(null);
    mcontactView = null;
  }
}
