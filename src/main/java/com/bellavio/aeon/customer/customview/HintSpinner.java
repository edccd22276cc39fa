package com.bellavio.aeon.customer.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.SpinnerAdapter;

import androidx.appcompat.widget.AppCompatSpinner;

import com.bellavio.aeon.customer.ui.xbase.BaseSpinnerAdapter;

/**
 * Spinner whose first row may be a hint ("choose a store"). Its listener gets the index of the
 * chosen data item, without the hint row; choosing the hint tells nothing. A listener set with
 * setOnItemSelectedListener instead gets the raw rows.
 */
public class HintSpinner extends AppCompatSpinner {

    public interface ItemSelectListener {
        void onItemSelect(int position);
    }

    private ItemSelectListener itemSelectListener;

    public HintSpinner(Context context) {
        super(context);
    }

    public HintSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HintSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setItemSelectListener(ItemSelectListener listener) {
        this.itemSelectListener = listener;
        setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                int index = position - getHintCount();
                if (index >= 0 && itemSelectListener != null) itemSelectListener.onItemSelect(index);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Rows before the first data item: 1 while the adapter shows a hint, else 0.
     */
    protected int getHintCount() {
        SpinnerAdapter adapter = getAdapter();
        return adapter instanceof BaseSpinnerAdapter ? ((BaseSpinnerAdapter<?, ?, ?>) adapter).getHintCount() : 0;
    }
}
