/*
 * Binds the list activity's views: it looks up the dropDownMenu view into mDropDownMenu and routes
 * clicks on tv_add to the activity's onClick through a debouncing listener, while unbind clears
 * both and may run only once.
 */
package com.jalbenex.soku.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalbenex.soku.R;
import com.yyydjk.library.DropDownMenu;

public class ListSecondhandActivity_ViewBinding implements Unbinder {
    private ListSecondhandActivity target;

    private View tvAddView;

    public ListSecondhandActivity_ViewBinding(ListSecondhandActivity target) {
        // Uses the window's decor view as the root for the view lookups.
        this(target, target.getWindow().getDecorView());
    }

    public ListSecondhandActivity_ViewBinding(final ListSecondhandActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup that throws when the layout has no matching view of that type.
        target.mDropDownMenu = Utils.findRequiredViewAsType(source, R.id.dropDownMenu, "field 'mDropDownMenu'", DropDownMenu.class);
        view = Utils.findRequiredView(source, R.id.tv_add, "method 'onClick'");
        tvAddView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        ListSecondhandActivity target = this.target;
        // A second unbind throws, because target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mDropDownMenu = null;

        tvAddView.setOnClickListener(null);
        tvAddView = null;
    }
}
