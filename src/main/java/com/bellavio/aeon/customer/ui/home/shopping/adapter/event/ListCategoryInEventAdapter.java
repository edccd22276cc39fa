/*
 * Feeds an event detail list: a header row with the event image, title, date range, HTML
 * description, a day/hour/minute/second countdown and a 4-column category grid, then one row per
 * DetailCategoryResponse with that category's products in a grid. Both holder types read the
 * adapter-level eventDetailHeader. Its total time drives the header countdown and whether products
 * in rows are marked expired. The three public setters change that object and refresh only
 * position 0. When the header timer runs out, it sets the total to 0, rebinds every row and then
 * tells the listener.
 */
package com.bellavio.aeon.customer.ui.home.shopping.adapter.event;

import android.os.CountDownTimer;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.AeonTextView;
import com.bellavio.aeon.customer.customview.LoadMoreGirdRecyclerView;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.ProductResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.eventV2.CategoryInEventResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.eventV2.DetailCategoryResponse;
import com.bellavio.aeon.customer.data.model.EventDetailHeader;
import com.bellavio.aeon.customer.ui.xbase.BaseAdapter;
import com.bellavio.aeon.customer.utils.AppLogger;
import com.bellavio.aeon.customer.utils.data.StringFormat;
import com.bellavio.aeon.customer.utils.functions.WebUtils;
import com.bellavio.aeon.customer.utils.views.ImageUtils;

import java.util.ArrayList;
import java.util.List;

public class ListCategoryInEventAdapter extends BaseAdapter<ListCategoryInEventAdapter.ItemViewHolder, ListCategoryInEventAdapter.ItemListener, DetailCategoryResponse> {

    /**
     * Stops a header rebind from restarting a timer that is already running while the total is
     * positive. Only updateTotalSecond clears it, so the next header bind starts a fresh timer
     * from the new total. setEventDetailHeader leaves it set, so a new header object alone does
     * not restart the countdown.
     */
    private boolean onUpdateCountdown = false;
    /**
     * Shared by the header holder and every item row. While it is null the header binds nothing,
     * and rows never mark products expired.
     */
    private EventDetailHeader eventDetailHeader;

    /**
     * The object is kept, not copied, so updateTotalSecond and setListCategory later change this
     * same instance.
     */
    public void setEventDetailHeader(EventDetailHeader eventDetailHeader) {
        this.eventDetailHeader = eventDetailHeader;
        notifyItemChanged(0);
    }

    /**
     * The header timer calls this with 0 when it ends. With a positive value, the cleared flag
     * makes the next header bind start a new countdown from that value. With no header set, only
     * the flag is cleared and position 0 refreshed.
     */
    public void updateTotalSecond(long second){
        if(eventDetailHeader!=null){
            eventDetailHeader.setTotal_time(second);
        }
        onUpdateCountdown = false;
        notifyItemChanged(0);
    }

    /**
     * With no header set, the list is dropped, and the refresh of position 0 shows no categories.
     */
    public void setListCategory(List<CategoryInEventResponse> list) {
        AppLogger.error("setListCategory");
        if(eventDetailHeader!=null){
            eventDetailHeader.setListCategory(list);
        }
        notifyItemChanged(0);
    }

    @Override
    protected HeaderViewHolder getHeaderViewHolder(ViewGroup parent) {
        return new HeaderViewHolder(createView(parent, R.layout.item_event_detail_header));
    }

    @Override
    protected ItemViewHolder getCustomItemViewHolder(ViewGroup parent) {
        return new ItemViewHolder(createView(parent, R.layout.item_category_in_event_vertical));
    }

    @Override
    protected EmptyViewHolder getEmptyViewHolder(ViewGroup parent) {
        return new EmptyViewHolder(createView(parent, R.layout.item_header_footer_vertical));
    }

    @Override
    protected ErrorViewHolder getErrorViewHolder(ViewGroup parent) {
        return new ErrorViewHolder(createView(parent, R.layout.x_layout_list_error));
    }

    /**
     * categoryPosition is the row's index in this adapter's data. productPosition is the index
     * reported by that row's product adapter.
     */
    public interface ItemListener extends BaseItemListener {
        void onItemClicked(int categoryPosition, int productPosition, ProductResponse product);

