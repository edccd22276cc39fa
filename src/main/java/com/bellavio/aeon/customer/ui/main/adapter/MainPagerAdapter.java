/*
 * Supplies the five main tabs to a ViewPager, building a new fragment for each position from 0 to
 * 4 through that fragment's newInstance.
 */
package com.bellavio.aeon.customer.ui.main.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.bellavio.aeon.customer.ui.events.EventsFragment;
import com.bellavio.aeon.customer.ui.home.HomeFragment;
import com.bellavio.aeon.customer.ui.news.NewsFragment;
import com.bellavio.aeon.customer.ui.other.OtherFragment;
import com.bellavio.aeon.customer.ui.voucher.VoucherFragment;

public class MainPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * Must match the number of cases in goToTab, because the pager asks only for positions below
     * this count.
     */
    static final int COUNT_TAB = 5;

    public MainPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return goToTab(position);
    }

    /**
     * Tab order is home, events, voucher, news, other; any position outside 0 to 4 yields null.
     */
    private Fragment goToTab(int tabPosition) {
        switch (tabPosition) {
            case 0:
                return HomeFragment.newInstance();
            case 1:
                return EventsFragment.newInstance();
            case 2:
                return VoucherFragment.newInstance();
            case 3:
                return NewsFragment.newInstance();
            case 4:
                return OtherFragment.newInstance();
            default:
                return null;
        }
    }

    @Override
    public int getCount() {
        return COUNT_TAB;
    }


}
