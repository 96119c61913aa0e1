/*
 * Connects MapActivity to its layout. The constructor looks up each required view by id and stores
 * it in the activity's fields, failing with an exception if a view is missing or has the wrong
 * type. Five clickable views get listeners that forward to the activity's onClick, and references
 * to them are kept so unbind can detach the listeners and clear every field.
 */
package com.jalbenex.soku.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalbenex.soku.R;

public class MapActivity_ViewBinding implements Unbinder {
    private MapActivity target;

    private View view2131296693;
    private View view2131296774;
    private View view2131296767;
    private View view2131296861;
    private View view2131296803;

    public MapActivity_ViewBinding(MapActivity target) {
        // With only the activity given, its window's decor view is used as the root for all
        // lookups.
        this(target, target.getWindow().getDecorView());
    }

    public MapActivity_ViewBinding(final MapActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        target.llMenu = Utils.findRequiredViewAsType(source, R.id.ll_menu, "field 'llMenu'", LinearLayout.class);
        target.rlHeader = Utils.findRequiredViewAsType(source, R.id.rl_header, "field 'rlHeader'", RelativeLayout.class);
        target.mListView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'mListView'", ListView.class);
        target.frame_content = Utils.findRequiredViewAsType(source, R.id.frame_content, "field 'frame_content'", FrameLayout.class);
        target.llView = Utils.findRequiredViewAsType(source, R.id.ll_view, "field 'llView'", LinearLayout.class);
        // The same local variable is reused for each clickable view before its reference is saved
        // in a field.
        view = Utils.findRequiredView(source, R.id.iv_title, "method 'onClick'");
        view2131296693 = view;
        // The debouncing listener ignores a repeat click that arrives in the same frame, so a
        // double tap does not run onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_food, "method 'onClick'");
        view2131296774 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_entertainment, "method 'onClick'");
        view2131296767 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_trip, "method 'onClick'");
        view2131296861 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_life, "method 'onClick'");
        view2131296803 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        MapActivity target = this.target;
        // unbind works only once; a second call finds the target cleared and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.rlTitle = null;
        target.llMenu = null;
        target.rlHeader = null;
        target.mListView = null;
        target.frame_content = null;
        target.llView = null;

        // The listeners are removed so the views no longer refer back to the activity.
        view2131296693.setOnClickListener(null);
        view2131296693 = null;
        view2131296774.setOnClickListener(null);
        view2131296774 = null;
        view2131296767.setOnClickListener(null);
        view2131296767 = null;
        view2131296861.setOnClickListener(null);
        view2131296861 = null;
        view2131296803.setOnClickListener(null);
        view2131296803 = null;
    }
}
