/*
 * Wires AddressDialog to its layout. The constructor looks up the tab strip and pager by id and
 * stores them in the dialog's package-visible fields. It also attaches a debounced click listener
 * to the close view that calls onViewClicked. unbind reverses this by nulling the fields and
 * detaching the listener, and it can succeed only once.
 */
package com.jalbenex.soku.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalbenex.soku.R;
import com.jalbenex.soku.view.pagerSlidingTabStrip.PagerSlidingTabStrip1;

public class AddressDialog_ViewBinding implements Unbinder {
  private AddressDialog target;

  /**
   * Kept so unbind can remove the click listener from the close view.
   */
  private View view2131297547;

  @UiThread
  public AddressDialog_ViewBinding(AddressDialog target) {
    // Without a source view, lookups search the dialog window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressDialog_ViewBinding(final AddressDialog target, View source) {
    this.target = target;

    View view;
    // The description strings name the target member in lookup error messages.
    target.vpsts = Utils.findRequiredViewAsType(source, R.id.vpsts, "field 'vpsts'", PagerSlidingTabStrip1.class);
    target.vvp = Utils.findRequiredViewAsType(source, R.id.vvp, "field 'vvp'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.vclose, "method 'onViewClicked'");
    view2131297547 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressDialog target = this.target;
    // A second call throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpsts = null;
    target.vvp = null;

    view2131297547.setOnClickListener(null);
    view2131297547 = null;
  }
}
