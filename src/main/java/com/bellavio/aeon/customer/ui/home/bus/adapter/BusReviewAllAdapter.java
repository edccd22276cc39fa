/*
 * Drives a bus review list made of a rating summary header, one row per customer comment, and
 * separate empty and error layouts, each supplied to the base adapter through a factory override.
 * The header reads the summary stored by setHeaderData, so that call must come before the header
 * is bound. Comment rows read their entry from the base adapter's data list by position. Clicks on
 * either write-review button and on a comment row leave the adapter through ItemListener.
 */
package com.bellavio.aeon.customer.ui.home.bus.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.google.common.base.Strings;
import com.makeramen.roundedimageview.RoundedImageView;
import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.AeonButton;
import com.bellavio.aeon.customer.customview.AeonTextView;
import com.bellavio.aeon.customer.customview.OnClickListener;
import com.bellavio.aeon.customer.data.helpers.network.response.bus.BusCommentResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.bus.BusReviewResponse;
import com.bellavio.aeon.customer.ui.xbase.BaseAdapter;
import com.bellavio.aeon.customer.utils.AppLogger;
import com.bellavio.aeon.customer.utils.data.DateUtils;
import com.bellavio.aeon.customer.utils.views.ImageUtils;

import java.util.Locale;

public class BusReviewAllAdapter extends BaseAdapter<BusReviewAllAdapter.ItemViewHolder, BusReviewAllAdapter.ItemListener, BusCommentResponse> {

    /**
     * Summary holding the total and the per-star counts; it stays null until setHeaderData is
     * called, and the header binding dereferences it without a check.
     */
    private BusReviewResponse headerData;

    @Override
    protected BaseAdapter<ItemViewHolder, ItemListener, BusCommentResponse>.HeaderViewHolder getHeaderViewHolder(ViewGroup parent) {
        // Each factory inflates its own layout and wraps it in the matching holder subclass.
        return new HeaderRatingViewHolder(createView(parent, R.layout.item_header_review_all));
    }

    @Override
    protected ItemViewHolder getCustomItemViewHolder(ViewGroup parent) {
        return new ItemViewHolder(createView(parent, R.layout.item_bus_comment));
    }

    @Override
    protected BaseAdapter<ItemViewHolder, ItemListener, BusCommentResponse>.EmptyViewHolder getEmptyViewHolder(ViewGroup parent) {
        return new EmptyRatingViewHolder(createView(parent, R.layout.layout_empty_bus_review));
    }

    @Override
    protected BaseAdapter<ItemViewHolder, ItemListener, BusCommentResponse>.ErrorViewHolder getErrorViewHolder(ViewGroup parent) {
        // The error state uses the base adapter's ErrorViewHolder directly, with only its layout
        // chosen here.
        return new ErrorViewHolder(createView(parent, R.layout.x_layout_list_error));
    }

    /**
     * Shows the per-star counts, the proportional bars, the average score and the review total for
     * the whole review set.
     */
    public class HeaderRatingViewHolder extends BaseAdapter<ItemViewHolder, ItemListener, BusCommentResponse>.HeaderViewHolder {
        @BindView(R.id.reviewTotal)
        AeonTextView reviewTotal;
        @BindView(R.id.averageNumber)
        AeonTextView averageNumber;
        @BindView(R.id.review_star1_progress_line)
        View star1Progress;
        @BindView(R.id.review_star2_progress_line)
        View star2Progress;
        @BindView(R.id.review_star3_progress_line)
        View star3Progress;
        @BindView(R.id.review_star4_progress_line)
        View star4Progress;
        @BindView(R.id.review_star5_progress_line)
        View star5Progress;
        @BindView(R.id.star5Count)
        AeonTextView star5Count;
        @BindView(R.id.star4Count)
        AeonTextView star4Count;
        @BindView(R.id.star3Count)
        AeonTextView star3Count;
        @BindView(R.id.star2Count)
        AeonTextView star2Count;
        @BindView(R.id.star1Count)
        AeonTextView star1Count;
        @BindView(R.id.writeReviewButton)
        AeonButton writeReviewButton;

