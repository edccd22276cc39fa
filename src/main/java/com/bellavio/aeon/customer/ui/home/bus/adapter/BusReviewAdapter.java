/*
 * Shows a list of bus comments, choosing separate layouts for a normal row, an empty list and an
 * error state. Each row takes one BusCommentResponse from the inherited data list by position. It
 * shows the avatar, the customer name with a fallback, a row of zero to five filled stars from the
 * vote, the note, a feedback indicator and the creation date. A tap on a row is passed to
 * ItemListener with that row's item. The data, position and itemListener names used by the holder
 * are not declared in this file.
 */
package com.bellavio.aeon.customer.ui.home.bus.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.google.common.base.Strings;
import com.makeramen.roundedimageview.RoundedImageView;
import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.AeonTextView;
import com.bellavio.aeon.customer.customview.OnClickListener;
import com.bellavio.aeon.customer.data.helpers.network.response.bus.BusCommentResponse;
import com.bellavio.aeon.customer.ui.xbase.BaseAdapter;
import com.bellavio.aeon.customer.utils.data.DateUtils;
import com.bellavio.aeon.customer.utils.views.ImageUtils;

/**
 * Type arguments give the row holder, the click listener and BusCommentResponse as the item type.
 */
public class BusReviewAdapter extends BaseAdapter<BusReviewAdapter.ItemViewHolder, BusReviewAdapter.ItemListener, BusCommentResponse> {

    @Override
    protected ItemViewHolder getCustomItemViewHolder(ViewGroup parent) {
        // Each row inflates item_bus_comment through the inherited createView helper.
        return new ItemViewHolder(createView(parent, R.layout.item_bus_comment));
    }

    @Override
    protected EmptyViewHolder getEmptyViewHolder(ViewGroup parent) {
        // The empty and error states get their own layouts instead of the row layout.
        return new EmptyViewHolder(createView(parent, R.layout.layout_empty_bus_review_detail));
    }

    @Override
    protected ErrorViewHolder getErrorViewHolder(ViewGroup parent) {
        return new ErrorViewHolder(createView(parent, R.layout.x_layout_list_error));
    }

    /**
     * The annotated fields are assigned by the companion binding class from the row view's ids.
     */
    public class ItemViewHolder extends BaseItemViewHolder {
        @BindView(R.id.img_avatar_account)
        RoundedImageView avatar;

        @BindView(R.id.userName)
        AeonTextView userName;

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

        @BindView(R.id.content)
        AeonTextView content;

        @BindView(R.id.feedbackImg)
        ImageView feedbackImg;

        @BindView(R.id.feedbackCount)
        AeonTextView feedbackCount;

        @BindView(R.id.commentDate)
        AeonTextView commentDate;

        public ItemViewHolder(View view) {
            super(view);
        }

