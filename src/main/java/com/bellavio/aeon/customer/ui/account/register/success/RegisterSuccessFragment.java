/*
 * Shows the registration-complete screen. The caller passes a gift flag and a welcome text through
 * newInstance. setupViews loads the background and picks which control group is visible, and
 * beginFlow writes the welcome text. Each button starts a new screen flow at MainFragment, and the
 * gift button then also opens MyGiftFragment.
 */
package com.bellavio.aeon.customer.ui.account.register.success;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.AeonButton;
import com.bellavio.aeon.customer.customview.AeonTextView;
import com.bellavio.aeon.customer.ui.home.gift.my.MyGiftFragment;
import com.bellavio.aeon.customer.ui.main.MainFragment;
import com.bellavio.aeon.customer.ui.xbase.BaseFragment;
import com.bellavio.aeon.customer.utils.views.ImageUtils;

/**
 *<br>
 * Register Success
 */

public class RegisterSuccessFragment extends BaseFragment<RegisterSuccessContract.Presenter>
		implements RegisterSuccessContract.View
{
	@BindView(R.id.btnMainRegisterComplete)
	AeonButton btnMainRegisterComplete;
	@BindView(R.id.layoutContainer)
	LinearLayout layoutContainer;
	@BindView(R.id.txtWelcome)
	AeonTextView txtWelcome;
	@BindView(R.id.controlGift)
	LinearLayout controlGift;
	@BindView(R.id.controlHome)
	LinearLayout controlHome;
	private String welcomeText = "";
	/**
	 * Only the value 1 shows the gift controls; any other value, including the default 0, shows
	 * the home controls.
	 */
	private int hasGift = 0; // 0-none, 1-has gift

    @OnClick(R.id.btnMainRegisterComplete)
    void onGoToMainClicked()
    {
        makeNewScreenFlow(MainFragment.newInstance());
    }

	@OnClick(R.id.btnGoToHome)
	void onGoToHomeClicked()
	{
		makeNewScreenFlow(MainFragment.newInstance());
	}

	@OnClick(R.id.btnGoToGift)
	void onGoToGiftClicked()
	{
		makeNewScreenFlow(MainFragment.newInstance());
		// Called after makeNewScreenFlow, so the gift screen is opened once the main flow has been
		// started.
		goToScreen(MyGiftFragment.newInstance());
	}


    public static RegisterSuccessFragment newInstance(int hasGift, String textWelcome)
    {
        return new RegisterSuccessFragment().setData(hasGift, textWelcome);
    }

	/**
	 * Stores the values on the instance itself rather than in a Bundle; setupViews and beginFlow
	 * read them later.
	 */
	private RegisterSuccessFragment setData(int hasGift, String textWelcome)
	{
		this.hasGift = hasGift;
		this.welcomeText = textWelcome;
		return this;
	}

    @Override
    protected Class<RegisterSuccessContract.Presenter> providePresenter()
    {
        return RegisterSuccessContract.Presenter.class;
    }

    @Override
    protected int provideLayout()
    {
        return R.layout.fragment_register_complete;
    }

    @Override
    protected void setupNavigationTitle()
    {

    }

    @Override
    protected void setupViews(android.view.View view)
    {
        // set background
        ImageUtils.loadImageDrawable(myActivity(), layoutContainer, R.drawable.background_member_complete);

        // set gift
	    if(hasGift == 1)
        {
	        // Both branches set one group GONE and the other VISIBLE, so exactly one set of
	        // buttons is shown whatever the layout's initial state.
	        controlHome.setVisibility(android.view.View.GONE);
	        controlGift.setVisibility(android.view.View.VISIBLE);
        }
        else
        {
	        controlGift.setVisibility(android.view.View.GONE);
	        controlHome.setVisibility(android.view.View.VISIBLE);
        }


    }

	@Override
	protected void beginFlow(android.view.View view)
	{
		// The text comes from newInstance; if setData was never called, the field keeps its
		// initial value.
		txtWelcome.setText(welcomeText);
	}
}
