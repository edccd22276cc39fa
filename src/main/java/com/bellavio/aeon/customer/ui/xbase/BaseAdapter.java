package com.bellavio.aeon.customer.ui.xbase;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.bellavio.aeon.customer.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Base list adapter. Rows are, in order: a header, the data items, a footer, and one state row
 * (loading, error or empty). A subclass turns a kind of row on by overriding its get...ViewHolder
 * factory; only the item factory is required. The header shows only with data, unless
 * setShowHeaderOnEmpty(true); the footer shows only with data and while setWithFooter allows it.
 * Item holders get the data index, not the adapter position, in bindData.
 */
public abstract class BaseAdapter<VH extends BaseAdapter.BaseItemViewHolder, L extends BaseAdapter.BaseItemListener, T>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int TYPE_ITEM = 0;
    public static final int TYPE_HEADER = -1;
    public static final int TYPE_FOOTER = -2;
    public static final int TYPE_LOADING = -3;
    public static final int TYPE_ERROR = -4;
    public static final int TYPE_EMPTY = -5;

    protected List<T> data = new ArrayList<>();
    public L itemListener;
    protected Context mContext;

    private boolean isLoading;
    private boolean isError;
    private boolean withFooter = true;
    private boolean showHeaderOnEmpty;
    private Boolean hasHeader, hasFooter, hasLoading, hasError, hasEmpty;

    /**
     * Listener of a list's rows. A retry on the error row reaches onRetryClick.
     */
    public interface BaseItemListener {
        default void onRetryClick() {
        }
    }

    //region factories
    protected abstract VH getCustomItemViewHolder(ViewGroup parent);

    protected HeaderViewHolder getHeaderViewHolder(ViewGroup parent) {
        return null;
    }

    protected FooterViewHolder getFooterViewHolder(ViewGroup parent) {
        return null;
    }

    protected LoadingViewHolder getLoadingViewHolder(ViewGroup parent) {
        return null;
    }

    protected ErrorViewHolder getErrorViewHolder(ViewGroup parent) {
        return null;
    }

    protected EmptyViewHolder getEmptyViewHolder(ViewGroup parent) {
        return null;
    }

    protected View createView(ViewGroup parent, int layout) {
        return LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
    }

    /**
     * True when a subclass overrides the factory named method.
     */
    private boolean overrides(String method) {
        for (Class<?> c = getClass(); c != null && c != BaseAdapter.class; c = c.getSuperclass()) {
            try {
                c.getDeclaredMethod(method, ViewGroup.class);
                return true;
            } catch (NoSuchMethodException e) {
                // look in the parent class
            }
        }
        return false;
    }

    private boolean hasHeader() {
        if (hasHeader == null) hasHeader = overrides("getHeaderViewHolder");
        return hasHeader;
    }

    private boolean hasFooter() {
        if (hasFooter == null) hasFooter = overrides("getFooterViewHolder");
        return hasFooter;
    }

    private int stateType() {
        if (hasLoading == null) {
            hasLoading = overrides("getLoadingViewHolder");
            hasError = overrides("getErrorViewHolder");
            hasEmpty = overrides("getEmptyViewHolder");
        }
        if (isLoading) {
            return hasLoading ? TYPE_LOADING : TYPE_ITEM;
        }
        if (isError) {
            return hasError ? TYPE_ERROR : TYPE_ITEM;
        }
        return data.isEmpty() && hasEmpty ? TYPE_EMPTY : TYPE_ITEM;
    }
    //endregion

    //region rows
    protected int getHeaderCount() {
        return hasHeader() && (!data.isEmpty() || showHeaderOnEmpty) ? 1 : 0;
    }

    private int getFooterCount() {
        return hasFooter() && withFooter && !data.isEmpty() ? 1 : 0;
    }

    @Override
    public int getItemCount() {
        return getHeaderCount() + data.size() + getFooterCount() + (stateType() != TYPE_ITEM ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        int header = getHeaderCount();
        if (position < header) {
            return TYPE_HEADER;
        }
        if (position < header + data.size()) {
            return TYPE_ITEM;
        }
        if (position < header + data.size() + getFooterCount()) {
            return TYPE_FOOTER;
        }
        return stateType();
    }

    public boolean isPositionFooter(int position) {
        return position >= 0 && position < getItemCount() && getItemViewType(position) == TYPE_FOOTER;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_HEADER:
                return getHeaderViewHolder(parent);
            case TYPE_FOOTER:
                return getFooterViewHolder(parent);
            case TYPE_LOADING:
                return getLoadingViewHolder(parent);
            case TYPE_ERROR:
                return getErrorViewHolder(parent);
            case TYPE_EMPTY:
                return getEmptyViewHolder(parent);
            default:
                return getCustomItemViewHolder(parent);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (!(holder instanceof BaseItemViewHolder)) {
            return;
        }
        BaseItemViewHolder baseHolder = (BaseItemViewHolder) holder;
        int index = getItemViewType(position) == TYPE_ITEM ? position - getHeaderCount() : position;
        baseHolder.headerCount = getHeaderCount();
        baseHolder.position = index;
        baseHolder.bindData(index);
    }
    //endregion

    //region data
    public List<T> getData() {
        return data;
    }

    /**
     * Replaces the list; loading and error end.
     */
    public void setData(List<T> newData) {
        data = newData == null ? new ArrayList<>() : new ArrayList<>(newData);
        isLoading = false;
        isError = false;
        notifyDataSetChanged();
    }

    /**
     * Appends to the list; loading and error end.
     */
    public void addData(List<T> moreData) {
        if (moreData != null) {
            data.addAll(moreData);
        }
        isLoading = false;
        isError = false;
        notifyDataSetChanged();
    }

    public void clearData() {
        data.clear();
        notifyDataSetChanged();
    }

    /**
     * Shows the loading row; page is the page being fetched, 0 for the first.
     */
    public void loadingOn(int page) {
        isLoading = true;
        isError = false;
        notifyDataSetChanged();
    }

    /**
     * Hides the loading row; isError shows the error row in its place.
     */
    public void loadingOff(boolean isError) {
        isLoading = false;
        this.isError = isError;
        notifyDataSetChanged();
    }

    public void setError(boolean isError) {
        this.isError = isError;
        notifyDataSetChanged();
    }

    public void setItemListener(L itemListener) {
        this.itemListener = itemListener;
    }

    public void setmContext(Context context) {
        this.mContext = context;
    }

    public Context getmContext() {
        return mContext;
    }

    public void setWithFooter(boolean withFooter) {
        this.withFooter = withFooter;
        notifyDataSetChanged();
    }

    public void setShowHeaderOnEmpty(boolean showHeaderOnEmpty) {
        this.showHeaderOnEmpty = showHeaderOnEmpty;
        notifyDataSetChanged();
    }
    //endregion

    //region holders
    /**
     * A row. Views are bound with ButterKnife, then setupView runs once; bindData runs on every
     * bind with the row's index, which is kept in position.
     */
    public static class BaseItemViewHolder extends RecyclerView.ViewHolder {
        protected int position;
        private int headerCount;

        public BaseItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            setupView();
        }

        protected void setupView() {
        }

        protected void bindData(int position) {
            this.position = position;
        }

        /**
         * The data index of this row now.
         */
        protected int currentDataPosition() {
            return getAdapterPosition() - headerCount;
        }
    }

    public class HeaderViewHolder extends BaseItemViewHolder {
        public HeaderViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * A footer; with onClick, tapping it runs onClick.
     */
    public class FooterViewHolder extends BaseItemViewHolder {
        public FooterViewHolder(View itemView) {
            super(itemView);
        }

        public FooterViewHolder(View itemView, View.OnClickListener onClick) {
            super(itemView);
            itemView.setOnClickListener(onClick);
        }
    }

    public class LoadingViewHolder extends BaseItemViewHolder {
        public LoadingViewHolder(View itemView) {
            super(itemView);
        }
    }

    public class EmptyViewHolder extends BaseItemViewHolder {
        public EmptyViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * The retry button (buttonRetry), when the layout has one, asks the listener to retry.
     */
    public class ErrorViewHolder extends BaseItemViewHolder {
        public ErrorViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void setupView() {
            View retry = itemView.findViewById(R.id.buttonRetry);
            if (retry != null) {
                retry.setOnClickListener(v -> {
                    if (itemListener != null) {
                        itemListener.onRetryClick();
                    }
                });
            }
        }
    }
    //endregion
}
