package com.jalbenex.soku.fragments;

import android.widget.AbsListView;

/**
 * Interface to be implemented by any Fragment that want to respond to events
 * from sticker layout's scrolling
 */

public interface ScrollTabHolder {
	/**
	 * Asks the fragment to scroll its list so it lines up with the shared header height.
	 */
	void adjustScroll(int scrollHddeight);

	void onHeaderScroll(boolean sticky, int initY, int scrollY);

	public void onScroll(AbsListView view, int firstch, int vch, int tvc,
			int initY);
}
