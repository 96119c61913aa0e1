/*
 * Shows the order list requested with status code 0.
 */
package com.jalbenex.soku.fragments;

public class Order1ListFragment extends OrderBaseListFragment {
	
	@Override
	public int getStatus() {
		return 0;
	}
}
