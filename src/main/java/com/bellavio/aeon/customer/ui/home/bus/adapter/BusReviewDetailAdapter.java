/*
 * Shows bus review comments as rows with an avatar, a user name, a five-star rating, the creation
 * time and the text, and supplies the empty and error layouts that BaseAdapter shows in place of
 * rows. ItemViewHolder is created through getCustomItemViewHolder. Its setupView attaches the tap
 * handler, and bindData fills the row from the Comment at that position in the adapter's data
 * list. A tap hands the Comment at the holder's position to ItemListener.onItemClicked.
 */
package com.bellavio.aeon.customer.ui.home.bus.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.google.common.base.Strings;
import com.makeramen.roundedimageview.RoundedImageView;
import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.AeonTextView;
import com.bellavio.aeon.customer.customview.OnClickListener;
import com.bellavio.aeon.customer.ui.home.bus.model.Comment;
import com.bellavio.aeon.customer.ui.xbase.BaseAdapter;
import com.bellavio.aeon.customer.utils.data.DateUtils;
import com.bellavio.aeon.customer.utils.views.ImageUtils;

public class BusReviewDetailAdapter extends BaseAdapter<BusReviewDetailAdapter.ItemViewHolder, BusReviewDetailAdapter.ItemListener, Comment> {

    @Override
    protected ItemViewHolder getCustomItemViewHolder(ViewGroup parent) {
        // Each row inflates item_bus_detail_comment, and the @BindView fields of ItemViewHolder
        // are assigned from it by the matching _ViewBinding class.
        return new ItemViewHolder(createView(parent, R.layout.item_bus_detail_comment));
    }

    @Override
    protected EmptyViewHolder getEmptyViewHolder(ViewGroup parent) {
        return new EmptyViewHolder(createView(parent,R.layout.layout_empty_bus_review_detail));
    }

    @Override
    protected ErrorViewHolder getErrorViewHolder(ViewGroup parent) {
        return new ErrorViewHolder(createView(parent,R.layout.x_layout_list_error));
    }

    /**
     * Callback for row taps; receives the Comment of the tapped row.
     */
    public interface ItemListener extends BaseItemListener {
        void onItemClicked(Comment comment);
    }

    /**
     * Holds the views of one comment row; the fields are package-private so the _ViewBinding class
     * in this package can assign and clear them.
     */
    public class ItemViewHolder extends BaseItemViewHolder {
        @BindView(R.id.bottom_divider)
        View bottomDivider;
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
        @BindView(R.id.createdTime)
        AeonTextView createdTime;

