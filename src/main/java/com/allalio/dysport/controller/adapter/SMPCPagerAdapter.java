/*
 * Backs a pager with one SMPCFragment per string in smpcPagesList, in list order. Each fragment is
 * built from its string when requested, and the page count follows the list size.
 */
package com.allalio.dysport.controller.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.allalio.dysport.controller.fragment.SMPCFragment;

import java.util.List;

public class SMPCPagerAdapter extends FragmentStatePagerAdapter {

	private List<String> smpcPagesList;

	public SMPCPagerAdapter(FragmentManager fm, List<String> smpcPagesList) {
		super(fm);
		this.smpcPagesList = smpcPagesList;
	}

	@Override
	public Fragment getItem(int position) {
		return SMPCFragment.create(smpcPagesList.get(position));
	}

	@Override
	public int getCount() {
		return smpcPagesList.size();
	}
}