        void onCountDownFinished();

        void onViewAllClick(int categoryPosition,DetailCategoryResponse category, ProductEventCategoryAdapter adapter);

        void onAddToCard(ProductResponse productResponse);

        void onFavorite(ProductResponse productResponse);

        void onClickCategory(DetailCategoryResponse category);

        @Override
        void onRetryClick();
    }


    public class ItemViewHolder extends BaseItemViewHolder {
        @BindView(R.id.categoryName)
        AeonTextView categoryName;
        @BindView(R.id.recyclerProductInCategory)
        LoadMoreGirdRecyclerView recyclerProductInCategory;
        /**
         * Replaced on every bind. The getter returns the adapter from the latest bind, or null
         * before the first.
         */
        private ProductEventCategoryAdapter productAdapter;
        @BindView(R.id.viewLine)
        View viewLine;
        @BindView(R.id.viewSpaceTop)
        View viewSpaceTop;

        public ItemViewHolder(View view) {
            super(view);
        }

        public ProductEventCategoryAdapter getProductAdapter() {
            return productAdapter;
        }

        @Override
        protected void setupView() {

        }

        @Override
        protected void bindData(final int position) {
            super.bindData(position);
            final DetailCategoryResponse category = data.get(position);
            // The lookup reads the productAdapter field when layout asks, not when it is created,
            // so it sees the adapter built just below. The footer of that adapter spans a whole
            // grid row; each product takes one cell.
            recyclerProductInCategory.getGirdLayoutManager().setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return productAdapter.isPositionFooter(position) ? recyclerProductInCategory.getGirdLayoutManager().getSpanCount() : 1;
                }
            });
            // A new product adapter is built per bind. Its callbacks capture this bind's position
            // and category, so after a rebind only the new adapter reports the current ones.
            productAdapter = new ProductEventCategoryAdapter();
            productAdapter.setContext(getmContext());
            productAdapter.setCallback(new ProductEventCategoryAdapter.Callbacks() {
                @Override
                public void onClickItem(int productPosition, ProductResponse product) {
                    itemListener.onItemClicked(position,productPosition, product);
                }

                @Override
                public void onClickViewAll() {
                    itemListener.onViewAllClick(position,category, productAdapter);
                }

                @Override
                public void addToCard(ProductResponse productResponse) {
                    itemListener.onAddToCard(productResponse);
                }

                @Override
                public void onFavorite(ProductResponse productResponse) {
                    itemListener.onFavorite(productResponse);
                }

                @Override
                public void onRetryClick() {

                }
            });
            recyclerProductInCategory.setAdapter(productAdapter);
            // When products are null or empty, setData is never called, and the fresh adapter gets
            // no items from this row.
            if (category.getProducts() != null && !category.getProducts().isEmpty()) {
                List<ProductResponse> list = new ArrayList<>();
                for (ProductResponse product : category.getProducts()) {
                    // Only an exact 0 total marks products expired; a negative total leaves them
                    // as they are. The list is new but holds the category's own product objects,
                    // so the change stays on them after later binds.
                    if(eventDetailHeader != null && eventDetailHeader.getTotal_time() == 0){
                        product.setExpired(0);
                    }
                    list.add(product);
                }
                productAdapter.setData(list);
            }
            if (category.getName() != null) {
                categoryName.setText(category.getName());
            }

            // The first category row sits right under the header, so its divider and top spacing
            // are hidden.
            if (position == 0) {
                viewSpaceTop.setVisibility(View.GONE);
                viewLine.setVisibility(View.GONE);
            } else {
                viewSpaceTop.setVisibility(View.VISIBLE);
                viewLine.setVisibility(View.VISIBLE);
            }
        }
    }

    public class HeaderViewHolder extends BaseAdapter.HeaderViewHolder {
        @BindView(R.id.imgEvent)
        ImageView imgEvent;
        @BindView(R.id.txtDay)
        TextView txtDay;
        @BindView(R.id.txtHour)
        TextView txtHour;
        @BindView(R.id.txtMinute)
        TextView txtMinute;
        @BindView(R.id.txtSecond)
        TextView txtSecond;
        @BindView(R.id.linearCountdown)
        LinearLayout linearCountdown;
        @BindView(R.id.spaceAndTime)
        LinearLayout spaceAndTime;
        @BindView(R.id.eventStatus)
        AeonTextView eventStatus;
        @BindView(R.id.titleEvent)
        AeonTextView titleEvent;
        @BindView(R.id.timeEvent)
        AeonTextView timeEvent;
        @BindView(R.id.desEvent)
        AeonTextView desEvent;
        @BindView(R.id.listCategory)
        LinearLayout listCategory;
        @BindView(R.id.recyclerCategory)
        LoadMoreGirdRecyclerView recyclerCategory;
        /**
         * Null before the first start and after onFinish. The detach handler uses this to tell
         * whether there is a running timer to pause.
         */
        private CountDownTimer countDownTimer;
        /**
         * Set only when detaching cancels a live timer, so the attach handler resumes just in that
         * case.
         */
        private boolean timerPaused = false;
        /**
         * Deadline in elapsed-realtime milliseconds, so time spent detached still counts down when
         * the view comes back.
         */
        private long endTime;

        private CategoryInEventAdapter adapter;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            itemView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    // Posted: a timer that ran out while detached finishes at once and notifies the
                    // adapter, which RecyclerView refuses while it lays out or scrolls.
                    v.post(() -> {
                        if (timerPaused && v.isAttachedToWindow()) {
                            // Example: endTime 100000 and now 70500 give 29500 ms, which becomes
                            // 29 s, dropping the partial second. Past the deadline, max turns the
                            // negative value into 0.
                            setTotalTime(Math.max(0, (endTime - SystemClock.elapsedRealtime()) / 1000));
                        }
                    });
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                        timerPaused = true;
                    }
                }
            });

            // Reads the header only once, at creation, to set the first visibility. With a null
            // header, all layout defaults stay until bindData.
            if(eventDetailHeader != null){
                if(eventDetailHeader.getTotal_time() > 0){
                    eventStatus.setVisibility(View.GONE);
                    spaceAndTime.setVisibility(View.VISIBLE);
                    linearCountdown.setVisibility(View.VISIBLE);
                    setTotalTime(eventDetailHeader.getTotal_time());
                }else{
                    linearCountdown.setVisibility(View.GONE);
                    eventStatus.setVisibility(View.GONE);
                    if (eventDetailHeader.getTotal_time() < 0) {
                        eventStatus.setVisibility(View.VISIBLE);
                    }
                    // With a zero or negative total, the spacer is shown only when the adapter has
                    // category rows.
                    if (data.isEmpty()) {
                        spaceAndTime.setVisibility(View.GONE);
                    } else {
                        spaceAndTime.setVisibility(View.VISIBLE);
                    }
                }
            }
        }

        @Override
        protected void bindData(int position) {
            if(eventDetailHeader != null){
                AppLogger.error("ListCategoryInEventAdapter bindData");
                if (eventDetailHeader.getTotal_time() > 0) {
                    spaceAndTime.setVisibility(View.VISIBLE);
                    linearCountdown.setVisibility(View.VISIBLE);
                    // The first bind with a positive total starts the timer and sets the flag.
                    // Later binds leave the running timer alone until updateTotalSecond clears the
                    // flag.
                    if(!onUpdateCountdown){
                        setTotalTime(eventDetailHeader.getTotal_time());
                        onUpdateCountdown = true;
                    }
                } else if (eventDetailHeader.getTotal_time() <= 0){
                    linearCountdown.setVisibility(View.GONE);
                    if (eventDetailHeader.getTotal_time() < 0) {
                        eventStatus.setVisibility(View.VISIBLE);
                    }else{
                        eventStatus.setVisibility(View.GONE);
                    }
                }
                if(eventDetailHeader.getUrl_image() != null){
                    ImageUtils.loadImage(imgEvent, eventDetailHeader.getUrl_image());
                }

                if(eventDetailHeader.getTitle() != null){
                    titleEvent.setText(eventDetailHeader.getTitle());
                }

                if(eventDetailHeader.getDescription() != null){
                    WebUtils.setHtmlText(desEvent, eventDetailHeader.getDescription());
                }
                // If start and end dates format to the same string, a single date is shown;
                // otherwise the text is "start - end".
                if(eventDetailHeader.parseDataByddMMyyyy(eventDetailHeader.getStart_date()).equals(eventDetailHeader.parseDataByddMMyyyy(eventDetailHeader.getEnd_date()))){
                    timeEvent.setText(eventDetailHeader.parseDataByddMMyyyy(eventDetailHeader.getStart_date()));
                }else{
                    timeEvent.setText(eventDetailHeader.parseDataByddMMyyyy(eventDetailHeader.getStart_date()) +" - "+ eventDetailHeader.parseDataByddMMyyyy(eventDetailHeader.getEnd_date()));
                }
                if (eventDetailHeader.getListCategory() != null && !eventDetailHeader.getListCategory().isEmpty()) {
                    AppLogger.error("ListCategory VISIBLE");
                    listCategory.setVisibility(View.VISIBLE);
                    // The category adapter and its 4-column vertical grid are rebuilt on every
                    // header bind with a non-empty list.
                    adapter = new CategoryInEventAdapter();
                    adapter.setItemListener(new CategoryInEventAdapter.ItemListener() {
                        @Override
                        public void onClick(int position, CategoryInEventResponse category) {
                            if (itemListener != null) {
                                // Wraps the tapped CategoryInEventResponse in a
                                // DetailCategoryResponse, so the listener gets the same type as
                                // from item rows.
                                itemListener.onClickCategory(new DetailCategoryResponse(category));
                            }
                        }

                        @Override
                        public void onRetryClick() {

                        }
                    });

                    GridLayoutManager gridLayoutManager = new GridLayoutManager(recyclerCategory.getContext(), 4, RecyclerView.VERTICAL, false);
                    recyclerCategory.setLayoutManager(gridLayoutManager);
                    recyclerCategory.setAdapter(adapter);

                    adapter.setData(eventDetailHeader.getListCategory());
                } else {
                    listCategory.setVisibility(View.GONE);
                    AppLogger.error("ListCategory GONE");
                }
            }
        }

        /**
         * s is in whole seconds. Any earlier timer is cancelled first, so only one timer ever
         * writes the four time fields.
         */
        private void setTotalTime(long s) {
            if(countDownTimer != null) {
                countDownTimer.cancel();
            }
            timerPaused = false;
            // Recorded with the timer so the attach handler can compute what is left after a
            // detach.
            endTime = SystemClock.elapsedRealtime() + s * 1000;
            countDownTimer = new CountDownTimer(s * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Example: 93784 s splits into 1 day (86400), 2 hours (7384 / 3600), 3 minutes
                    // (184 / 60) and 4 seconds (93784 % 60).
                    long total_s = millisUntilFinished / 1000;
                    long day = total_s / (3600 * 24);
                    String day24 = String.format("%d", day);
                    // These fields are nulled when the view binding is unbound, so a tick after
                    // that skips the text.
                    if (txtDay != null) {
                        txtDay.setText(StringFormat.formatTime(day24));
                    }
                    long hour = (total_s % (3600 * 24)) / 3600;
                    String hour24 = String.format("%d", hour);
                    if (txtHour != null) {
                        txtHour.setText(StringFormat.formatTime(hour24));
                    }
                    long minute = (total_s % 3600) / 60;
                    String min24 = String.format("%d", minute);
                    if (txtMinute != null) {
                        txtMinute.setText(StringFormat.formatTime(min24));
                    }
                    long second = total_s % 60;
                    String second24 = String.format("%d", second);
                    if (txtSecond != null) {
                        txtSecond.setText(StringFormat.formatTime(second24));
                    }

                }

                @Override
                public void onFinish() {
                    AppLogger.error("onCountDownFinished in adapter");
                    // Cleared before the refresh, so a later detach does not mark the finished
                    // timer as paused and restart it on reattach.
                    countDownTimer = null;
                    // Sets the total to 0 and clears onUpdateCountdown, so the header rebind hides
                    // the countdown. notifyDataSetChanged then rebinds the item rows, which marks
                    // their products expired before the listener is told.
                    updateTotalSecond(0);
                    notifyDataSetChanged();
                    itemListener.onCountDownFinished();
                }
            };
            countDownTimer.start();
        }
    }

}
