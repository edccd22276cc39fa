/*
 * Screen where a rider rates a bus line from one to five stars, ticks preset reason templates and
 * types an opinion, then submits them as one review. When the flow begins it asks the presenter
 * for the template lists; it shows part1 for votes 1 to 3 and part2 for votes 4 and 5. On send it
 * joins the ticked template texts and the opinion into a single note. The presenter answers
 * through the View callbacks, and a successful create refreshes the bus detail and all-reviews
 * screens if they exist, then leaves this screen.
 */
package com.bellavio.aeon.customer.ui.home.bus.details.review.add;

import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.AeonButton;
import com.bellavio.aeon.customer.customview.AeonEditText;
import com.bellavio.aeon.customer.customview.AeonTextView;
import com.bellavio.aeon.customer.customview.LoadMoreRecyclerView;
import com.bellavio.aeon.customer.customview.LockScrollView;
import com.bellavio.aeon.customer.customview.OnClickListener;
import com.bellavio.aeon.customer.data.helpers.network.response.bus.CreateReviewResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.bus.ReasonRatingBusResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.bus.TemplateRatingResponse;
import com.bellavio.aeon.customer.ui.home.bus.adapter.BusReviewTemplateAdapter;
import com.bellavio.aeon.customer.ui.home.bus.details.BusRouterDetailsFragment;
import com.bellavio.aeon.customer.ui.home.bus.details.review.viewall.BusAllReviewsFragment;
import com.bellavio.aeon.customer.ui.home.bus.model.ModelTemplateRatingBus;
import com.bellavio.aeon.customer.ui.popup.error.PopupErrorFragment;
import com.bellavio.aeon.customer.ui.xbase.BaseDialogFragment;
import com.bellavio.aeon.customer.ui.xbase.BaseFragment;
import com.bellavio.aeon.customer.utils.AppLogger;

import java.util.ArrayList;
import java.util.List;

public class BusWriteReviewFragment extends BaseFragment<BusWriteReviewContract.Presenter> implements BusWriteReviewContract.View{

    /**
     * Key under which busLineCode is written by setSaveData and read back by onLoadSaveData.
     */
    private static final String BUNDLE_BUS_WRITE_REVIEW_BUS_LINE_CODE = "BUNDLE_BUS_WRITE_REVIEW_BUS_LINE_CODE";

    @BindView(R.id.counter)
    AeonTextView counter;
    @BindView(R.id.input)
    AeonEditText input;
    @BindView(R.id.star1)
    ImageView star1;
    @BindView(R.id.star2)
    ImageView star2;
    @BindView(R.id.star3)
    ImageView star3;
    @BindView(R.id.star4)
    ImageView star4;
    @BindView(R.id.star5)
    ImageView star5;
    @BindView(R.id.status)
    AeonTextView status;
    @BindView(R.id.buttonSendReview)
    AeonButton buttonSendReview;
    @BindView(R.id.scrollView)
    LockScrollView scrollView;
    @BindView(R.id.recyclerTemplate)
    LoadMoreRecyclerView recyclerTemplate;
    @BindView(R.id.opinionView)
    AeonEditText opinionView;

    private BusReviewTemplateAdapter busReviewTemplateAdapter;

    /**
     * Response kept so star taps can rebuild the template list later; it stays null until loading
     * succeeds, and setTemplateList does nothing while it is null.
     */
    private ReasonRatingBusResponse templateRatingBus;

    /**
     * Current rating, 1 to 5, starting at 5 to match the five stars selected in setupViews;
     * setTemplateList reads this field as the previous vote, so each star handler calls
     * setTemplateList before assigning it.
     */
    private int vote = 5;
    private String busLineCode;

    private String note = "";

    /**
     * Set while the bus-line-changed popup is showing so repeated error responses do not open a
     * second popup.
     */
    private boolean isShowErrorPopup;


    public static BusWriteReviewFragment newInstance(String busCode) {
        return new BusWriteReviewFragment().setData(busCode);
    }

    public BusWriteReviewFragment setData(String busLineCode) {
        this.busLineCode = busLineCode;
        return this;
    }

    @Override
    protected Class<BusWriteReviewContract.Presenter> providePresenter() {
        return BusWriteReviewContract.Presenter.class;
    }

    @Override
    protected void setupNavigationTitle() {
        headerHelper.enableHeader(getString(R.string.bus_add_review));
    }

    @Override
    protected int provideLayout() {
        return R.layout.fragment_bus_write_review;
    }