        public ItemViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void setupView() {
            // data and position are read when the tap happens, not when the listener is set, so a
            // recycled holder reports the comment it currently shows.
            itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onDelayedClick(View view) {
                    itemListener.onItemClicked(data.get(position));
                }
            });
        }

        @Override
        protected void bindData(int position) {
            super.bindData(position);
            Comment item = data.get(position);
            // Only the row at position 0 loads the comment's own avatar as a circle, passing
            // ic_avatar_default_dark; every other row shows the fixed ic_aeon drawable.
            if (position == 0){
                // The drawable the view holds right now is passed as the placeholder; on a
                // recycled holder this is the image of the row it showed before.
                Drawable placeholderImage = avatar.getDrawable();
                ImageUtils.loadImageCircle(avatar, item.getAvatar(), R.drawable.ic_avatar_default_dark, placeholderImage);
            }else {
                ImageUtils.loadDrawable(avatar,  R.drawable.ic_aeon);
            }
            userName.setText(item.getUserName());
            // A null or empty name is shown as the text Unknown, which replaces the text set just
            // above.
            if (Strings.isNullOrEmpty(item.getUserName())){
                userName.setText("Unknown");
            }else {
                userName.setText(item.getUserName());
            }

            // A vote of 0 or more shows all five stars and fills them in the switch; a negative
            // vote hides all five.
            if (item.getVote() >= 0){
                star1.setVisibility(View.VISIBLE);
                star2.setVisibility(View.VISIBLE);
                star3.setVisibility(View.VISIBLE);
                star4.setVisibility(View.VISIBLE);
                star5.setVisibility(View.VISIBLE);
                // Case n draws n ic_star images followed by 5 - n ic_black_star images; for
                // example, a vote of 3 gives ic_star on stars 1 to 3 and ic_black_star on stars 4
                // and 5. A vote above 5 matches no case, so the stars stay visible with the
                // drawables they already held.
                switch (item.getVote()){
                    case 0:
                            ImageUtils.loadDrawable(star1, R.drawable.ic_black_star);
                            ImageUtils.loadDrawable(star2, R.drawable.ic_black_star);
                            ImageUtils.loadDrawable(star3, R.drawable.ic_black_star);
                            ImageUtils.loadDrawable(star4, R.drawable.ic_black_star);
                            ImageUtils.loadDrawable(star5, R.drawable.ic_black_star);
                    break;
                    case 1:
                            ImageUtils.loadDrawable( star1, R.drawable.ic_star);
                            ImageUtils.loadDrawable(star2, R.drawable.ic_black_star);
                            ImageUtils.loadDrawable(star3, R.drawable.ic_black_star);
                            ImageUtils.loadDrawable(star4, R.drawable.ic_black_star);
                            ImageUtils.loadDrawable(star5, R.drawable.ic_black_star);
                        break;
                    case 2:
                            ImageUtils.loadDrawable( star1, R.drawable.ic_star);
                            ImageUtils.loadDrawable(star2, R.drawable.ic_star);
                            ImageUtils.loadDrawable(star3, R.drawable.ic_black_star);
                            ImageUtils.loadDrawable(star4, R.drawable.ic_black_star);
                            ImageUtils.loadDrawable(star5, R.drawable.ic_black_star);
                    break;
                    case 3:
                            ImageUtils.loadDrawable( star1, R.drawable.ic_star);
                            ImageUtils.loadDrawable(star2, R.drawable.ic_star);
                            ImageUtils.loadDrawable(star3, R.drawable.ic_star);
                            ImageUtils.loadDrawable(star4, R.drawable.ic_black_star);
                            ImageUtils.loadDrawable(star5, R.drawable.ic_black_star);
                    break;
                    case 4:
                            ImageUtils.loadDrawable( star1, R.drawable.ic_star);
                            ImageUtils.loadDrawable(star2, R.drawable.ic_star);
                            ImageUtils.loadDrawable(star3, R.drawable.ic_star);
                            ImageUtils.loadDrawable(star4, R.drawable.ic_star);
                            ImageUtils.loadDrawable(star5, R.drawable.ic_black_star);
                    break;
                    case 5:
                            ImageUtils.loadDrawable( star1, R.drawable.ic_star);
                            ImageUtils.loadDrawable(star2, R.drawable.ic_star);
                            ImageUtils.loadDrawable(star3, R.drawable.ic_star);
                            ImageUtils.loadDrawable(star4, R.drawable.ic_star);
                            ImageUtils.loadDrawable(star5, R.drawable.ic_star);
                        break;

                }
            }else {
                star1.setVisibility(View.GONE);
                star2.setVisibility(View.GONE);
                star3.setVisibility(View.GONE);
                star4.setVisibility(View.GONE);
                star5.setVisibility(View.GONE);
            }
            // The time text comes from DateUtils.parseTimeOrder and is set on every row, whether
            // or not the comment has text.
            createdTime.setText(DateUtils.parseTimeOrder(item.getDateTime()));
            // Rows without text hide both the content and the bottom divider; because holders are
            // reused, the else branch has to make both visible again.
            if (Strings.isNullOrEmpty(item.getContent())){
                content.setVisibility(View.GONE);
                bottomDivider.setVisibility(View.GONE);
            }else {
                content.setVisibility(View.VISIBLE);
                content.setText(item.getContent());
                bottomDivider.setVisibility(View.VISIBLE);
            }
        }
    }
}