        public HeaderRatingViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void setupView() {
            super.setupView();
            // OnClickListener here is the app's own type with onDelayedClick rather than the
            // platform interface; the listener is null-checked because it may not be set yet.
            writeReviewButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onDelayedClick(View v) {
                    if (itemListener != null)
                        itemListener.onWriteReviewClicked();
                }
            });
        }

        @Override
        protected void bindData(int position) {
            super.bindData(position);
            star1Count.setText(String.valueOf(headerData.getRating().getOneStar()));
            star2Count.setText(String.valueOf(headerData.getRating().getTwoStar()));
            star3Count.setText(String.valueOf(headerData.getRating().getThreeStar()));
            star4Count.setText(String.valueOf(headerData.getRating().getFourStar()));
            star5Count.setText(String.valueOf(headerData.getRating().getFiveStar()));
            // Weighted mean of the stars: with 3 five-star, 1 four-star and 1 one-star review and
            // a total of 5, (15 + 4 + 1) * 1.0 / 5 gives 4.0. Multiplying by 1.0 first turns the
            // sum into a double, so the division keeps its fraction. The divisor is the total from
            // the response, not the sum of the counts.
            double avg = (headerData.getRating().getFiveStar() * 5 + headerData.getRating().getFourStar() * 4 + headerData.getRating().getThreeStar() * 3 + headerData.getRating().getTwoStar() * 2 + headerData.getRating().getOneStar() * 1) * 1.0 / headerData.getTotal();
            // Drawable levels run from 0 to 10000, so each bar is scaled to its share of all reviews
            star1Progress.getBackground().setLevel((headerData.getRating().getOneStar() * 10000) / headerData.getTotal());
            // Worked in integers: 2 two-star reviews out of 5 give 2 * 10000 / 5 = 4000, a 40%
            // bar. Multiplying before dividing keeps small shares from truncating to zero.
            star2Progress.getBackground().setLevel((headerData.getRating().getTwoStar() * 10000) / headerData.getTotal());
            star3Progress.getBackground().setLevel((headerData.getRating().getThreeStar() * 10000) / headerData.getTotal());
            star4Progress.getBackground().setLevel((headerData.getRating().getFourStar() * 10000) / headerData.getTotal());
            star5Progress.getBackground().setLevel((headerData.getRating().getFiveStar() * 10000) / headerData.getTotal());

            // Locale.ENGLISH keeps a dot as the decimal separator whatever the device locale, and
            // %.1f rounds to one place, so 4.36 shows as 4.4.
            averageNumber.setText(String.format(Locale.ENGLISH, "%.1f", avg));
            // The total is passed as a string argument into the review_total format resource.
            reviewTotal.setText(getmContext().getString(R.string.review_total, String.valueOf(headerData.getTotal())));
        }
    }

    /**
     * Empty-state holder whose button raises the same onWriteReviewClicked event as the header's
     * button, so the listener handles both alike.
     */
    public class EmptyRatingViewHolder extends BaseAdapter<ItemViewHolder, ItemListener, BusCommentResponse>.EmptyViewHolder {
        @BindView(R.id.writeFirstReviewButton)
        AeonButton writeFirstReviewButton;

        public EmptyRatingViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void setupView() {
            super.setupView();
            writeFirstReviewButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onDelayedClick(View v) {
                    if (itemListener != null)
                        itemListener.onWriteReviewClicked();
                }
            });
        }

        @Override
        protected void bindData(int position) {
            super.bindData(position);
        }
    }

    /**
     * One comment row, filled from the data entry at the bound position.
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

        public ItemViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void setupView() {
            // The whole row is clickable. The click passes the entry at the holder's position
            // field, which is read when the click happens rather than captured at setup.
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

            AppLogger.debug("position:",position);
            BusCommentResponse item = data.get(position);
            // Loads the avatar as a circle with the default dark avatar as the fallback, and
            // passes the view's current drawable along as well.
            ImageUtils.loadImageCircle(avatar, item.getAvatar(), R.drawable.ic_avatar_default_dark, avatar.getDrawable());

            // A null or empty customer name shows the literal text Unknown.
            if (Strings.isNullOrEmpty(item.getCustomerName())) {
                userName.setText("Unknown");
            }else {
                userName.setText(item.getCustomerName());
            }

            // A vote of n gives the first n stars ic_star and the rest ic_black_star, so a vote of
            // 3 shows three filled stars and two dark ones. A vote outside 0 to 5 matches no case
            // and leaves the star images unchanged.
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
            // A null or empty note hides the text view with GONE, so the row collapses around it.
            if (!Strings.isNullOrEmpty(item.getNote())) {
                content.setVisibility(View.VISIBLE);
                content.setText(item.getNote());
            } else {
                content.setVisibility(View.GONE);
            }

            // The feedback icon and count use INVISIBLE rather than GONE, so they keep their space
            // and the row layout does not shift.
            if (!Strings.isNullOrEmpty(item.getFeedback())) {
                feedbackImg.setVisibility(View.VISIBLE);
                feedbackCount.setVisibility(View.VISIBLE);
            } else {
                feedbackImg.setVisibility(View.INVISIBLE);
                feedbackCount.setVisibility(View.INVISIBLE);
            }

            // The creation timestamp is turned into display text by DateUtils.parseTimeOrder.
            commentDate.setText(DateUtils.parseTimeOrder(item.getCreatedAt()));

        }
    }

    /**
     * Must be called before the header row is bound. It only stores the reference and does not ask
     * the list to redraw.
     */
    public void setHeaderData(BusReviewResponse headerData) {
        this.headerData = headerData;
    }

    /**
     * Adds comment selection and write-review requests to the base listener's events; both
     * write-review buttons report through onWriteReviewClicked.
     */
    public interface ItemListener extends BaseItemListener{
        void onItemClicked(BusCommentResponse item);

        void onWriteReviewClicked();
    }
}
