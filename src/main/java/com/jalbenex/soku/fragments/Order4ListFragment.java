/*
 * Shows the order list requested with status code 4.
 */
package com.jalbenex.soku.fragments;

public class Order4ListFragment extends OrderBaseListFragment{

	@Override
	public int getStatus() {
		return 4;
	}

}
