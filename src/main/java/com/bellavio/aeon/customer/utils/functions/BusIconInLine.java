package com.bellavio.aeon.customer.utils.functions;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.data.helpers.network.response.bus.BusPointResponse;
import com.bellavio.aeon.customer.ui.home.bus.adapter.BusRouteAdapter;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Places running buses on the vertical line of a route's stops: a bus sits at its current stop's
 * row, moved down toward the next stop by the share of the trip between them already done.
 */
public final class BusIconInLine {

    private static final Pattern TIME = Pattern.compile("(\\d{1,2}):(\\d{2})(?::(\\d{2}))?");

    private BusIconInLine() {
    }

    /**
     * Index of the stop with this code in the list; -1 when none has it.
     */
    public static int getPositionItemByCode(String busLocationCode, List<BusPointResponse> stops) {
        if (busLocationCode == null || stops == null) return -1;
        for (int i = 0; i < stops.size(); i++) {
            if (stops.get(i) != null && busLocationCode.equals(stops.get(i).getBusLocationCode())) return i;
        }
        return -1;
    }

    /**
     * The row view of the stop with this code, null when the stop is unknown or its row is not laid
     * out.
     */
    public static View findViewByCode(String busLocationCode, BusRouteAdapter adapter, RecyclerView recyclerView) {
        if (adapter == null || recyclerView == null || recyclerView.getLayoutManager() == null) return null;
        int position = getPositionItemByCode(busLocationCode, adapter.getData());
        if (position < 0) return null;
        return recyclerView.getLayoutManager().findViewByPosition(position);
    }

    /**
     * A bus icon with its plate number.
     */
    public static View createBusIconByItemView(Context context, String busNumber) {
        View icon = LayoutInflater.from(context).inflate(R.layout.item_bus_in_line, null, false);
        TextView plate = icon.findViewById(R.id.textLicensePlates);
        if (plate != null) plate.setText(busNumber);
        View plateView = icon.findViewById(R.id.viewLicensePlates);
        if (plateView != null) plateView.setVisibility(View.VISIBLE);
        return icon;
    }

    /**
     * Top margin of the bus icon in pixels: the top of the stop's row plus the row's height times
     * the share (0 to 1) of the time from the current stop's time to the next stop's time that has
     * passed at timeNow. Unreadable times place the bus at its stop.
     */
    public static int getMarginTopOfBus(Context context, int position, View itemView, String timeNow,
                                        String currentStopTime, String nextStopTime) {
        int rowHeight = itemView.getHeight();
        int top = itemView.getTop();
        if (top == 0 && position > 0) top = position * rowHeight;
        return top + Math.round(rowHeight * progress(timeNow, currentStopTime, nextStopTime));
    }

    static float progress(String timeNow, String currentStopTime, String nextStopTime) {
        int now = seconds(timeNow);
        int current = seconds(currentStopTime);
        int next = seconds(nextStopTime);
        if (now < 0 || current < 0 || next < 0) return 0f;
        if (next < current) {
            // the trip passes midnight
            next += 24 * 3600;
            if (now < current) now += 24 * 3600;
        }
        if (next == current) return 0f;
        float share = (float) (now - current) / (next - current);
        return Math.max(0f, Math.min(1f, share));
    }

    /**
     * Seconds of the day of the last "H:mm" or "H:mm:ss" in the text; -1 when there is none.
     */
    static int seconds(String text) {
        if (text == null) return -1;
        Matcher matcher = TIME.matcher(text);
        int result = -1;
        while (matcher.find()) {
            int seconds = matcher.group(3) == null ? 0 : Integer.parseInt(matcher.group(3));
            result = Integer.parseInt(matcher.group(1)) * 3600 + Integer.parseInt(matcher.group(2)) * 60 + seconds;
        }
        return result;
    }
}
