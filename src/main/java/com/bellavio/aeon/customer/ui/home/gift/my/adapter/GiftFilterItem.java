package com.bellavio.aeon.customer.ui.home.gift.my.adapter;

import java.io.Serializable;

/**
 * One option of the my-gifts filters. Status options and category options share this type; the
 * status flag tells them apart, and the id is the option's index in its string array.
 */
public class GiftFilterItem implements Serializable {
    private int id;
    private String name;
    private boolean isStatus;
    private boolean isSelected;

    public GiftFilterItem(int id, String name, boolean isStatus) {
        this.id = id;
        this.name = name;
        this.isStatus = isStatus;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isStatus() {
        return isStatus;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
