/*
 * Lays out a list of TimeBox entries as fixed-width time cells, wrapped into horizontal rows that
 * are stacked vertically. Callers pass entries to setItems, and drawItemView builds the cells;
 * drawing waits until the first global layout has set the initialized flag, and each later call
 * rebuilds every row from scratch. Each drawn cell is stored in a map keyed by its time text. The
 * selection methods use that map to restyle cells in place without redrawing. An XML background
 * type chooses between a pass-time style (0) and a selectable pick style (1), and single-choice
 * mode tracks the last touched entry so that tapping another one deselects it.
 */
package com.bellavio.aeon.customer.customview.bus;

import android.animation.Animator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.AeonTextView;
import com.bellavio.aeon.customer.data.helpers.network.response.bus.StopBusTimeResponse;
import com.bellavio.aeon.customer.ui.home.bus.model.TimeBox;
import com.bellavio.aeon.customer.utils.views.CollectionUtils;
import com.bellavio.aeon.customer.utils.views.ScreenUtils;
import com.bellavio.aeon.customer.utils.views.ViewUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TimeBoxView extends LinearLayout {

    public static final int BUS_DETAIL_TYPE = 0;
    public static final int BUS_NOTI_TYPE = 1;
    /**
     * Slack in dp added to each cell's width when drawItemView checks whether the cell still fits
     * in the current row.
     */
    public static final int LAYOUT_WIDTH_OFFSET = 3;
    /**
     * Owned list: setItems copies the caller's entries into it, and getItems returns this live
     * list rather than a copy.
     */
    private List<TimeBox> mItems = new ArrayList<>();
    /**
     * Set once, by the first global layout pass; until then drawItemView returns without drawing.
     */
    private boolean mInitialized;
    private LayoutInflater mInflater;
    /**
     * Comes from onSizeChanged; if it is still 0 when drawing, drawItemView estimates it from the
     * screen width.
     */
    private int mWidth;
    /**
     * Row currently being filled; clearUi resets it to null so the next cell starts a new row.
     */
    private LinearLayout mRow;
    /**
     * Width of every cell. Once the XML dimension is read it is in pixels, and a missing attribute
     * leaves the raw value 52.
     */
    private int itemSize = 52;
    /**
     * Half of this value goes above and below each cell; the full value goes between neighbouring
     * cells in a row.
     */
    private int mItemMargin = 8;
    private int textPaddingLeft = 8;
    private int textPaddingRight = 8;
    private int textPaddingTop = 8;
    private int texPaddingBottom = 8;

    /**
     * Starts as a color resource id, but the constructor always replaces it with a resolved color
     * int.
     */
    private int mTextColor = R.color.colorTextSecondary;
    private OnItemListener itemListener;
    private boolean simplifiedTags;
    private int mRadius = 1;
    /**
     * Entry last passed through updateSelectedStateView or addDefaultSelectedItem, used to
     * deselect it in single-choice mode.
     */
    private TimeBox prevTimeBox;
    private boolean singleChoice = false;
    // item views keyed by their time text
    private HashMap<String, View> allItemViewsHashMap = new HashMap<>();
    /**
     * Stays -1 when the attribute is absent; no background, selected state or text color is then
     * applied to cells.
     */
    private int itemBackgroundType;

    public TimeBoxView(Context context) {
        this(context, null);
    }

    public TimeBoxView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TimeBoxView(final Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TimeBoxView);

        // indices into R.styleable.TimeBoxView
        mItemMargin = (int) a.getDimension(5, mItemMargin);
        textPaddingLeft = (int) a.getDimension(12, textPaddingLeft);
        textPaddingRight = (int) a.getDimension(13, textPaddingRight);
        textPaddingTop = (int) a.getDimension(14, textPaddingTop);
        texPaddingBottom = (int) a.getDimension(11, texPaddingBottom);
        itemSize = (int) a.getDimension(7, itemSize);

        itemBackgroundType = a.getInt(4, -1);
        mRadius = (int) a.getDimension(6, mRadius);
        mTextColor = a.getColor(8, ContextCompat.getColor(context, mTextColor));
        simplifiedTags = a.getBoolean(9, false);
        singleChoice = a.getBoolean(10, false);
        // Recycled only after every attribute has been read, because the TypedArray cannot be used
        // afterwards.
        a.recycle();

        setOrientation(VERTICAL);
        this.setGravity(Gravity.CENTER_HORIZONTAL);

        // Setup listener
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener fires on every layout pass, so the flag limits the automatic draw
                // to the first pass; later content changes need an explicit drawItemView call.
                if (!mInitialized) {
                    mInitialized = true;
                    drawItemView();
                }
            }
        });
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Only records the width and does not redraw; the new width takes effect on the next
        // drawItemView call.
        mWidth = w;
    }

    /**
     * Draw item view
     */
    public void drawItemView() {
        // A call made before the first layout does nothing; the global layout listener draws the
        // view once layout happens.
        if (!mInitialized) {
            return;
        }

        clearUi();

        // Running width of the current row, starting from the horizontal padding.
        float rowWidth = getPaddingLeft() + getPaddingRight();
        int currentRowItemCount = 0;
        // A single params object is created per draw and passed to every cell.
        LinearLayout.LayoutParams itemLP = getItemLayoutParams();

        for (int i = 0; i < mItems.size(); i++) {

            TimeBox target = mItems.get(i);
            View itemView = createItemView();
            // When simplifiedTags is set, cells get no click listener and so never change
            // selection.
            if (!simplifiedTags) {
                int position = i;
                itemView.setOnClickListener(view -> {
                    // Single choice: the previous entry is resolved and deselected if it is a
                    // different entry, then the target is toggled, so tapping the selected cell
                    // clears it.
                    if (singleChoice) {
                        prevTimeBox = getPrevTimeBox();
                        if (prevTimeBox != null) {
                            if (target != prevTimeBox) {
                                prevTimeBox.setSelected(false);
                            }
                        }
                        target.setSelected(!target.isSelected());
                        updateSelectedStateView(target, prevTimeBox);
                    } else {
                        target.setSelected(!target.isSelected());
                        updateSelectedStateView(target, null);
                    }
                    // The listener runs after the selection state and the cell styles are already
                    // updated.
                    if (itemListener != null) itemListener.onClick(position, target);
                });
            }

            RelativeLayout itemLayout = itemView.findViewById(R.id.itemLayout);
            if (itemBackgroundType == 1) {
                itemLayout.setBackgroundResource(R.drawable.selector_bus_point_pick_time);
            } else if (itemBackgroundType == 0) {
                itemLayout.setBackgroundResource(R.drawable.selector_bus_point_time);
            }

            if (itemBackgroundType == 0) {
                // Style 0 shows entries whose passTime equals 1 as unselected and every other
                // entry as selected.
                if (target.getPassTime() == 1) {
                    itemLayout.setSelected(false);
                } else {
                    itemLayout.setSelected(true);
                }
            } else if (itemBackgroundType == 1) {
                if (!target.isSelected()) {
                    itemLayout.setSelected(false);
                } else {
                    itemLayout.setSelected(true);
                }
            }

            ImageView specialView = itemView.findViewById(R.id.specialView);
            if (itemBackgroundType == 1) {
                // Style 1 shrinks the marker icon to the space_16 size.
                specialView.getLayoutParams().height = getResources().getDimensionPixelSize(R.dimen.space_16);
                specialView.getLayoutParams().width = getResources().getDimensionPixelSize(R.dimen.space_16);
                specialView.requestLayout();
            }
            // Entries with active == 0 show the marker and are reported to haveSpecialItem on
            // every draw, not just once.
            if (target.getActive() == 0) {
                if (itemListener != null) itemListener.haveSpecialItem(target);
                specialView.setVisibility(VISIBLE);
            } else {
                specialView.setVisibility(INVISIBLE);
            }

            AeonTextView textTitle = itemView.findViewById(R.id.textTitleTime);
            textTitle.setText(target.getTime());

            textTitle.setTextSize(14);
            textTitle.setPadding(textPaddingLeft, textPaddingTop, textPaddingRight, texPaddingBottom);

            if (itemBackgroundType == 1) {
                if (!target.isSelected()) {
                    textTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.textPrice));
                } else {
                    textTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
                }
            } else if (itemBackgroundType == 0) {
                textTitle.setTextColor(mTextColor);
            }

            float itemWidth = itemSize;
            // Fallback for when onSizeChanged has not run yet: screen width minus twice space_44
            // for style 1, or minus 92dp otherwise.
            if (mWidth == 0) {
                if (itemBackgroundType == 1) {
                    mWidth = ScreenUtils.getScreenWidth(getContext()) - getResources().getDimensionPixelSize(R.dimen.space_44) * 2;
                } else {
                    mWidth = ScreenUtils.getScreenWidth(getContext()) - ViewUtils.dpToPx(92f);
                }
            }
            // Example with no padding, itemSize 52, margin 8, a 3dp offset equal to 6px and mWidth
            // 300. rowWidth grows 52, 112, 172, 232 and 292 as five cells are added. The sixth
            // check is 300 > 292+58 and fails, so the sixth cell starts a new row.
            if (mWidth > rowWidth + itemWidth + CollectionUtils.dpToPx(getContext(), LAYOUT_WIDTH_OFFSET)) {
                // The first cell of a row gets no extra margin added to the running width.
                if (i != currentRowItemCount) {
                    itemLP.leftMargin = 0;
                    itemLP.rightMargin = mItemMargin;
                    rowWidth += mItemMargin;
                }

                addItemView(target, itemView, itemLP, false, i);
            } else {
                // Resets the running width and remembers the index of the row's first cell, so
                // that cell is not charged a margin.
                rowWidth = getPaddingLeft() + getPaddingRight();
                currentRowItemCount = i;

                addItemView(target, itemView, itemLP, true, i);
            }
            rowWidth += itemWidth;
        }
    }

    private View createItemView() {
        // Passing the parent but not attaching it lets the item layout's root params be resolved
        // without adding the view yet.
        return mInflater.inflate(R.layout.item_bus_point_time, this, false);
    }

    /**
     * Get layout params (margin between item view)
     *
     * @return LinearLayout's LayoutParams
     */
    private LinearLayout.LayoutParams getItemLayoutParams() {
        // Width is fixed at itemSize and height wraps its content, which is why the row-fit
        // arithmetic uses itemSize alone.
        LinearLayout.LayoutParams itemLP = new LinearLayout.LayoutParams(itemSize,
                LinearLayout.LayoutParams.WRAP_CONTENT);

        itemLP.bottomMargin = mItemMargin / 2;
        itemLP.topMargin = mItemMargin / 2;
        return itemLP;
    }

    /**
     * Clear all view (prepare for re-draw UI)
     */
    private void clearUi() {
        // The time-keyed map is not cleared here; a redraw replaces entries whose time text is
        // drawn again.
        removeAllViews();
        mRow = null;
    }

    // add item view to the current row, starting a new row when needed
    private void addItemView(TimeBox data, View itemView, ViewGroup.LayoutParams lp,
                             boolean isNewLine, int position) {

        // A new row is created for the first cell after a clear or whenever drawItemView signals a
        // wrap, and it fills the parent's width.
        if (mRow == null || isNewLine) {
            mRow = new LinearLayout(getContext());
            mRow.setGravity(Gravity.START);
            mRow.setOrientation(HORIZONTAL);
            LayoutParams layoutParams = new LayoutParams(
                    LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            mRow.setLayoutParams(layoutParams);
            addView(mRow);
        }

        // Two entries with the same time text leave only the later cell in the map.
        mRow.addView(itemView, lp);
        // save view in map
        allItemViewsHashMap.put(data.getTime(), itemView);
    }

    /**
     * Looks up cells by time text, so the target, and any different previous entry, must already
     * have been drawn. Colors and selected state change only for style 1.
     */
    public void updateSelectedStateView(TimeBox target, TimeBox prevTimeBox) {
        View selectedItemView = allItemViewsHashMap.get(target.getTime());
        RelativeLayout itemLayout = selectedItemView.findViewById(R.id.itemLayout);
        AeonTextView textTitle = selectedItemView.findViewById(R.id.textTitleTime);
        if (itemBackgroundType == 1) {
            itemLayout.setSelected(target.isSelected());
            if (!target.isSelected()) {
                textTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.textPrice));
            } else {
                textTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
            }
        }
        if (prevTimeBox != null) {
            if (prevTimeBox != target) {
                View prevItemView = allItemViewsHashMap.get(prevTimeBox.getTime());
                RelativeLayout itemLayout2 = prevItemView.findViewById(R.id.itemLayout);
                AeonTextView textTitle2 = prevItemView.findViewById(R.id.textTitleTime);
                if (itemBackgroundType == 1) {
                    itemLayout2.setSelected(false);
                    textTitle2.setTextColor(ContextCompat.getColor(getContext(), R.color.textPrice));
                }
            }
        }
        // Records the target as the previous entry even when this tap deselected it.
        this.prevTimeBox = target;
    }

    public List<TimeBox> getItems() {
        return mItems;
    }

    /**
     * Does not redraw; call drawItemView afterwards to show the new entries.
     */
    public void setItems(List<TimeBox> items) {
        mItems.clear();
        mItems.addAll(items);
    }

    /**
     * When nothing has been recorded yet in single-choice mode, falls back to the first entry
     * already marked selected, for example a preselected entry passed to setItems.
     */
    public TimeBox getPrevTimeBox() {
        if (this.prevTimeBox == null) {
            if (singleChoice) {
                for (TimeBox item : mItems) {
                    if (item.isSelected()) {
                        return item;
                    }
                }
            }
        }
        return prevTimeBox;
    }

    /**
     * Removes entries equal, by equals, to any element of the given list; the cells on screen are
     * not redrawn.
     */
    public void removeAll(List<StopBusTimeResponse> stopTimes) {
        mItems.removeAll(stopTimes);
    }

    /**
     * Clear all item.
     */
    public void clearItems() {
        // Empties the data and forgets the previous selection but leaves the drawn cells and the
        // view map untouched.
        mItems.clear();
        prevTimeBox = null;
    }

    /**
     * Set on item click listener
     *
     * @param listener listener to set
     */
    public void setOnItemListener(OnItemListener listener) {
        itemListener = listener;
    }

    /**
     * Scales the view up to 1.2 over 100ms, then reverseAnimation brings it back to 1.0 over
     * another 100ms.
     */
    private void animateView(View view) {
        view.setScaleY(1.0f);
        view.setScaleX(1.0f);
        view.animate()
                .scaleX(1.2f)
                .scaleY(1.2f)
                .setDuration(100)
                .setStartDelay(0)
                .setInterpolator(new DecelerateInterpolator())
                .setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animator) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                        reverseAnimation(view);
                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {

                    }
                })
                .start();
    }

    private void reverseAnimation(View view) {
        view.setScaleY(1.2f);
        view.setScaleX(1.2f);
        view.animate()
                .scaleX(1.0f)
                .scaleY(1.0f)
                .setDuration(100)
                .setListener(null)
                .start();
    }

    /**
     * item click listener
     */
    public interface OnItemListener {

        /**
         * Called on each tap after the tapped entry's selection has been toggled; position is the
         * entry's index in the list.
         */
        void onClick(int position, TimeBox data);

        /**
         * Called during each draw for every entry whose active value is 0.
         */
        void haveSpecialItem(TimeBox data);
    }

    /**
     * Every current entry must have a drawn cell in the map. The data is always cleared, but cells
     * are restyled only for style 1.
     */
    public void clearAllSelected() {
        for (TimeBox data : mItems) {
            data.setSelected(false);
            View selectedItemView = allItemViewsHashMap.get(data.getTime());
            RelativeLayout itemLayout = selectedItemView.findViewById(R.id.itemLayout);
            AeonTextView textTitle = selectedItemView.findViewById(R.id.textTitleTime);
            if (itemBackgroundType == 1) {
                itemLayout.setSelected(false);
                textTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.textPrice));
            }
        }
        prevTimeBox = null;
    }

    /**
     * Requires a non-empty list whose first entry has been drawn; other selected entries are left
     * as they are.
     */
    public void addDefaultSelectedItem() {
        TimeBox data = mItems.get(0);
        data.setSelected(true);
        View selectedItemView = allItemViewsHashMap.get(data.getTime());
        RelativeLayout itemLayout = selectedItemView.findViewById(R.id.itemLayout);
        AeonTextView textTitle = selectedItemView.findViewById(R.id.textTitleTime);
        if (itemBackgroundType == 1) {
            itemLayout.setSelected(true);
            textTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
        }
        prevTimeBox = data;
    }

    /**
     * Returns the live map, so changes made by the caller affect the lookups used for selection.
     */
    public HashMap<String, View> getAllItemViewsHashMap() {
        return allItemViewsHashMap;
    }
}
