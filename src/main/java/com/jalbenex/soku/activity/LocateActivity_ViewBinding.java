package com.jalbenex.soku.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.jalbenex.soku.R;

/**
 * Binds the map, address field and coordinate line of LocateActivity and routes the confirm
 * and my-location taps to onClick. Clicks are debounced.
 */
public class LocateActivity_ViewBinding implements Unbinder {
  private LocateActivity target;

  /**
   * The clickable views are kept so unbind can detach their listeners.
   */
  private View tvSureView;

  private View tvMyLocationView;

  public LocateActivity_ViewBinding(LocateActivity target) {
    // Binds against the window decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public LocateActivity_ViewBinding(final LocateActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws at bind time if the id is missing or has another view type.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mapView'", MapView.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.tvLatlng = Utils.findRequiredViewAsType(source, R.id.tv_latlng, "field 'tvLatlng'", TextView.class);
    // For views that get both a field and a click handler, the view is found once and then cast.
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onClick'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    tvSureView = view;
    // Taps arriving before the previous one has been handled are dropped, so confirm cannot finish
    // the page twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both buttons go to the one onClick, which branches on the view id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_location, "field 'tvMyLocation' and method 'onClick'");
    target.tvMyLocation = Utils.castView(view, R.id.tv_my_location, "field 'tvMyLocation'", TextView.class);
    tvMyLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The tip is only toggled visible; it has no click handler.
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
  }

  @Override
  public void unbind() {
    LocateActivity target = this.target;
    // Unbinding twice throws rather than being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind every bound field of the activity is null.
    target.mapView = null;
    target.etTitle = null;
    target.tvLatlng = null;
    target.tvSure = null;
    target.tvMyLocation = null;
    target.tvTip = null;

    // Listeners hold the activity, so they are removed as well.
    tvSureView.setOnClickListener(null);
    tvSureView = null;
    tvMyLocationView.setOnClickListener(null);
    tvMyLocationView = null;
  }
}
