/*
 * Debounces clicks: a click arriving within DELAYED_TIME milliseconds (700 by default) of the last
 * accepted one is dropped, otherwise its time is recorded and onDelayedClick runs.
 */
package com.bellavio.aeon.customer.customview;

import android.os.SystemClock;
import android.view.View;

public abstract class OnClickListener implements View.OnClickListener {

    private int DELAYED_TIME = 700;
    private long mLastClickTime = 0;

    public OnClickListener() {

    }

    public OnClickListener(int delayTime) {
        this.DELAYED_TIME = delayTime;
    }

    @Override
    public void onClick(final View v) {
        if (SystemClock.elapsedRealtime() - mLastClickTime < DELAYED_TIME) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();
        onDelayedClick(v);
    }

    public abstract void onDelayedClick(View v);
}
