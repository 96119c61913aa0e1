/*
 * Shows the order list requested with status code 2.
 */
package com.jalbenex.soku.fragments;

public class Order3ListFragment extends OrderBaseListFragment {

	@Override
	public int getStatus() {
		return 2;
	}
	
}
