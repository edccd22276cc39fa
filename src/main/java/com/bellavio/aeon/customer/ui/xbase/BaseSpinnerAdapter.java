package com.bellavio.aeon.customer.ui.xbase;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Base spinner adapter. While the hint is shown, row 0 is the hint (from provideHintResource) and
 * row i is data item i - 1; getHintCount() gives that offset. Items use provideItemViewResource in
 * the closed spinner and provideItemDropDownViewResource in the open list.
 */
public abstract class BaseSpinnerAdapter<T, VH extends BaseSpinnerAdapter.BaseViewHolder, HH extends BaseSpinnerAdapter.BaseHintHolder>
        extends android.widget.BaseAdapter {

    protected final Context context;
    private List<T> data = new ArrayList<>();
    private boolean showHint;

    public BaseSpinnerAdapter(Context context, boolean showHint) {
        this.context = context;
        this.showHint = showHint;
    }

    /**
     * Binds one item row; position is the item's index in the data.
     */
    public abstract static class BaseViewHolder {
        public abstract void bindViews(View view);

        public abstract void bindData(Object data, int position);
    }

    /**
     * Binds the hint row.
     */
    public abstract static class BaseHintHolder {
        public abstract void bindViews(View view);
    }

    protected abstract VH provideViewHolder();

    protected abstract HH provideHintHolder();

    protected abstract int provideItemViewResource();

    protected abstract int provideItemDropDownViewResource();

    protected int provideHintResource() {
        return provideItemViewResource();
    }

    public List<T> getData() {
        return data;
    }

    public void setData(List<T> data) {
        this.data = data == null ? new ArrayList<>() : new ArrayList<>(data);
        notifyDataSetChanged();
    }

    public boolean isShowHint() {
        return showHint;
    }

    public void setShowHint(boolean showHint) {
        this.showHint = showHint;
        notifyDataSetChanged();
    }

    public int getHintCount() {
        return showHint ? 1 : 0;
    }

    @Override
    public int getCount() {
        return data.size() + getHintCount();
    }

    /**
     * The data item of a row, or null for the hint row.
     */
    @Override
    public T getItem(int position) {
        int index = position - getHintCount();
        return index >= 0 && index < data.size() ? data.get(index) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return createRow(position, parent, provideItemViewResource());
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return createRow(position, parent, provideItemDropDownViewResource());
    }

    private View createRow(int position, ViewGroup parent, int itemResource) {
        LayoutInflater inflater = LayoutInflater.from(context);
        if (position < getHintCount()) {
            View view = inflater.inflate(provideHintResource(), parent, false);
            provideHintHolder().bindViews(view);
            return view;
        }
        View view = inflater.inflate(itemResource, parent, false);
        VH holder = provideViewHolder();
        holder.bindViews(view);
        holder.bindData(getItem(position), position - getHintCount());
        return view;
    }
}
