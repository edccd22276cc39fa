/*
 * Feeds a ViewPager from a list of BaseFragment pages that callers fill through addFrag; getItem
 * and getCount read that list directly.
 */
package com.bellavio.aeon.customer.ui.home.bus.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.bellavio.aeon.customer.ui.xbase.BaseFragment;
import com.bellavio.aeon.customer.ui.xbase.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class BusRouterDetailPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Pages appear in the order they were added, and getFragmentList returns this same list, so
     * changes made through it change the pages too.
     */
    private List<BaseFragment> fragmentList = new ArrayList<>();

    public BusRouterDetailPagerAdapter(@NonNull FragmentManager fm) {
        // With this behavior only the page on screen reaches RESUMED; the other pages stop at
        // STARTED.
        super(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @NonNull
    @Override
    public BaseFragment<? extends BasePresenter> getItem(int position) {
        return fragmentList.get(position);
    }

    public void addFrag(BaseFragment fragment) {
        // If the pager is already attached, notifyDataSetChanged must follow this call, because
        // ViewPager throws when the count changes without it.
        fragmentList.add(fragment);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }

    public List<BaseFragment> getFragmentList(){
        return fragmentList;
    }
}
