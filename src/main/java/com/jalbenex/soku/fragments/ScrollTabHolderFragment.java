/*
 * Base for tab fragments that keep a ScrollTabHolder to forward scroll events to and that carry an
 * integer id. Its scroll callbacks and loadData do nothing, so subclasses override only the ones
 * they need.
 */
package com.jalbenex.soku.fragments;

import android.widget.AbsListView;

import com.jalbenex.soku.base.PPBaseFragment;

public abstract class ScrollTabHolderFragment extends PPBaseFragment implements ScrollTabHolder {
	/**
	 * Null until setScrollTabHolder is called.
	 */
	protected ScrollTabHolder scrollTabHolder;
	private int fragmentId;

	public void setScrollTabHolder(ScrollTabHolder scrollTabHolder) {
		this.scrollTabHolder = scrollTabHolder;
	}


	@Override
	public void onScroll(AbsListView view, int firstchid, int itemchcount,
			int tvc, int scrollY) {
	}

	public int getFragmentId() {
		return fragmentId;
	}

	public void setFragmentId(int fragmentId) {
		this.fragmentId = fragmentId;
	}

	@Override
	public void onHeaderScroll(boolean ontop, int height, int scrollY) {
	}

	public void loadData() {
	}
}
