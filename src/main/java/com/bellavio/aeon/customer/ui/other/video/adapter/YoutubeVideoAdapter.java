/*
 * Recycler adapter that shows a list of YouTubeVideo entries, one row per video with a thumbnail,
 * a title and live-content text, plus a footer row built from its own layout. The base adapter
 * supplies the shared data list, the item listener and the row position. Each holder reads
 * data.get(position) both when it binds and when it is tapped, and passes the tapped video to
 * ItemListener.onItemClicked.
 */
package com.bellavio.aeon.customer.ui.other.video.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.AeonTextView;
import com.bellavio.aeon.customer.customview.OnClickListener;
import com.bellavio.aeon.customer.ui.other.model.YouTubeVideo;
import com.bellavio.aeon.customer.ui.xbase.BaseAdapter;
import com.bellavio.aeon.customer.utils.views.ImageUtils;

public class YoutubeVideoAdapter  extends BaseAdapter<YoutubeVideoAdapter.ItemViewHolder, YoutubeVideoAdapter.ItemListener, YouTubeVideo> {

    @Override
    protected ItemViewHolder getCustomItemViewHolder(ViewGroup parent) {
        return new ItemViewHolder(createView(parent, R.layout.item_youtube_video));
    }

    @Override
    protected FooterViewHolder getFooterViewHolder(ViewGroup parent) {
        return new FooterViewHolder(createView(parent, R.layout.item_video_footer));
    }

    public class ItemViewHolder extends BaseItemViewHolder {

        @BindView(R.id.tv_title)
        AeonTextView tvTitle;

        @BindView(R.id.img_thumbnail)
        ImageView imgThumbnail;

        @BindView(R.id.tv_live_content)
        AeonTextView tvLiveContent;

        @BindView(R.id.viewLineDivide)
        View viewLineDivide;

        public ItemViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void setupView() {
            // The click handler reads position when the row is tapped, not when the listener is
            // set, so it picks up the holder's latest bind.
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

            YouTubeVideo video = data.get(position);
            tvTitle.setText(video.getTitle());
            tvLiveContent.setText(video.getLiveContent());
            ImageUtils.loadImageRoundCorner(imgThumbnail, video.getThumbnailUrl());

            // Only the last row hides its divider; with 3 videos that is position 2. INVISIBLE
            // keeps the divider's space, so every row keeps the same height.
            if(position == data.size() -1){
                viewLineDivide.setVisibility(View.INVISIBLE);
            }else{
                // The divider is reset on purpose, because a recycled holder may still carry
                // INVISIBLE from an earlier last row.
                viewLineDivide.setVisibility(View.VISIBLE);
            }
        }
    }

    public interface ItemListener extends BaseItemListener {
        void onItemClicked(YouTubeVideo video);
    }
}
