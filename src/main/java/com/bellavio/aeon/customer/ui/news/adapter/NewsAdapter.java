/*
 * Shows notifications in a list with a header row and an empty-state layout, built on BaseAdapter,
 * which supplies the data list, the item listener and the holder plumbing used here. updateList
 * diffs the old list against the new one and dispatches only the changes. Each row holder renders
 * title, body, read state and a type icon in bindData. On click, it marks an unread item read when
 * the network is up, refreshes that row, then passes the pre-click read flag to the item listener.
 */
package com.bellavio.aeon.customer.ui.news.adapter;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.DiffUtil;

import butterknife.BindView;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.AeonTextView;
import com.bellavio.aeon.customer.customview.OnClickListener;
import com.bellavio.aeon.customer.data.helpers.network.response.NotificationsResponse.Notification;
import com.bellavio.aeon.customer.ui.xbase.BaseAdapter;
import com.bellavio.aeon.customer.utils.AppUtils;
import com.bellavio.aeon.customer.utils.ChangedList;
import com.bellavio.aeon.customer.utils.functions.NetworkUtils;

import java.util.List;

public class NewsAdapter extends BaseAdapter<NewsAdapter.ItemViewHolder, NewsAdapter.ItemListener, Notification> {

    /**
     * Passed into every row holder built by getCustomItemViewHolder.
     */
    private final UrlsClickListener listener;

    @Override
    protected ItemViewHolder getCustomItemViewHolder(ViewGroup parent) {
        return new ItemViewHolder(createView(parent, R.layout.item_news), listener);
    }

    @Override
    protected HeaderViewHolder getHeaderViewHolder(ViewGroup parent) {
        return new HeaderViewHolder(createView(parent, R.layout.item_news_header));
    }

    @Override
    protected EmptyViewHolder getEmptyViewHolder(ViewGroup parent) {
        return new EmptyViewHolder(createView(parent, R.layout.layout_empty_news));
    }

    public NewsAdapter(UrlsClickListener listener, List<Notification> items) {
        super();
        this.listener = listener;
    }

    /**
     * The diff must be computed while this.data still holds the old list, since ChangedList
     * compares old against new. The field is swapped before dispatching so that rebinding rows
     * read the new items. The base adapter's loadingOff(false) is called before the updates are
     * delivered.
     */
    public void updateList(List<Notification> items) {
        DiffUtil.DiffResult result = DiffUtil.calculateDiff(new ChangedList(this.data, items));
        this.data = items;
        loadingOff(false);
        result.dispatchUpdatesTo(this);
    }

    /**
     * isReadNow carries the read flag as it was before the click, so a receiver can tell a first
     * open of an unread item (false) from reopening a read one (true).
     */
    public interface ItemListener extends BaseAdapter.BaseItemListener {
        void onClick(int position, Notification data, boolean isReadNow);
    }

    public class ItemViewHolder extends BaseItemViewHolder {

        private final UrlsClickListener listener;

        @BindView(R.id.textTitle)
        AeonTextView textTitle;
        @BindView(R.id.textDescription)
        AeonTextView textDescription;
        @BindView(R.id.viewLineDivide)
        View viewLineDivide;
        @BindView(R.id.iconHead)
        ImageView iconHead;

        public ItemViewHolder(View itemView, UrlsClickListener listener) {
            super(itemView);
            this.listener = listener;
        }

        /**
         * The handler reads position and data when the click happens, not when it is registered.
         */
        @Override
        protected void setupView() {
            try {
                itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onDelayedClick(View v) {
                        if (itemListener != null) {
                            int pos = position;
                            Log.i("Location_Crash", String.valueOf(pos));
                            // With null or empty data there is no item to look up, so the listener
                            // is not called.
                            if (data != null && data.size() != 0) {
                                Notification item = data.get(pos);
                                boolean orginalIsReadState = item.isRead;
                                // Only an unread item is changed, and only while connected. For
                                // example, tapping unread data item 2 online sets isRead,
                                // refreshes adapter row 3 and reports false. Offline, the item
                                // stays unread and still reports false.
                                if (!orginalIsReadState) {
                                    if (NetworkUtils.isNetworkConnected(itemView.getContext()
                                            .getApplicationContext())) {
                                        item.isRead = true;
                                        // adapter positions are shifted by one for the header row
                                        notifyItemChanged(pos + 1);
                                    }
                                }
                                // Reached whenever itemListener is set and data is non-empty,
                                // whatever happened to the read flag.
                                itemListener.onClick(pos, item, orginalIsReadState);
                            }
                        }
                    }
                });
            } catch (Exception ignored) {
            }
        }

        @Override
        protected void bindData(int position) {
            super.bindData(position);
            // Here position indexes data directly, without the header shift used when notifying.
            Notification item = data.get(position);
            textTitle.setText(AppUtils.replaceUserName(item.title));
            textDescription.setText(AppUtils.replaceUserName(item.body));
            textDescription.setSelected(true);
            // Only the first item hides its divider; INVISIBLE still reserves the divider's space.
            if (position == 0) {
                viewLineDivide.setVisibility(View.INVISIBLE);
            } else {
                viewLineDivide.setVisibility(View.VISIBLE);
            }

            // Unread rows get the highlight color and read rows a transparent background, which is
            // why the click handler refreshes the row after setting isRead.
            if (item.isRead) {
                itemView.setBackgroundColor(itemView.getResources().getColor(R.color.colorTransparent));
            } else {
                itemView.setBackgroundColor(itemView.getResources().getColor(R.color.colorNotReadNews));
            }
            // ADD_VOUCHER and USE_VOUCHER share the voucher icon; any type not listed falls back to
            // the system icon.
            switch (item.type) {
                case Notification.PROMOTION:
                    iconHead.setImageResource(R.drawable.ic_item_notification_promotion);
                    break;
                case Notification.ADD_VOUCHER:
                case Notification.USE_VOUCHER:
                    iconHead.setImageResource(R.drawable.ic_item_notification_voucher);
                    break;
                case Notification.COUPON:
                    iconHead.setImageResource(R.drawable.ic_item_notification_coupon);
                    break;
                case Notification.EVENT:
                    iconHead.setImageResource(R.drawable.ic_item_notification_event);
                    break;
                case Notification.ADD_POINT:
                    iconHead.setImageResource(R.drawable.ic_item_notification_point);
                    break;
                default:
                    iconHead.setImageResource(R.drawable.ic_item_notification_system);
                    break;
            }
        }
    }

    /**
     * Callback that takes a URL string; the adapter keeps one instance and gives it to each row
     * holder.
     */
    public interface UrlsClickListener {
        void urlsClick(String url);
    }
}
