package com.bellavio.aeon.customer.utils;

import androidx.core.util.ObjectsCompat;
import androidx.recyclerview.widget.DiffUtil;

import com.bellavio.aeon.customer.data.helpers.network.response.NotificationsResponse.Notification;

import java.util.Collections;
import java.util.List;

/**
 * Diff between two notification lists: rows are the same item when their ids match, and unchanged
 * when title, body, read state and status also match. A null list counts as empty.
 */
public class ChangedList extends DiffUtil.Callback {

    private final List<Notification> oldList;
    private final List<Notification> newList;

    public ChangedList(List<Notification> oldList, List<Notification> newList) {
        this.oldList = oldList == null ? Collections.<Notification>emptyList() : oldList;
        this.newList = newList == null ? Collections.<Notification>emptyList() : newList;
    }

    @Override
    public int getOldListSize() {
        return oldList.size();
    }

    @Override
    public int getNewListSize() {
        return newList.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        return oldList.get(oldItemPosition).id == newList.get(newItemPosition).id;
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        Notification oldItem = oldList.get(oldItemPosition);
        Notification newItem = newList.get(newItemPosition);
        return oldItem.isRead == newItem.isRead
                && oldItem.status == newItem.status
                && ObjectsCompat.equals(oldItem.title, newItem.title)
                && ObjectsCompat.equals(oldItem.body, newItem.body);
    }
}
