/*
 * Supplies the three voucher tab pages and their titles to a ViewPager. getItem creates each page
 * fragment the first time its position is asked for and caches it in a field, so later calls
 * return the same instance. Any position other than 0 or 1 maps to the gift page. Titles are read
 * from string resources through a Context, which must be set with setmContext before getPageTitle
 * runs or that call throws a NullPointerException. The page count is the fixed COUNT_TAB of 3.
 */
package com.bellavio.aeon.customer.ui.voucher;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.ui.voucher.gift.VoucherGiftFragment;
import com.bellavio.aeon.customer.ui.voucher.my.VoucherMyNewFragment;
import com.bellavio.aeon.customer.ui.voucher.point.VoucherPointFragment;
import com.bellavio.aeon.customer.ui.xbase.BaseFragment;
import com.bellavio.aeon.customer.ui.xbase.BasePresenter;

public class PagerVoucherAdapter extends FragmentStatePagerAdapter {

    private int tabCount;

    static final int COUNT_TAB = 3;

    public void setmContext(Context mContext) {
        this.mContext = mContext;
    }

    private Context mContext;

    public PagerVoucherAdapter(@NonNull FragmentManager fm, int tabCount) {
        // With this behaviour only the page currently shown is moved to RESUMED, and the other
        // pages stay at STARTED.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.tabCount = tabCount;
    }

    private VoucherPointFragment point;
    private VoucherMyNewFragment my;
    private VoucherGiftFragment gift;

    @NonNull
    @Override
    public BaseFragment<? extends BasePresenter> getItem(int position) {
        // For example, position 2, or any out-of-range value, falls to the default branch and
        // yields the gift fragment.
        switch (position) {
            case 0:
                if (point == null) point = VoucherPointFragment.newInstance();
                return point;
            case 1:
                if (my == null) my = VoucherMyNewFragment.newInstance();
                return my;
            default:
                if (gift == null) gift = VoucherGiftFragment.newInstance();
                return gift;
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                return mContext.getString(R.string.voucher_title_redeemvoucher);

            case 1:
                return mContext.getString(R.string.voucher_title_yourvoucher);

            default:
                return mContext.getString(R.string.voucher_title_voucher_gift);
        }
    }

    @Override
    public int getCount() {
        return COUNT_TAB;
    }
}