    @Override
    protected void setupViews(View view) {

        opinionView.setMovementMethod(new ScrollingMovementMethod());
        star1.setSelected(true);
        star2.setSelected(true);
        star3.setSelected(true);
        star4.setSelected(true);
        star5.setSelected(true);
        status.setVisibility(View.VISIBLE);
        // The status_review index is always vote minus one, so index 4 labels the default
        // five-star vote.
        status.setText(getResources().getStringArray(R.array.status_review)[4]);
        // Each star handler selects its star and all lower ones, deselects the rest, swaps
        // templates if the rating group changes, records the vote and shows its label; star3, for
        // example, selects stars 1 to 3 and shows label index 2.
        star1.setOnClickListener(new OnClickListener() {
            @Override
            public void onDelayedClick(View v) {
                star1.setSelected(true);
                star2.setSelected(false);
                star3.setSelected(false);
                star4.setSelected(false);
                star5.setSelected(false);
                // Must come before vote = 1, because setTemplateList compares this new value with
                // the old vote still in the field.
                setTemplateList(1);
                vote = 1;
                status.setVisibility(View.VISIBLE);
                status.setText(getResources().getStringArray(R.array.status_review)[0]);
                // Every star tap enables sending.
                buttonSendReview.setEnabled(true);
            }
        });
        star2.setOnClickListener(new OnClickListener() {
            @Override
            public void onDelayedClick(View v) {
                star1.setSelected(true);
                star2.setSelected(true);
                star3.setSelected(false);
                star4.setSelected(false);
                star5.setSelected(false);
                setTemplateList(2);
                vote = 2;
                status.setVisibility(View.VISIBLE);
                status.setText(getResources().getStringArray(R.array.status_review)[1]);
                buttonSendReview.setEnabled(true);
            }
        });
        star3.setOnClickListener(new OnClickListener() {
            @Override
            public void onDelayedClick(View v) {
                star1.setSelected(true);
                star2.setSelected(true);
                star3.setSelected(true);
                star4.setSelected(false);
                star5.setSelected(false);
                setTemplateList(3);
                vote = 3;
                status.setVisibility(View.VISIBLE);
                status.setText(getResources().getStringArray(R.array.status_review)[2]);
                buttonSendReview.setEnabled(true);
            }
        });
        star4.setOnClickListener(new OnClickListener() {
            @Override
            public void onDelayedClick(View v) {
                star1.setSelected(true);
                star2.setSelected(true);
                star3.setSelected(true);
                star4.setSelected(true);
                star5.setSelected(false);
                setTemplateList(4);
                vote = 4;
                status.setVisibility(View.VISIBLE);
                status.setText(getResources().getStringArray(R.array.status_review)[3]);
                buttonSendReview.setEnabled(true);
            }
        });
        star5.setOnClickListener(new OnClickListener() {
            @Override
            public void onDelayedClick(View v) {
                star1.setSelected(true);
                star2.setSelected(true);
                star3.setSelected(true);
                star4.setSelected(true);
                star5.setSelected(true);
                setTemplateList(5);
                vote = 5;
                status.setVisibility(View.VISIBLE);
                status.setText(getResources().getStringArray(R.array.status_review)[4]);
                buttonSendReview.setEnabled(true);
            }
        });


        buttonSendReview.setOnClickListener(new OnClickListener() {
            @Override
            public void onDelayedClick(View v) {
                hideKeyboard();
                showLoading();
                // build the note afresh so a resend does not repeat earlier text
                note = "";
                // Each ticked template is followed by a newline and the trimmed opinion comes
                // last: with ticked texts A and B and opinion " ok ", the note is "A\nB\nok". With
                // nothing ticked and an empty opinion the note is empty and is still sent.
                for (ModelTemplateRatingBus item : busReviewTemplateAdapter.getData()) {
                    if (item.isChecked()) {
                        note = note.concat(item.text).concat("\n");
                    }
                }
                note = note.concat(opinionView.getText().toString().trim());

                AppLogger.debug("noteReview:", note);

                getPresenter().addReview(busLineCode, note, vote);
            }
        });
        setupTemplateAdapter();
    }

    private void setupTemplateAdapter() {

        busReviewTemplateAdapter = new BusReviewTemplateAdapter();
        // The adapter receives the fragment's context before it is attached to the list.
        busReviewTemplateAdapter.setmContext(getContext());
        busReviewTemplateAdapter.setItemListener(new BusReviewTemplateAdapter.ItemListener() {
            @Override
            public void onItemClicked(ModelTemplateRatingBus selectedItem) {
                // The adapter keeps each item's checked state; the send handler later reads
                // isChecked on getData to build the note.
                busReviewTemplateAdapter.updateSelectedTemplate(selectedItem);
            }

            @Override
            public void onRetryClick() {
            }
        });
        recyclerTemplate.setAdapter(busReviewTemplateAdapter);

    }

    @Override
    protected void onViewStart() {
        super.onViewStart();
    }

    @Override
    protected void onViewStop() {
        super.onViewStop();
    }

    @Override
    protected void beginFlow(View savedInstanceState) {
        // Templates are requested once per flow start; the list stays empty until the response
        // arrives.
        hideLoading();
        getPresenter().getListRatingBus();

    }


    @Override
    public void OnGetListRatingBusError(String message, int errorCode) {
        // On failure templateRatingBus stays null, so the list stays empty and later star taps
        // leave it unchanged.
        hideLoading();
    }

