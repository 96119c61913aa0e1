/*
 * Fills the activity's lvList and tvTitle fields with views found by ID, searching either the
 * window's decor view or a given root view, and sets both fields back to null on unbind.
 */
package com.jalbenex.soku.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalbenex.soku.R;
import com.jalbenex.soku.view.PullToRefreshWhiteHeaderListView;

/**
 * Binds and unbinds the views of {@link ListHotArticlesActivity}.
 */
public class ListHotArticlesActivity_ViewBinding implements Unbinder {
	private ListHotArticlesActivity target;

	public ListHotArticlesActivity_ViewBinding(ListHotArticlesActivity target) {
		// The window's decor view is used as the search root, so the content view must already be
		// set.
		this(target, target.getWindow().getDecorView());
	}

	public ListHotArticlesActivity_ViewBinding(ListHotArticlesActivity target, View source) {
		this.target = target;

		target.lvList = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lvList'", PullToRefreshWhiteHeaderListView.class);
		target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
	}

	@Override
	public void unbind() {
		ListHotArticlesActivity target = this.target;
		// target is set to null below, so a second unbind call throws.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		this.target = null;

		target.lvList = null;
		target.tvTitle = null;
	}
}
