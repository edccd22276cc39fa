/*
 * Builds the support screen: hotline and email lists that share one branch list from the
 * presenter, plus question and delete-profile buttons. beginFlow requests the list; success fills
 * both adapters, an error ends loading and hands each adapter an error state, and retry in either
 * list clears both and calls refresh. The header buttons and arrow toggles expand or collapse
 * their lists with an animated transition, opening the hotline list closes the email list, and
 * opening the email side navigates to the ticket type screen.
 */
package com.bellavio.aeon.customer.ui.other.support;

import android.transition.AutoTransition;
import android.transition.TransitionManager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.AeonButton;
import com.bellavio.aeon.customer.customview.LoadMoreRecyclerView;
import com.bellavio.aeon.customer.data.helpers.network.response.map.Branch;
import com.bellavio.aeon.customer.ui.home.shopping.dialog.dialog2button.DialogTwoButtonFragment;
import com.bellavio.aeon.customer.ui.other.izhelp.TicketTypeFragment;
import com.bellavio.aeon.customer.ui.other.support.adapter.SupportAdapter;
import com.bellavio.aeon.customer.ui.other.support.question.QuestionFragment;
import com.bellavio.aeon.customer.ui.xbase.BaseFragment;
import com.bellavio.aeon.customer.utils.functions.ShareUtils;

import java.util.List;

/***************************************************************************************************
 ** The Fragment
 **
 ***************************************************************************************************/
public class SupportFragment extends BaseFragment<SupportContract.Presenter> implements SupportContract.View {

    @BindView(R.id.btn_hotline_support)
    AeonButton btnHotlineSupport;
    @BindView(R.id.btn_mail_support)
    AeonButton btnMailSupport;
    @BindView(R.id.imgArrowDownHotline)
    ToggleButton imgArrowDownHotline;
    @BindView(R.id.recyclerHotline)
    LoadMoreRecyclerView recyclerHotline;
    @BindView(R.id.imgArrowDownEmail)
    ToggleButton imgArrowDownEmail;
    @BindView(R.id.recyclerEmail)
    LoadMoreRecyclerView recyclerEmail;
    @BindView(R.id.buttonQuestion)
    Button buttonQuestion;
    @BindView(R.id.layoutContainer)
    LinearLayout layoutContainer;

    @BindView(R.id.buttonDeleteProfile)
    AeonButton buttonDeleteProfile;
    /**
     * Created in setupViews; both are given the same branch list and differ only in their support
     * type.
     */
    SupportAdapter adapterHotline;
    SupportAdapter adapterEmail;

    /***********************************************************************************************
     ** setup
     ***********************************************************************************************/


    public static SupportFragment newInstance() {
        return new SupportFragment();
    }

    @Override
    protected Class<SupportContract.Presenter> providePresenter() {
        return SupportContract.Presenter.class;
    }

    /***********************************************************************************************
     ** override
     ***********************************************************************************************/


    @Override
    protected int provideLayout() {
        return R.layout.fragment_support;
    }

    @Override
    protected void setupViews(View view) {
        headerHelper.enableHeader(getString(R.string.OTHER_TITLE_SUPPORT));
        headerHelper.showHeaderBottomLine();
        initHotLine();
        initEmailSupport();
        // Deletion goes through a two-button confirmation dialog; the presenter's onDeleteProfile
        // runs only from the dialog's callback.
        buttonDeleteProfile.setOnClickListener(v -> {
            showDialog(DialogTwoButtonFragment.newInstance(
                    getString(R.string.warning_title),
                    getString(R.string.DELETE_PROFILE_MESSAGE),
                    getString(R.string.DENY_BUTTON_TITLE),
                    getString(R.string.insurance_alert_agree_button),
                    () -> getPresenter().onDeleteProfile(),
                    -1
            ));
        });


    }

    private void initEmailSupport() {
        adapterEmail = new SupportAdapter();
        // The email type here and the hotline type for the hotline adapter. Both adapters get the
        // same branch list, so this type is what tells them apart.
        adapterEmail.setSupportType(SupportAdapter.SUPPORT_TYPE_EMAIL);
        recyclerEmail.setAdapter(adapterEmail);
        adapterEmail.setItemListener(new SupportAdapter.ItemListener() {

            @Override
            public void onItemClick(String contactDetail) {
                // The tapped address becomes the one-element recipient array that the share call
                // expects.
                String[] contactList = new String[]{contactDetail};
                ShareUtils.shareEmailWithSystem(myActivity(),
                        getString(R.string.support_text_send_email),
                        contactList,
                        "",
                        getString(R.string.support_text_send_email_content));
            }

            @Override
            public void onRetryClick() {
                // Retrying from either list refreshes both, since they share one request.
                doRefresh();
            }
        });
    }

