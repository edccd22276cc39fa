/*
 * Shows one bus review as a list of one or two rows, adding the reply when the response carries
 * one. The comment id comes in through newInstance or setData. beginFlow requests it from the
 * presenter, which answers through onGetBusReviewDetailSuccess or onGetBusReviewDetailError.
 * Success shows the list and turns the response into Comment rows. An error swaps in an inflated
 * panel whose retry button calls doRefresh. Pull-to-refresh is registered on each view start and
 * released on each stop, and reviewId goes into saved state so the same comment can be requested
 * again.
 */
package com.bellavio.aeon.customer.ui.home.bus.details.review.details;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.google.common.base.Strings;
import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.LoadMoreRecyclerView;
import com.bellavio.aeon.customer.data.helpers.network.response.bus.BusCommentResponse;
import com.bellavio.aeon.customer.lib.swiperefresh.AppRefresher;
import com.bellavio.aeon.customer.lib.swiperefresh.Refresher;
import com.bellavio.aeon.customer.ui.home.bus.adapter.BusReviewDetailAdapter;
import com.bellavio.aeon.customer.ui.home.bus.model.Comment;
import com.bellavio.aeon.customer.ui.popup.error.PopupErrorFragment;
import com.bellavio.aeon.customer.ui.xbase.BaseDialogFragment;
import com.bellavio.aeon.customer.ui.xbase.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class BusReviewDetailsFragment extends BaseFragment<BusReviewDetailsContract.Presenter>
        implements BusReviewDetailsContract.View {

    /**
     * Chains setData so the id is held on the instance before the fragment is shown; beginFlow
     * later sends it unchanged.
     */
    public static BusReviewDetailsFragment newInstance(int commentId) {
        return new BusReviewDetailsFragment().setData(commentId);
    }

    public BusReviewDetailsFragment setData(int commentId) {
        this.reviewId = commentId;
        return this;
    }

    @BindView(R.id.recyclerBusReview)
    LoadMoreRecyclerView recyclerBusReview;
    @BindView(R.id.contentError)
    LinearLayout contentError;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;

    /**
     * Id of the comment to load; every request in this class sends it, and only setData and
     * onLoadSaveData change it.
     */
    private int reviewId;
    private BusReviewDetailAdapter adapter;
    /**
     * Assigned only in onLoadSaveData; when a restored value is present, its id overrides
     * reviewId.
     */
    private BusCommentResponse selectedItem;

    /**
     * One refresher per fragment instance; onViewStart attaches it to the swipe layout and
     * onViewStop releases it, so each start registers afresh.
     */
    private Refresher refresher = new AppRefresher();

    @Override
    protected Class<BusReviewDetailsContract.Presenter> providePresenter() {
        return BusReviewDetailsContract.Presenter.class;
    }

    @Override
    protected int provideLayout() {
        return R.layout.fragment_bus_review_detail;
    }

    @Override
    protected void setupNavigationTitle() {
        headerHelper.enableHeader(getString(R.string.review_detail_label));
    }

    @Override
    protected void setupViews(View rootView) {
        init();
    }

    @Override
    protected void onViewStart() {
        super.onViewStart();
        setupRefresh();
    }

    @Override
    protected void onViewStop() {
        super.onViewStop();
        refresher.release();
    }

    /**
     * Row clicks and retry clicks from the adapter are accepted but change nothing here; retry in
     * the error state goes through the error panel's button instead.
     */
    private void init(){
        adapter = new BusReviewDetailAdapter();
        adapter.setmContext(getContext());
        adapter.setItemListener(new BusReviewDetailAdapter.ItemListener() {
            @Override
            public void onItemClicked(Comment comment) {
            }

            @Override
            public void onRetryClick() {
            }
        });
        recyclerBusReview.setAdapter(adapter);
    }

    private void setupRefresh() {
        refresher.setup(getView(), R.id.swipeRefresh, false);
        refresher.onBeginRefresh(() -> {
            try {
                doRefresh();
            } catch (Exception ex) {
            }
        });
    }

    @Override
    protected void beginFlow(View rootView) {
        // Turns on the list's loading state and the screen loader before the request; the success
        // callback turns both off, and the error callback hides the screen loader.
        recyclerBusReview.loadingOn();
        showLoading();
        getPresenter().getCommentDetailById(reviewId);
    }

    /**
     * A null response leaves an empty list. Otherwise the customer's comment is always row one,
     * and a second row follows only when feedback text is present, so the adapter gets one or two
     * rows.
     */
    private void setupDataForBusReviewDetailView(BusCommentResponse response){
        if(response == null){
            adapter.setData(new ArrayList<>());
        } else {
            List<Comment> commentList = new ArrayList<>();
            Comment comment = new Comment();
            comment.setAvatar(response.getAvatar());
            comment.setUserName(response.getCustomerName());
            comment.setVote(response.getVote());
            comment.setDateTime(response.getCreatedAt());
            comment.setContent(response.getNote());

            commentList.add(comment);

            // Null and zero-length feedback both count as no reply, so neither adds a second row.
            if(!Strings.isNullOrEmpty(response.getFeedback())){
                Comment cmtFromAdmin = new Comment();
                // The reply row has no avatar and a vote of -1, which sets it apart from the
                // customer row, whose vote comes from the response.
                cmtFromAdmin.setAvatar(null);
                cmtFromAdmin.setUserName(response.getFeedbackName());
                cmtFromAdmin.setVote(-1);
                cmtFromAdmin.setDateTime(response.getFeedbackAt());
                cmtFromAdmin.setContent(response.getFeedback());

                commentList.add(cmtFromAdmin);
            }

            adapter.setData(commentList);
        }
    }

    //-------------------------------Presenter Logic---------------------------------------

    @Override
    public void onGetBusReviewDetailSuccess(BusCommentResponse response) {
        hideLoading();
        recyclerBusReview.loadingOff();

        // A null response hides the loaders but leaves whichever layout was showing untouched.
        if (response != null) {
            // Error code 2 shows a popup instead of the data and returns early; dismissing the
            // popup calls the inherited processErrorBusLine.
            if (response.getErrorCode() == 2) {
                showDialog(PopupErrorFragment.newInstance(getString(R.string.bus_line_changed), getString(R.string.close_dialog), false, 406, new BaseDialogFragment.DismissListener() {
                    @Override
                    public void onDismiss(int dismissType, Object data) {
                        processErrorBusLine();
                    }
                }));
                return;
            }

            doOnShowDataLayout();
            setupDataForBusReviewDetailView(response);
        }
    }

    @Override
    public void onGetBusReviewDetailError(String msg) {
        hideLoading();
        // Replaces the list with the error panel, showing the message passed from the presenter.
        doOnShowErrorLayout(msg);
    }

    //---------------------------------UI--LOGIC------------------------------------------------

    private void doOnShowDataLayout() {
        contentError.setVisibility(View.GONE);
        swipeRefresh.setVisibility(View.VISIBLE);
    }

    private void doOnShowErrorLayout(String msg) {
        // A new panel is inflated on every error; removeAllViews below keeps only the latest one
        // inside contentError.
        LinearLayout lnContent = (LinearLayout) View.inflate(getContext(), R.layout.x_layout_gift_detail_error, null);
        lnContent.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        View btnError = lnContent.findViewById(R.id.button_retry);
        btnError.setOnClickListener(view -> doRefresh());

        TextView tvErrorDesc = lnContent.findViewById(R.id.tvErrorDesc);
        tvErrorDesc.setText(msg);

        contentError.setVisibility(View.VISIBLE);
        contentError.removeAllViews();
        contentError.addView(lnContent);
        swipeRefresh.setVisibility(View.GONE);
    }

    /**
     * Empties the adapter and shows its loading row at position 0 before requesting the same
     * reviewId again; refreshFragment repeats these steps.
     */
    private void doRefresh() {
        recyclerBusReview.loadingOn();
        adapter.clearData();
        adapter.loadingOn(0);
        getPresenter().getCommentDetailById(reviewId);
    }

    //---------------------------------SAVED INSTANCE STATE------------------------------------------

    @Override
    protected Bundle setSaveData() {
        // Saves selectedItem, which may be null, and reviewId under fixed keys that onLoadSaveData
        // reads back.
        Bundle bundle = new Bundle();
        bundle.putParcelable("BUNDLE_BUS_REVIEW_DETAIL_COMMENT", selectedItem);
        bundle.putInt("BUNDLE_BUS_REVIEW_DETAIL_ID", reviewId);
        return bundle;
    }

    @Override
    protected void onLoadSaveData(Bundle savedInstanceState) {
        super.onLoadSaveData(savedInstanceState);

        // Falls back to the current reviewId when the key is absent, so an id set by setData
        // survives a bundle without it.
        reviewId = savedInstanceState.getInt("BUNDLE_BUS_REVIEW_DETAIL_ID", reviewId);

        // Restores only when nothing has been restored yet. A saved null leaves reviewId as
        // restored above.
        if(selectedItem == null) {
            selectedItem = savedInstanceState.getParcelable("BUNDLE_BUS_REVIEW_DETAIL_COMMENT");
            if (selectedItem != null) {
                reviewId = selectedItem.getId();
            }
        }
    }

    @Override
    public void refreshFragment() {
        // Runs the base refresh first, then the same reset and request as doRefresh.
        super.refreshFragment();
        recyclerBusReview.loadingOn();
        adapter.clearData();
        adapter.loadingOn(0);
        getPresenter().getCommentDetailById(reviewId);
    }

    public int getReviewId() {
        return reviewId;
    }

}
