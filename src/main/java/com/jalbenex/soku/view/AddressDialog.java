/*
 * A bottom-anchored dialog that spans the screen width, with its height set from
 * DensityUtils.dip2px(340), holding a tab strip and a ViewPager. AddressDialog_ViewBinding fills
 * the vpsts and vvp fields from the layout. onCreate sets the layout, sizes and positions the
 * window, then calls init. initPagerSliding styles the strip and links it to the pager, so the
 * binding must run first. DialogListener declares a callback taking an address string.
 */
package com.jalbenex.soku.view;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.jalbenex.soku.R;
import com.jalbenex.soku.util.DensityUtils;
import com.jalbenex.soku.view.pagerSlidingTabStrip.PagerSlidingTabStrip1;

import java.util.ArrayList;

public class AddressDialog extends Dialog {

    /**
     * Assigned by AddressDialog_ViewBinding, not here; null until that binding runs.
     */
    PagerSlidingTabStrip1 vpsts;
    ViewPager vvp;
    private AppCompatActivity context;
    private DialogListener listener;

    public AddressDialog(AppCompatActivity context, DialogListener listener) {
        // R.style.shortcut_style supplies the dialog theme; the activity is kept for the density
        // conversions in initPagerSliding.
        super(context, R.style.shortcut_style);
        this.context = context;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_adderss_dialog);

        Window dialogWindow = getWindow();
        // The attributes are edited after setContentView and written back with setAttributes, so
        // width, height and bottom gravity take effect on the shown window.
        WindowManager.LayoutParams attributes = dialogWindow.getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = DensityUtils.dip2px(340);
        attributes.gravity = Gravity.BOTTOM;
        dialogWindow.setAttributes(attributes);
        init();
    }

    private void init( ) {
    }

    private void initPagerSliding( ) {
        // Text and indicator sizes go through DensityUtils so they scale with screen density.
        vpsts.setTextSize(DensityUtils.sp2px(context, 14));
        vpsts.setIndicatorColorResource(R.color.theme_red );
        vpsts.setIndicatorHeight(DensityUtils.dip2px(context, 3));
        vpsts.setUnderlineColor(Color.parseColor("#EFEFEF"));
        vpsts.setUnderlineHeight(DensityUtils.dip2px(context, 0.5f));
        vpsts.setShouldExpand(false);
        vpsts.setDividerColor(Color.parseColor("#FFFFFF"));
        vpsts.setTextColor(Color.parseColor("#222222"));
        vpsts.setIndicatorWidth(DensityUtils.dip2px(context, 16));
        vpsts.setCheckedTextColor(Color.parseColor("#EA5440"));
        // Called after all styling so the strip is linked to the pager once its look is set; vvp
        // must already be bound.
        vpsts.setViewPager(vvp);
    }

    /*
    初始化viewpager
     */
    private void initViewPager( ) {
        new ArrayList<>();
    }

    /**
     * Runs when the vclose view is clicked, through the debounced listener set up in
     * AddressDialog_ViewBinding.
     */
    public void onViewClicked() {

    }

    public interface DialogListener {
        public void setAddress(String address);
    }
}