    private void initHotLine() {
        adapterHotline = new SupportAdapter();
        adapterHotline.setSupportType(SupportAdapter.SUPPORT_TYPE_HOTLINE);
        recyclerHotline.setAdapter(adapterHotline);
        adapterHotline.setItemListener(new SupportAdapter.ItemListener() {
            @Override
            public void onItemClick(String contactDetail) {
                // The tapped hotline entry is passed on as the number to call.
                ShareUtils.makeCallToHotline(myActivity(), contactDetail);
            }

            @Override
            public void onRetryClick() {
                doRefresh();
            }
        });
    }

    /**
     * The arrow toggles forward to the same handlers as the header buttons, so either control
     * opens or closes a section.
     */
    @OnClick({R.id.imgArrowDownEmail, R.id.imgArrowDownHotline})
    protected void onToggleClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.imgArrowDownEmail:
                onButtonSupportMailClicked();
                break;
            case R.id.imgArrowDownHotline:
                onButtonSupportHotlineClicked();
                break;
        }
    }

    @Override
    protected void setupNavigationTitle() {

    }


    @OnClick(R.id.btn_hotline_support)
    protected void onButtonSupportHotlineClicked() {
        // The transition must begin before the visibility change so that change animates inside
        // layoutContainer.
        TransitionManager.beginDelayedTransition(layoutContainer, new AutoTransition());
        // Only GONE counts as closed; VISIBLE or INVISIBLE both lead to hiding.
        if (recyclerHotline.getVisibility() == View.GONE) {
            showListHotLine();
        } else {
            hideListHotLine();
        }
    }

    private void showListHotLine() {
        imgArrowDownHotline.setChecked(true);
        recyclerHotline.setVisibility(View.VISIBLE);
        // Opening the hotline list closes the email one, so both are never expanded together.
        hideListEmail();
    }

    private void hideListHotLine() {
        imgArrowDownHotline.setChecked(false);
        recyclerHotline.setVisibility(View.GONE);
    }

    @OnClick(R.id.btn_mail_support)
    protected void onButtonSupportMailClicked() {
        TransitionManager.beginDelayedTransition(layoutContainer, new AutoTransition());
        if (recyclerEmail.getVisibility() == View.GONE) {
            showListEmail();
        } else {
            hideListEmail();
        }

    }

    private void hideListEmail() {
        imgArrowDownEmail.setChecked(false);
        recyclerEmail.setVisibility(View.GONE);
    }

    private void showListEmail() {
        imgArrowDownEmail.setChecked(true);
        // Checks the email arrow and closes the hotline list, then opens the ticket type screen;
        // the email list's own visibility is left as it is.
        hideListHotLine();
        goToScreen(TicketTypeFragment.Companion.getInstance());
    }

    @OnClick(R.id.buttonQuestion)
    protected void onButtonQuestionClick() {
        goToScreen(QuestionFragment.newInstance());
    }

    /***********************************************************************************************
     ** pattern
     ***********************************************************************************************/


    @Override
    protected void beginFlow(View view) {
        // The first load passes id "0", while retry goes through refresh with null.
        getPresenter().getBranchList("0");
    }

    /***********************************************************************************************
     ** interface
     ***********************************************************************************************/

    @Override
    public void onGetBranchListSuccess(List<Branch> listBranch) {
        // Both lists stop their loading state before the same list is given to each adapter.
        recyclerEmail.loadingOff();
        recyclerHotline.loadingOff();
        adapterHotline.setData(listBranch);
        adapterEmail.setData(listBranch);
    }

    @Override
    public void onGetBranchListError() {
        recyclerEmail.loadingOff();
        recyclerHotline.loadingOff();
        // On error the adapters' own loading state is ended with true, which the success path does
        // not do.
        adapterEmail.loadingOff(true);
        adapterHotline.loadingOff(true);
    }

    private void doRefresh() {
        recyclerHotline.loadingOn();
        recyclerEmail.loadingOn();
        // Both lists are emptied and put into loading before the request, so the success or error
        // callback is what ends loading again.
        adapterHotline.clearData();
        adapterEmail.clearData();
        adapterHotline.loadingOn(0);
        adapterEmail.loadingOn(0);
        getPresenter().refresh(null);
    }
}
