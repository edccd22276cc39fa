/*
 * Shows shopping events as list rows, each with an image, a name, a title and a day, hour, minute
 * and second countdown to the event. Binding a row picks one of three states from the event's
 * remaining seconds: counting down when positive, in progress at zero and ended when negative.
 * Each holder owns one CountDownTimer. A new bind, a recycle or a non-positive event cancels the
 * old timer, so only the current event writes into the row's clock views, and a timer that runs
 * out reports to the listener.
 */
package com.bellavio.aeon.customer.ui.home.shopping.adapter;

import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.AeonTextView;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.EventResponse;
import com.bellavio.aeon.customer.ui.xbase.BaseAdapter;
import com.bellavio.aeon.customer.utils.views.ImageUtils;

import java.util.ArrayList;
import java.util.Arrays;

public class ShoppingEventHighLightAdapter extends BaseAdapter<ShoppingEventHighLightAdapter.ItemViewHolder, ShoppingEventHighLightAdapter.ItemListener, EventResponse> {
    
    @Override
    protected ItemViewHolder getCustomItemViewHolder(ViewGroup parent) {
        return new ItemViewHolder(createView(parent, R.layout.item_event_wed_hl));
    }
    
    @Override
    protected HeaderViewHolder getHeaderViewHolder(ViewGroup parent) {
        return new HeaderViewHolder(createView(parent, R.layout.item_event_wed_hl_header));
    }
    
    @Override
    protected FooterViewHolder getFooterViewHolder(ViewGroup parent) {
        return new FooterViewHolder(createView(parent, R.layout.item_event_wed_hl_footer));
    }
    
    @Override
    protected LoadingViewHolder getLoadingViewHolder(ViewGroup parent) {
        return new LoadingViewHolder(createView(parent, R.layout.item_event_wed_hl_loading));
    }
    
    @Override
    protected ErrorViewHolder getErrorViewHolder(ViewGroup parent) {
        // Error rows and empty rows reuse the loading row's layout.
        return new ErrorViewHolder(createView(parent, R.layout.item_event_wed_hl_loading));
    }
    
    @Override
    protected EmptyViewHolder getEmptyViewHolder(ViewGroup parent) {
        return new EmptyViewHolder(createView(parent, R.layout.item_event_wed_hl_loading));
    }
    
