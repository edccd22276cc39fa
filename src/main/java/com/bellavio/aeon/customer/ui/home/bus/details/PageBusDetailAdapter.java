/*
 * Supplies the fragments and tab titles for the two-page pager on the bus details screen, and
 * passes their error and alarm-bell events to a single PageBusDetailsCallback. Callers set the
 * context, callback and trip data through setters. updateData stores a type and response and
 * refreshes only the routing page, while updateFragment pushes the stored values into both pages.
 * A page built after an update reads busTripResponse and mCurrentType when it is created, so the
 * setters should run before the pager first asks for items.
 */
package com.bellavio.aeon.customer.ui.home.bus.details;

import android.content.Context;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.data.helpers.network.response.bus.BusTripResponse;
import com.bellavio.aeon.customer.ui.home.bus.details.rating.BusRatingFragment;
import com.bellavio.aeon.customer.ui.home.bus.details.routing.BusRoutingFragment;
import com.bellavio.aeon.customer.ui.xbase.BaseFragment;
import com.bellavio.aeon.customer.ui.xbase.BasePresenter;

/**
 * Two pages: position 0 is routing and 1 is rating. Each fragment is created lazily on first
 * request and cached for the adapter's life.
 */
public class PageBusDetailAdapter extends FragmentStatePagerAdapter {
    Context mContext;
    /**
     * getCount returns this value as given, but getItem and getPageTitle handle only positions 0
     * and 1.
     */
    int tabCount;

    private BusRoutingFragment mBusRoutingFragment;
    private BusRatingFragment mBusRatingFragment;

    int mCurrentType = 0;
    BusTripResponse busTripResponse;

    public PageBusDetailAdapter(FragmentManager fm, int NumberOfTabs) {
        // With this behaviour the pager calls setUserVisibleHint on pages as the current page
        // changes, instead of holding non-current pages at STARTED.
        super(fm, FragmentStatePagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT);
        this.tabCount = NumberOfTabs;
    }

    /**
     * Must be set before getPageTitle runs, because that method calls getString on mContext
     * without a null check.
     */
    public void setmContext(Context context) {
        this.mContext = context;
    }

    /**
     * Only the routing page is told the new type here. The response is stored but reaches neither
     * page until updateFragment runs or a page is first created.
     */
    public void updateData(int type, BusTripResponse busTripResponse) {
        this.mCurrentType = type;
        this.busTripResponse = busTripResponse;
        if (mBusRoutingFragment != null) {
            mBusRoutingFragment.setCurrentType(mCurrentType);
            mBusRoutingFragment.refreshFragment();
        }
    }

    /**
     * Both pages' listeners check this for null, so events raised before setmCallback are dropped.
     */
    PageBusDetailsCallback mCallback;

    public void setmCallback(PageBusDetailsCallback mCallback) {
        this.mCallback = mCallback;
    }

    /**
     * Gives both cached fragments, which the pager shows, the current response and type and
     * refreshes them. Fragments not built yet take them from the next getItem.
     */
    public void updateFragment() {
        if (mBusRoutingFragment != null) {
            mBusRoutingFragment.setData(busTripResponse, mCurrentType).refreshFragment();
        }

        if (mBusRatingFragment != null) {
            mBusRatingFragment.setData(busTripResponse).refreshFragment();
        }
    }

    /**
     * Builds the routing page once, from whatever response and type are stored at that moment, and
     * routes its listener events to mCallback.
     */
    public BusRoutingFragment getmBusRoutingFragment() {
        if (mBusRoutingFragment == null) {
            mBusRoutingFragment = BusRoutingFragment.newInstance(busTripResponse, mCurrentType)
                    .setCallback(new BusRoutingFragment.BusRoutingListener() {
                        @Override
                        public boolean checkBusLineChanged(int errorCode) {
                            if (mCallback != null) {
                                mCallback.sendErrorCode(errorCode);
                            }
                            // Returns false whether or not a callback is set.
                            return false;
                        }

                        @Override
                        public void checkAlarmBell(int state) {
                            if (mCallback != null) {
                                mCallback.checkAlarmBell(state);
                            }
                        }
                    });
        }
        return mBusRoutingFragment;
    }

    /**
     * Same lazy pattern for the rating page, which takes only the response and forwards only error
     * codes.
     */
    public BusRatingFragment getmBusRatingFragment() {
        if (mBusRatingFragment == null) {
            mBusRatingFragment = BusRatingFragment.newInstance(busTripResponse)
                    .setCallback(errorCode -> {
                        if (mCallback != null) {
                            mCallback.sendErrorCode(errorCode);
                        }
                        return false;
                    });
        }
        return mBusRatingFragment;
    }

    @Override
    public BaseFragment<? extends BasePresenter> getItem(int position) {
        // Returns the cached instances, so repeated requests for a position yield the same
        // fragment; any position other than 0 or 1 yields null.
        switch (position) {
            case 0:
                return getmBusRoutingFragment();
            case 1:
                return getmBusRatingFragment();
        }
        return null;
    }

    /**
     * Position 0 refreshes both pages, position 1 only the rating page, and any other position
     * does nothing. A page that does not exist yet is created by the getter before it is
     * refreshed.
     */
    public void refreshPageItem(int position) {
        switch (position) {
            case 0:
                getmBusRoutingFragment().refreshFragment();
                // falls through: the rating page is refreshed as well
            case 1:
                getmBusRatingFragment().refreshFragment();
                break;
        }
    }

    @Override
    public int getCount() {
        return tabCount;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                return mContext.getString(R.string.bus_router_tab_label);
            case 1:
                return mContext.getString(R.string.bus_review_tab_label);
        }
        // Positions past 1 fall back to the base title.
        return super.getPageTitle(position);
    }

    /**
     * The host implements this to receive error codes from either page and alarm-bell state from
     * the routing page.
     */
    public interface PageBusDetailsCallback {
        void sendErrorCode(int errorCode);
        void checkAlarmBell(int state);
    }

}
