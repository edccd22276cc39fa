/*
 * Serves four MemberNewsFragment pages, one per notification category, and keeps a reference to
 * each so notifyListNews can refresh them all. getItem creates each page once and reuses it, while
 * instantiateItem overwrites the references with whichever instance the base adapter actually
 * attaches.
 */
package com.bellavio.aeon.customer.ui.news;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.bellavio.aeon.customer.notification.NotificationHelper;
import com.bellavio.aeon.customer.ui.news.members.MemberNewsFragment;

public class PagerNewsAdapter extends FragmentStatePagerAdapter {
    static final int COUNT_TAB = 4;
    /**
     * One cached page per category, null until it is created or attached.
     */
    private MemberNewsFragment fragmentShopping, fragmentEvent, fragmentHotDeal, fragmentSystem;

    public PagerNewsAdapter(FragmentManager fm, int behavior, int mNumOfTabs) {
        super(fm, behavior);

    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            // The position order system, promotion, event, shopping must match the tab order in
            // NewsFragment.
            case 0:
                if (fragmentSystem == null) {
                    fragmentSystem = new MemberNewsFragment(NotificationHelper.SYSTEM);
                }
                return fragmentSystem;
            case 1:
                if (fragmentHotDeal == null) {
                    fragmentHotDeal = new MemberNewsFragment(NotificationHelper.PROMOTION);
                }
                return fragmentHotDeal;
            case 2:
                if (fragmentEvent == null) {
                    fragmentEvent = new MemberNewsFragment(NotificationHelper.EVENT);
                }
                return fragmentEvent;
            case 3:
                if (fragmentShopping == null) {
                    fragmentShopping = new MemberNewsFragment(NotificationHelper.SHOPPING);
                }
                return fragmentShopping;
            // Positions outside 0 to 3 fall back to the shopping page.
            default:
                if (fragmentShopping == null) {
                    fragmentShopping = new MemberNewsFragment(NotificationHelper.SHOPPING);
                }
                return fragmentShopping;
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // After a state restore the base adapter can return a restored fragment without calling
        // getItem, so the fields are reassigned here to keep notifyListNews pointed at the
        // attached instances.
        Object item = super.instantiateItem(container, position);
        switch (position) {
            case 0:
                fragmentSystem = (MemberNewsFragment) item;
                break;
            case 1:
                fragmentHotDeal = (MemberNewsFragment) item;
                break;
            case 2:
                fragmentEvent = (MemberNewsFragment) item;
                break;
            case 3:
                fragmentShopping = (MemberNewsFragment) item;
                break;
        }
        return item;
    }

    @Override
    public int getCount() {
        return COUNT_TAB;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The base PagerAdapter returns null, so the tabs show no text of their own and
        // NewsFragment supplies the titles through custom tab views.
        return super.getPageTitle(position);
    }

    /**
     * Pages that were never created or attached are skipped; each existing page gets doRefresh.
     */
    public void notifyListNews() {
        if (fragmentSystem != null) {
            fragmentSystem.doRefresh();
        }
        if (fragmentHotDeal != null) {
            fragmentHotDeal.doRefresh();
        }
        if (fragmentEvent != null) {
            fragmentEvent.doRefresh();
        }
        if (fragmentShopping != null) {
            fragmentShopping.doRefresh();
        }
    }
}
