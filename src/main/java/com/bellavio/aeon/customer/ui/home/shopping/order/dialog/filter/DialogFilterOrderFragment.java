/*
 * Bottom-sheet dialog that lets the user pick an order status and a start and end date, then hands
 * the three values to a callback when Apply is tapped. The state lives in the startDate, endDate
 * and statusCode fields. setupViews checks the matching radio button and builds both date pickers
 * from that state. Choosing one date rebuilds the other picker, so the start can't pass the end
 * and the end can't come before the start, while the end is capped at today. Clearing resets the
 * fields and rebuilds everything, but nothing reaches the callback until Apply.
 */
package com.bellavio.aeon.customer.ui.home.shopping.order.dialog.filter;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.DatePicker;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.common.base.Strings;
import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.AeonRadioButton;
import com.bellavio.aeon.customer.customview.AeonTextView;
import com.bellavio.aeon.customer.ui.xbase.BaseBottomSheetDialogFragment;

import java.util.Calendar;

public class DialogFilterOrderFragment extends BaseBottomSheetDialogFragment<DialogFilterOrderContract.Presenter> implements DialogFilterOrderContract.View, View.OnClickListener {

    /**
     * Default status code; clearing the filter restores it, and it selects the first radio button.
     */
    private final int ORDER_STATUS_ALL = -1;

    /**
     * These are the codes stored in statusCode and passed to the callback for the other three
     * buttons; setupRadioGroup and onClick map between them and the buttons.
     */
    private final int ORDER_STATUS_DOING = 99;
    private final int order_status_finished = 5;
    private final int order_status_cancelled = 6;

    @BindView(R.id.radioButtonStatusAll)
    AeonRadioButton radioButtonStatusAll;
    @BindView(R.id.radioButtonStatusDoing)
    AeonRadioButton radioButtonStatusDoing;
    @BindView(R.id.radioButtonStatusFinished)
    AeonRadioButton radioButtonStatusFinished;
    @BindView(R.id.radioButtonStatusCancelled)
    AeonRadioButton radioButtonStatusCancelled;
    @BindView(R.id.startDate)
    AeonTextView tvStartDate;
    @BindView(R.id.endDate)
    AeonTextView tvEndDate;