    /**
     * A recycled row stops its countdown, so it no longer writes into its views or reports a
     * finish; the row's next bind starts the countdown of its new event.
     */
    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        if (holder instanceof ItemViewHolder && ((ItemViewHolder) holder).countDownTimer != null) {
            ((ItemViewHolder) holder).countDownTimer.cancel();
        }
    }
    
    public class ItemViewHolder extends BaseItemViewHolder {
        @BindView(R.id.LinearLayout) LinearLayout layout;
        
        @BindView(R.id.txtDay) TextView txtDay;
        
        @BindView(R.id.txtHour) TextView txtHour;
        
        @BindView(R.id.txtMinute) TextView txtMinute;
        
        @BindView(R.id.txtSecond) TextView txtSecond;
        
        @BindView(R.id.imageContentEvent) ImageView imageContent;
        
        @BindView(R.id.textTitleHL) AeonTextView textTitleHL;
        
        @BindView(R.id.textNameEvent) AeonTextView textNameEvent;
        
        /**
         * The holder's running timer, null until the holder's first positive event is bound.
         */
        CountDownTimer countDownTimer;
        
        /**
         * totalTime holds the seconds of the last countdown started; its zero value marks a holder
         * that has never started one.
         */
        long starttime = System.currentTimeMillis(), totalTime = 0;
        
        /**
         * Pads a number string to two digits, so "7" becomes "07" and "12" stays "12"; the string
         * must parse as an int.
         */
        private String formatTime(String insertString) {
            int time = Integer.valueOf(insertString);
            if (time < 10) {
                insertString = "0" + insertString;
            }
            return insertString;
        }
        
        /**
         * Restarts the countdown for the given number of seconds, ticking about once a second; the
         * seconds are turned into milliseconds here.
         */
        void setTotalTime(long longTotalTime) {
            
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            
            countDownTimer = new CountDownTimer(longTotalTime * 1000, 1000) {
                
                public void onTick(long millisUntilFinished) {
                    starttime = starttime - 1;
                    
                    // Counts whole seconds left, truncated, so 4,500 ms shows as 4 s. For 90061 s
                    // the split gives days 90061/86400 = 1, hours 3661/3600 = 1, minutes 61/60 = 1
                    // and seconds 1, shown as 01 01 01 01.
                    millisUntilFinished /= 1000;
                    
                    String day = String.format("%d", millisUntilFinished / 86400);
                    txtDay.setText(formatTime(day));
                    
                    String hours = String.format("%d", (millisUntilFinished % 86400) / 3600);
                    txtHour.setText(formatTime(hours));
                    
                    String minutes = String.format("%d", ((millisUntilFinished % 86400) % 3600) / 60);
                    txtMinute.setText(formatTime(minutes));
                    
                    String seconds = String.format("%d", ((millisUntilFinished % 86400) % 3600) % 60);
                    txtSecond.setText(formatTime(seconds));
                    
                }
                
                @Override
                public void onFinish() {
                    // Reached only when a countdown runs out; a cancelled timer never gets here.
                    itemListener.onCountdownFinished();
                }
            }.start();
        }
        
        public ItemViewHolder(View itemView) {
            super(itemView);
        }
        
        @Override
        protected void setupView() {
            // The listener is set once per holder but reads the holder's position and data at tap
            // time, so it reports the event bound then.
            imageContent.setOnClickListener(view -> itemListener.onClick(position, data.get(position)));
        }
        
        @Override
        protected void bindData(int position) {
            super.bindData(position);
            
            EventResponse item = data.get(position);
            textNameEvent.setText(item.getName());
            
                // With zero or negative seconds no countdown runs, and the clock is hidden but
                // keeps its space (INVISIBLE, not GONE).
                if ((item.getTotalSeconds() > 0) == false) {
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                    }
                    if (item.getTotalSeconds() == 0) {
                        textTitleHL.setText(R.string.in_progress);
                        layout.setVisibility(View.INVISIBLE);

                    } else {
                        textTitleHL.setText(R.string.event_the_end);
                        layout.setVisibility(View.INVISIBLE);

                    }
                } else {

                    // A zero totalTime means this holder has never started a countdown. Either
                    // branch starts one for the bound event's seconds and shows the clock.
                    if (totalTime == 0) {
                        totalTime = item.getTotalSeconds();
                        textTitleHL.setText(R.string.shopping_start_at);
                        layout.setVisibility(View.VISIBLE);
                        /*convert second to day:hour:mins:sec */
                        setTotalTime(totalTime);

                    } else {
                        layout.setVisibility(View.VISIBLE);
                        textTitleHL.setText(R.string.shopping_start_at);
                        countDownTimer.cancel();
                        totalTime = item.getTotalSeconds();
                        setTotalTime(totalTime);
                    }

                }

            // A null or empty URL clears the image, so a reused row does not keep the previous
            // event's picture.
            if (item.getUrlImageHighLight() != null && !item.getUrlImageHighLight().equals("")) {
                try {
                    String temp = item.getUrlImageHighLight();
                    // The field may hold several comma-separated URLs, and only the first is
                    // loaded. Any exception while loading is caught and ignored, so the bind still
                    // completes.
                    ArrayList<String> list = new ArrayList<String>(Arrays.asList(temp.split(",")));
                    ImageUtils.loadImageRoundCorner12(imageContent, list.get(0));
                } catch (Exception e) {
                
                }
            } else {
                imageContent.setImageDrawable(null);
            }
        }
    }
    
    /**
     * Callbacks the host supplies: a tap on a row's image, and the end of a row's countdown.
     */
    public interface ItemListener extends BaseAdapter.BaseItemListener {
        void onClick(int position, EventResponse eventResponse);
        void onCountdownFinished();
    }
}