        @Override
        protected void setupView() {
            // data.get(position) is evaluated at tap time. The listener reports the item at the
            // holder's position when clicked, not when setupView ran.
            itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onDelayedClick(View v) {
                    itemListener.onItemClicked(data.get(position));
                }
            });
        }

        @Override
        protected void bindData(int position) {
            super.bindData(position);

            BusCommentResponse item = data.get(position);

            // When the comment has no usable avatar, ic_avatar_default_dark is the fallback. The
            // view's current drawable is passed as well.
            ImageUtils.loadImageCircle(avatar, item.getAvatar(), R.drawable.ic_avatar_default_dark, avatar.getDrawable());
            // A null or empty customer name shows the literal text "Unknown".
            if (Strings.isNullOrEmpty(item.getCustomerName())) {
                userName.setText("Unknown");
            } else {
                userName.setText(item.getCustomerName());
            }
            // The vote count sets how many stars from the left use ic_star; the rest use
            // ic_black_star. For example, vote 3 gives star1 to star3 as ic_star and star4 and
            // star5 as ic_black_star. A vote outside 0 to 5 matches no case, so all five stars
            // keep whatever drawables they already had.
            switch (item.getVote()) {
                case 0:
                    ImageUtils.loadDrawable(star1, R.drawable.ic_black_star);
                    ImageUtils.loadDrawable(star2, R.drawable.ic_black_star);
                    ImageUtils.loadDrawable(star3, R.drawable.ic_black_star);
                    ImageUtils.loadDrawable(star4, R.drawable.ic_black_star);
                    ImageUtils.loadDrawable(star5, R.drawable.ic_black_star);
                    break;
                case 1:
                    ImageUtils.loadDrawable(star1, R.drawable.ic_star);
                    ImageUtils.loadDrawable(star2, R.drawable.ic_black_star);
                    ImageUtils.loadDrawable(star3, R.drawable.ic_black_star);
                    ImageUtils.loadDrawable(star4, R.drawable.ic_black_star);
                    ImageUtils.loadDrawable(star5, R.drawable.ic_black_star);
                    break;
                case 2:
                    ImageUtils.loadDrawable(star1, R.drawable.ic_star);
                    ImageUtils.loadDrawable(star2, R.drawable.ic_star);
                    ImageUtils.loadDrawable(star3, R.drawable.ic_black_star);
                    ImageUtils.loadDrawable(star4, R.drawable.ic_black_star);
                    ImageUtils.loadDrawable(star5, R.drawable.ic_black_star);
                    break;
                case 3:
                    ImageUtils.loadDrawable(star1, R.drawable.ic_star);
                    ImageUtils.loadDrawable(star2, R.drawable.ic_star);
                    ImageUtils.loadDrawable(star3, R.drawable.ic_star);
                    ImageUtils.loadDrawable(star4, R.drawable.ic_black_star);
                    ImageUtils.loadDrawable(star5, R.drawable.ic_black_star);
                    break;
                case 4:
                    ImageUtils.loadDrawable(star1, R.drawable.ic_star);
                    ImageUtils.loadDrawable(star2, R.drawable.ic_star);
                    ImageUtils.loadDrawable(star3, R.drawable.ic_star);
                    ImageUtils.loadDrawable(star4, R.drawable.ic_star);
                    ImageUtils.loadDrawable(star5, R.drawable.ic_black_star);
                    break;
                case 5:
                    ImageUtils.loadDrawable(star1, R.drawable.ic_star);
                    ImageUtils.loadDrawable(star2, R.drawable.ic_star);
                    ImageUtils.loadDrawable(star3, R.drawable.ic_star);
                    ImageUtils.loadDrawable(star4, R.drawable.ic_star);
                    ImageUtils.loadDrawable(star5, R.drawable.ic_star);
                    break;
            }

            // A missing note hides the text with GONE, so the row closes the gap instead of
            // leaving blank space.
            if (!Strings.isNullOrEmpty(item.getNote())) {
                content.setVisibility(View.VISIBLE);
                content.setText(item.getNote());
            } else {
                content.setVisibility(View.GONE);
            }

            // Only whether feedback exists is shown here; feedbackCount's text is not set in this
            // method. INVISIBLE, unlike GONE, keeps the icon's space, so the row layout stays the
            // same with or without feedback.
            if (!Strings.isNullOrEmpty(item.getFeedback())) {
                feedbackImg.setVisibility(View.VISIBLE);
                feedbackCount.setVisibility(View.VISIBLE);
            } else {
                feedbackImg.setVisibility(View.INVISIBLE);
                feedbackCount.setVisibility(View.INVISIBLE);
            }
            // The raw createdAt value is formatted for display by DateUtils.parseTimeOrder.
            commentDate.setText(DateUtils.parseTimeOrder(item.getCreatedAt()));
        }
    }

    /**
     * onItemClicked receives the BusCommentResponse of the tapped row, looked up at the moment of
     * the click.
     */
    public interface ItemListener extends BaseItemListener {
        void onItemClicked(BusCommentResponse info);
    }
}
