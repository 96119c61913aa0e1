/*
 * Shows the order list requested with status code 1.
 */
package com.jalbenex.soku.fragments;

public class Order2ListFragment extends OrderBaseListFragment{

	@Override
	public int getStatus() {
		return 1;
	}

}
