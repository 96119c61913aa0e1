/*
 * Supplies channel fragments to a ViewPager, with page titles taken from userChannelList at the
 * same index as the fragments list. IdsMap gives each distinct title a number from the
 * ever-increasing id counter. notifyDataSetChanged rebuilds that map and then records the current
 * titles in preIds. getItemPosition compares a fragment's title against preIds and the new titles
 * to decide whether it stays, moves or is dropped. setFragments removes the old fragments from the
 * manager before swapping in the new list.
 */
package com.jalbenex.soku.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;

import com.jalbenex.soku.entity.ChannelEntity;
import com.jalbenex.soku.fragments.NewsFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * NewsFragmentPagerAdapter 适配器
 **/
public class NewsFragmentPagerAdapter extends FragmentPagerAdapter {

	// 存放fragments对象的列表
	private ArrayList<Fragment> fragments;
	private FragmentManager fm;
	/**
	 * The counter is never reset, so each rebuild gives every title a new number; e.g. channels
	 * A,B get 1,2, then 3,4 after one rebuild. FragmentPagerAdapter tags fragments by item id, so
	 * after a rebuild it calls getItem again instead of finding the old fragments.
	 */
	int id = 1;
	private List<ChannelEntity> userChannelList;
	/**
	 * Duplicate titles keep the first number assigned, so they share one item id.
	 */
	Map<String, Integer> IdsMap = new HashMap<String, Integer>();
	/**
	 * Titles as they were after the last notifyDataSetChanged; getItemPosition uses them as the
	 * old positions.
	 */
	List<String> preIds = new ArrayList<String>();

	/**
	 * Only this constructor sets userChannelList, which getPageTitle, getItemId and
	 * notifyDataSetChanged read.
	 */
	public NewsFragmentPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments,
									List<ChannelEntity> userChannelList)
	{
		super(fm);
		IdsMap.clear();
		for (ChannelEntity channel : userChannelList) {
			if (!IdsMap.containsKey(channel.getContent())) {
				IdsMap.put(channel.getContent(), id++);
			}
		}

		this.fm = fm;
		this.fragments = fragments;
		this.userChannelList = userChannelList;
	}

	public NewsFragmentPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments)
	{
		super(fm);
		this.fm = fm;
		this.fragments = fragments;
	}



	@Override
	public int getCount()
	{
		// The count comes from fragments, but titles come from userChannelList, so both lists must
		// line up index for index.
		return fragments.size();
	}

	@Override
	public Fragment getItem(int position)
	{
		return fragments.get(position);
	}

	public void setFragments(ArrayList<Fragment> fragments)
	{
		if (this.fragments != null)
		{
			// All old fragments are removed in one transaction, and executePendingTransactions
			// finishes the removal before the new list is published.
			FragmentTransaction ft = fm.beginTransaction();
			for (Fragment f : this.fragments)
			{
				ft.remove(f);
			}
			ft.commit();
			fm.executePendingTransactions();
		}
		this.fragments = fragments;
		notifyDataSetChanged();
	}

	@Override
	public void notifyDataSetChanged() {
		// The map is rebuilt before super runs, so item ids looked up during the update use the
		// new numbers.
		IdsMap.clear();
		for (ChannelEntity channel : userChannelList) {
			if (!IdsMap.containsKey(channel.getContent())) {
				IdsMap.put(channel.getContent(), id++);
			}
		}

		super.notifyDataSetChanged();

		// preIds is refreshed only after super, so the getItemPosition calls made during super
		// still compare against the previous titles.
		preIds.clear();
		int count = getCount();
		for (int i = 0; i < count; i++) {
			preIds.add((String) getPageTitle(i));
		}
	}
	
	@Override
	public int getItemPosition(Object object) {
		
		// Every page object must be a NewsFragment. For example, with old titles [A,B,C] and new
		// titles [B,A]: A returns 1, B returns 0, C returns POSITION_NONE and is removed, and a
		// title at an unchanged index returns POSITION_UNCHANGED.
		NewsFragment f = (NewsFragment) object;  
        String title = f.getTitle();  
        int oldPos = preIds.indexOf(f.getTitle());
        int newPos = -1;
        int count = getCount();
        for (int i = 0; i < count; i++) {
            String tt = (String) getPageTitle(i);
            if (tt.equals(title)) {
                newPos = i;
                break;
            }
        }

        if (newPos != -1 && newPos == oldPos) {
            return POSITION_UNCHANGED;
        } else if (newPos != -1) {
            return newPos;
        } else {
            return POSITION_NONE;
        }
	}
	
	@Override
	public long getItemId(int position)
	{

		// Unboxes the number that IdsMap holds for this position's title.
		return IdsMap.get(getPageTitle(position));

	}

	
	@Override  
    public CharSequence getPageTitle(int position) {
		return userChannelList.get(position).getContent();
	}
}
