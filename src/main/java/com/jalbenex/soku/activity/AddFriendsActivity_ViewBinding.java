/*
 * Binds views from an AddFriendsActivity layout into the activity's fields and routes clicks on
 * four of them to the activity's onClick, then undoes both on unbind. The constructor looks up
 * every view by id inside a source view, with the window's decor view as the default, and assigns
 * it to the target. Click views are also kept in this object's own fields so unbind can detach
 * their listeners. Construction must come first, and unbind may run only once.
 */
package com.jalbenex.soku.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalbenex.soku.R;
import com.jalbenex.soku.view.MyGridView;

public class AddFriendsActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which marks these bindings as cleared.
     */
    private AddFriendsActivity target;

    /**
     * These four references exist only so unbind can remove their click listeners; the rl_* views
     * have no matching field on the activity.
     */
    private View tvPostView;
    private View rlSexView;
    private View rlLocationView;
    private View rlEduView;

    public AddFriendsActivity_ViewBinding(AddFriendsActivity target) {
        // Searches the activity's whole window hierarchy, so the layout must already be inflated
        // or every required lookup fails.
        this(target, target.getWindow().getDecorView());
    }

    public AddFriendsActivity_ViewBinding(final AddFriendsActivity target, View source) {
        this.target = target;

        View view;
        // tv_post is both a field and a click target, so it is found once as a plain View, then
        // cast for the field and kept for the listener; the string names both in the error raised
        // if the view is absent.
        view = Utils.findRequiredView(source, R.id.tv_post, "field 'tvPost' and method 'onClick'");
        target.tvPost = Utils.castView(view, R.id.tv_post, "field 'tvPost'", TextView.class);
        tvPostView = view;
        // Each of the four listeners forwards to the same target.onClick, passing the clicked view
        // so one handler can tell them apart; the debouncing base suppresses rapid repeat clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.etAge = Utils.findRequiredViewAsType(source, R.id.et_age, "field 'etAge'", EditText.class);
        target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
        target.etWeight = Utils.findRequiredViewAsType(source, R.id.et_weight, "field 'etWeight'", EditText.class);
        target.etHeight = Utils.findRequiredViewAsType(source, R.id.et_height, "field 'etHeight'", EditText.class);
        target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
        target.etJob = Utils.findRequiredViewAsType(source, R.id.et_job, "field 'etJob'", EditText.class);
        target.tvEdu = Utils.findRequiredViewAsType(source, R.id.tv_edu, "field 'tvEdu'", TextView.class);
        target.etDesc = Utils.findRequiredViewAsType(source, R.id.et_desc, "field 'etDesc'", EditText.class);
        target.etRule = Utils.findRequiredViewAsType(source, R.id.et_rule, "field 'etRule'", EditText.class);
        target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
        target.etWechat = Utils.findRequiredViewAsType(source, R.id.et_wechat, "field 'etWechat'", EditText.class);
        target.gridView = Utils.findRequiredViewAsType(source, R.id.gv_grid, "field 'gridView'", MyGridView.class);
        target.tv_results = Utils.findRequiredViewAsType(source, R.id.tv_results, "field 'tv_results'", TextView.class);
        // rl_sex, rl_location and rl_edu are only click targets, so they are not cast or stored on
        // the activity.
        view = Utils.findRequiredView(source, R.id.rl_sex, "method 'onClick'");
        rlSexView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_location, "method 'onClick'");
        rlLocationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_edu, "method 'onClick'");
        rlEduView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        AddFriendsActivity target = this.target;
        // Makes unbind single-use: a second call finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvPost = null;
        target.etTitle = null;
        target.etName = null;
        target.etAge = null;
        target.tvSex = null;
        target.etWeight = null;
        target.etHeight = null;
        target.tvLocation = null;
        target.etJob = null;
        target.tvEdu = null;
        target.etDesc = null;
        target.etRule = null;
        target.etMobile = null;
        target.etWechat = null;
        target.gridView = null;
        target.tv_results = null;

        // Removing the listeners drops the anonymous classes that capture target, so the views no
        // longer hold a reference to the activity.
        tvPostView.setOnClickListener(null);
        tvPostView = null;
        rlSexView.setOnClickListener(null);
        rlSexView = null;
        rlLocationView.setOnClickListener(null);
        rlLocationView = null;
        rlEduView.setOnClickListener(null);
        rlEduView = null;
    }
}