    /**
     * Both dialogs stay null until setupViews runs and are replaced whenever the other date
     * changes, so the click handlers check for null.
     */
    private DatePickerDialog startDateDialog;
    private DatePickerDialog endDateDialog;
    private DatePickerDialog.OnDateSetListener endDateDialogSelected = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker datePicker, int year, int month, int day) {
            // Dates are kept as "day-month-year" with a 1-based month
            endDate = day + "-" + (month + 1) + "-" + year;
            tvEndDate.setText(endDate);
            // Rebuilding the start picker makes the new end date its latest selectable day.
            setupStartDatePickerDialog();
        }
    };
    private DatePickerDialog.OnDateSetListener startDateDialogSelected = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker datePicker, int year, int month, int day) {
            // DatePicker months are 0-based, so day 7 in month index 0 becomes "7-1-" followed by
            // the year.
            startDate = day + "-" + (month + 1) + "-" + year;
            tvStartDate.setText(startDate);
            // Rebuilding the end picker makes the new start date its earliest selectable day.
            setupEndDatePickerDialog();
        }
    };

    /**
     * An empty string means no date is chosen; the setup methods then leave the label blank and
     * open the picker on today.
     */
    private String startDate = "";
    private String endDate = "";
    private int statusCode = ORDER_STATUS_ALL;

    /**
     * Null when the public no-arg constructor was used, in which case Apply only dismisses the
     * dialog.
     */
    private FilterApplyCallback callback;

    public DialogFilterOrderFragment() {

    }

    /**
     * Reached only through newInstance; setupViews reads the values set here when the view is
     * built.
     */
    private DialogFilterOrderFragment(String startDate, String endDate, int statusCode, FilterApplyCallback callback) {
        this.startDate = startDate;
        this.endDate = endDate;
        this.statusCode = statusCode;
        this.callback = callback;
    }

    @OnClick(R.id.applyFilter)
    void onApplyFilterClick() {
        // Dismisses first, then reports the current field values, which already reflect every date
        // pick and radio tap made in this dialog.
        dismiss();
        if (callback != null) {
            callback.onApplyClicked(startDate, endDate, statusCode);
        }
    }

    @OnClick(R.id.contentStartDate)
    void onContentStartDateClicked() {
        if (startDateDialog != null) {
            startDateDialog.show();
        }
    }

    @OnClick(R.id.contentEndDate)
    void onContentEndDateClicked() {
        if (endDateDialog != null) {
            endDateDialog.show();
        }
    }


    public static DialogFilterOrderFragment newInstance(String startDate, String endDate, int statusCode, FilterApplyCallback callback) {
        return new DialogFilterOrderFragment(startDate, endDate, statusCode, callback);
    }

    @Override
    protected Class<DialogFilterOrderContract.Presenter> providePresenter() {
        return DialogFilterOrderContract.Presenter.class;
    }

    @Override
    protected int provideLayout() {
        return R.layout.bottom_dialog_filter_order;
    }

    @Override
    protected void setupNavigationTitle() {
        headerBottomDialogHelper.enableHeader(getString(R.string.order_filter_title));
        // The header's right button resets the filter in place without closing the dialog or
        // notifying the callback.
        headerBottomDialogHelper.setHeaderRightTitle(getString(R.string.delete_filter_button), view -> clearFilterData());
    }

    @Override
    protected void setupViews(View view) {

        // The radio setup runs onClick through callOnClick, so the matching button is checked
        // before the two pickers are built; each picker setup reads both dates.
        setupRadioGroup(statusCode);
        setupStartDatePickerDialog();
        setupEndDatePickerDialog();
    }

    /**
     * Builds the start picker. Its initial day is startDate when set and parseable, otherwise
     * today. Its latest selectable day is endDate when parseable, otherwise today.
     */
    private void setupStartDatePickerDialog() {
        Calendar nowCal = Calendar.getInstance();
        int nowY = nowCal.get(Calendar.YEAR);
        int nowM = nowCal.get(Calendar.MONTH);
        int nowD = nowCal.get(Calendar.DAY_OF_MONTH);
        int y = nowCal.get(Calendar.YEAR);
        int m = nowCal.get(Calendar.MONTH);
        int d = nowCal.get(Calendar.DAY_OF_MONTH);
        if (!Strings.isNullOrEmpty(startDate)) {
            tvStartDate.setText(startDate);
            // Parts are read as day, month, year, and the stored month is 1-based, so one is
            // subtracted. Missing parts keep today's value. If any part fails to parse, all three
            // fall back to today rather than keeping a half-parsed date.
            try {
                String arrStartDate[] = startDate.split("-");
                if (arrStartDate.length > 0) d = Integer.parseInt(arrStartDate[0]);
                if (arrStartDate.length > 1) m = Integer.parseInt(arrStartDate[1]) - 1;
                if (arrStartDate.length > 2) y = Integer.parseInt(arrStartDate[2]);
            } catch (Exception e) {
                y = nowCal.get(Calendar.YEAR);
                m = nowCal.get(Calendar.MONTH);
                d = nowCal.get(Calendar.DAY_OF_MONTH);
            }
        } else {
            tvStartDate.setText("");
        }
        // The start date can't be later than the selected end date
        if (!Strings.isNullOrEmpty(endDate)) {
            try {
                String arrEndDate[] = endDate.split("-");
                int endDay = nowD;
                int endMonth = nowM;
                int endYear = nowY;
                if (arrEndDate.length > 0) endDay = Integer.parseInt(arrEndDate[0]);
                if (arrEndDate.length > 1) endMonth = Integer.parseInt(arrEndDate[1]);
                if (arrEndDate.length > 2) endYear = Integer.parseInt(arrEndDate[2]);
                // Reached only when every present part parses, so a malformed end date leaves the
                // maximum at the current moment. Calendar.set keeps the current time of day.
                nowCal.set(endYear, endMonth - 1, endDay);
            } catch (Exception ignored) {
            }
        }
        startDateDialog = new DatePickerDialog(myActivity().getContext(), startDateDialogSelected, y, m, d);
        // setMaxDate takes epoch milliseconds, hence getTime().getTime().
        startDateDialog.getDatePicker().setMaxDate(nowCal.getTime().getTime());
    }

    /**
     * Mirrors the start setup for the end picker: the initial day comes from endDate or today, the
     * maximum is always today, and the minimum is the parsed start date when there is one.
     */
    private void setupEndDatePickerDialog() {
        Calendar nowCal = Calendar.getInstance();
        int nowY = nowCal.get(Calendar.YEAR);
        int nowM = nowCal.get(Calendar.MONTH);
        int nowD = nowCal.get(Calendar.DAY_OF_MONTH);
        int y = nowCal.get(Calendar.YEAR);
        int m = nowCal.get(Calendar.MONTH);
        int d = nowCal.get(Calendar.DAY_OF_MONTH);
        if (!Strings.isNullOrEmpty(endDate)) {
            tvEndDate.setText(endDate);
            try {
                String arrEndDate[] = endDate.split("-");
                if (arrEndDate.length > 0) d = Integer.parseInt(arrEndDate[0]);
                if (arrEndDate.length > 1) m = Integer.parseInt(arrEndDate[1]) - 1;
                if (arrEndDate.length > 2) y = Integer.parseInt(arrEndDate[2]);
            } catch (Exception e) {
                y = nowCal.get(Calendar.YEAR);
                m = nowCal.get(Calendar.MONTH);
                d = nowCal.get(Calendar.DAY_OF_MONTH);
            }
        } else {
            tvEndDate.setText("");
        }
        // The end date can't be earlier than the selected start date
        Calendar currrentCalendar = null;
        if (!Strings.isNullOrEmpty(startDate)) {
            try {
                Calendar startCalendar = Calendar.getInstance();
                int startYear = nowY;
                int startMonth = nowM;
                int startDay = nowD;
                String arrStartDate[] = startDate.split("-");
                if (arrStartDate.length > 0) startDay = Integer.parseInt(arrStartDate[0]);
                if (arrStartDate.length > 1) startMonth = Integer.parseInt(arrStartDate[1]);
                if (arrStartDate.length > 2) startYear = Integer.parseInt(arrStartDate[2]);
                startCalendar.set(startYear, startMonth - 1, startDay);
                currrentCalendar = startCalendar;
            } catch (Exception ignored) {
            }
        }
        endDateDialog = new DatePickerDialog(myActivity().getContext(), endDateDialogSelected, y, m, d);
        // nowCal is never moved in this method, so the maximum is the current moment.
        endDateDialog.getDatePicker().setMaxDate(nowCal.getTime().getTime());
        if (currrentCalendar != null) {
            endDateDialog.getDatePicker().setMinDate(currrentCalendar.getTime().getTime());
        }
    }

    /**
     * Registers this fragment as the listener of all four buttons, then simulates a tap on the one
     * matching statusCode, so onClick checks it and stores the code. A code matching no case
     * clicks nothing and leaves statusCode as it was. Calling it again, as clearing does, just
     * re-registers the same listener.
     */
    private void setupRadioGroup(int statusCode) {

        radioButtonStatusAll.setOnClickListener(this);
        radioButtonStatusDoing.setOnClickListener(this);
        radioButtonStatusFinished.setOnClickListener(this);
        radioButtonStatusCancelled.setOnClickListener(this);

        switch (statusCode) {
            case ORDER_STATUS_ALL:
                radioButtonStatusAll.callOnClick();
                break;
            case ORDER_STATUS_DOING:
                radioButtonStatusDoing.callOnClick();
                break;
            case order_status_finished:
                radioButtonStatusFinished.callOnClick();
                break;
            case order_status_cancelled:
                radioButtonStatusCancelled.callOnClick();
                break;
        }
    }

    @Override
    protected void beginFlow(View view) {

    }

    @Override
    protected void onViewStart() {
        super.onViewStart();
    }

    @Override
    protected void onViewStop() {
        super.onViewStop();
    }

    @Override
    public void onClick(View view) {

        // Unchecking all four first means only the tapped button ends up checked.
        radioButtonStatusAll.setChecked(false);
        radioButtonStatusDoing.setChecked(false);
        radioButtonStatusFinished.setChecked(false);
        radioButtonStatusCancelled.setChecked(false);

        switch (view.getId()) {

            case R.id.radioButtonStatusAll:
                radioButtonStatusAll.setChecked(true);
                statusCode = ORDER_STATUS_ALL;
                break;
            case R.id.radioButtonStatusDoing:
                radioButtonStatusDoing.setChecked(true);
                statusCode = ORDER_STATUS_DOING;
                break;
            case R.id.radioButtonStatusFinished:
                radioButtonStatusFinished.setChecked(true);
                statusCode = order_status_finished;
                break;
            case R.id.radioButtonStatusCancelled:
                radioButtonStatusCancelled.setChecked(true);
                statusCode = order_status_cancelled;
                break;
        }
    }

    /**
     * Resets the three fields and rebuilds the radio state and both pickers from them. Because
     * both dates are now empty, the picker setup also blanks the date labels.
     */
    private void clearFilterData() {
        startDate = "";
        endDate = "";
        statusCode = ORDER_STATUS_ALL;
        setupRadioGroup(statusCode);
        setupStartDatePickerDialog();
        setupEndDatePickerDialog();
    }

    /**
     * Implemented by whoever opens the dialog. It receives the dates as "day-month-year" strings,
     * empty when unset, and the status code held when Apply was tapped.
     */
    public interface FilterApplyCallback {

        void onApplyClicked(String startDate, String endDate, int statusCode);
    }
}