    @Override
    public void OnGetListRatingBusSuccess(ReasonRatingBusResponse response) {
        hideLoading();
        // Kept so setTemplateList can switch between part1 and part2 without another request.
        this.templateRatingBus = response;
        List<ModelTemplateRatingBus> modelTemplateRatingBus = new ArrayList<>();
        // The first list matches the current vote, part2 unless a low star was tapped. Every item starts unchecked.
        for (TemplateRatingResponse item : vote <= 3 ? templateRatingBus.getPart1() : templateRatingBus.getPart2()) {
            modelTemplateRatingBus.add(new ModelTemplateRatingBus(false, item.getMessage(), item.getId()));
        }
        // Replaces the adapter's items, so any earlier ticks are lost.
        busReviewTemplateAdapter.setData(modelTemplateRatingBus);
    }

    /**
     * Compares the new vote (the parameter) with the previous one (the field) and rebuilds the
     * list only when the rating crosses between the 1 to 3 and 4 to 5 groups, so ticks survive
     * moves within a group. Going from 5 to 2 loads part1 with every item unchecked; going from 2
     * to 3 changes nothing.
     */
    private void setTemplateList(int vote) {
        // templates are not loaded yet (or loading failed)
        if (templateRatingBus == null) {
            return;
        }

        // this.vote is the old rating here, while the bare vote is the newly tapped one.
        switch (this.vote) {
            case 1:
            case 2:
            case 3:

                if (vote >= 4) {
                    List<ModelTemplateRatingBus> modelTemplateRatingBus = new ArrayList<>();
                    for (TemplateRatingResponse item : templateRatingBus.getPart2()) {
                        modelTemplateRatingBus.add(new ModelTemplateRatingBus(false, item.getMessage(), item.getId()));
                    }
                    busReviewTemplateAdapter.setData(modelTemplateRatingBus);
                }
                break;
            case 4:
            case 5:
                if (vote <= 3) {
                    List<ModelTemplateRatingBus> modelTemplateRatingBus = new ArrayList<>();
                    for (TemplateRatingResponse item : templateRatingBus.getPart1()) {
                        modelTemplateRatingBus.add(new ModelTemplateRatingBus(false, item.getMessage(), item.getId()));
                    }
                    busReviewTemplateAdapter.setData(modelTemplateRatingBus);
                }
                break;
        }
    }

    @Override
    public void onCreateReviewError(String message) {
        // Only the loading indicator is cleared; the send button stays enabled and the note is
        // rebuilt from scratch on the next tap.
        hideLoading();

    }

    @Override
    public void onCreateReviewSuccess(CreateReviewResponse response) {
        hideLoading();
        // Stops the template list's own loading indicator before handling the result.
        recyclerTemplate.loadingOff();
        if (response != null) {
            //bus line code is changed
            if (response.getErrorCode() == 2 && !isShowErrorPopup) {
                // The flag is raised before the popup is shown so a response arriving meanwhile is
                // ignored by this branch.
                isShowErrorPopup = true;
                // When the popup is dismissed the flag is cleared and processErrorBusLine runs;
                // the return skips the refreshes and moveBack below, so this screen stays open
                // behind the popup.
                showDialog(PopupErrorFragment.newInstance(
                        getString(R.string.bus_line_changed),
                        getString(R.string.close_dialog),
                        false,
                        406,
                        new BaseDialogFragment.DismissListener() {
                            @Override
                            public void onDismiss(int dismissType, Object data) {
                                isShowErrorPopup = false;
                                processErrorBusLine();
                            }
                        }
                ));
                return;
            }

            //refresh bus detail
            BusRouterDetailsFragment busRouterDetailsFragment =
                    (BusRouterDetailsFragment) getFragment(getName(BusRouterDetailsFragment.class));
            // getFragment may return null when that screen is not present, in which case its
            // refresh is skipped.
            if (busRouterDetailsFragment != null) {
                busRouterDetailsFragment.refreshFragment();
            }
            //refresh bus all review
            BusAllReviewsFragment busAllReviewsFragment =
                    (BusAllReviewsFragment) getFragment(getName(BusAllReviewsFragment.class));
            if (busAllReviewsFragment != null) {
                busAllReviewsFragment.refreshFragment();
            }
            // Leaves only after both refreshes are requested; a null response skips all of this
            // and keeps the screen open.
            moveBack();
        }
    }

    @Override
    protected Bundle setSaveData() {
        Bundle bundle = new Bundle();
        // Only busLineCode is saved; the vote, ticks and typed opinion are not put in this bundle.
        bundle.putString(BUNDLE_BUS_WRITE_REVIEW_BUS_LINE_CODE, busLineCode);
        return bundle;
    }

    @Override
    protected void onLoadSaveData(Bundle savedInstanceState) {
        super.onLoadSaveData(savedInstanceState);
        // A code already given through setData or newInstance wins over the saved one; the bundle
        // is read only when the field is still null.
        if (busLineCode == null) {
            busLineCode = savedInstanceState.getString(BUNDLE_BUS_WRITE_REVIEW_BUS_LINE_CODE);
        }
    }
}
