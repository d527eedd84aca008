/*
 * Backs a pager with one ZoomableImageFragment per drawable id in drawables, in list order. Each
 * fragment is built from its id when requested, and the page count follows the list size.
 */
package com.allalio.dysport.controller.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.allalio.dysport.controller.fragment.ZoomableImageFragment;

import java.util.List;

public class PrescribingInformationAdapter extends FragmentStatePagerAdapter {

	private List<Integer> drawables;

	public PrescribingInformationAdapter(FragmentManager fm, List<Integer> drawables) {
		super(fm);
		this.drawables = drawables;
	}

	@Override
	public Fragment getItem(int position) {
		return ZoomableImageFragment.newInstance(drawables.get(position));
	}

	@Override
	public int getCount() {
		return drawables.size();
	}
}
