package com.bellavio.aeon.customer.ui.home.bus.model;

/**
 * A ready-made review sentence the rider can tick. Checked texts are put in front of the review
 * note.
 */
public class ModelTemplateRatingBus {
    private boolean isChecked;
    public String text;
    private int id;

    public ModelTemplateRatingBus(boolean isChecked, String text, int id) {
        this.isChecked = isChecked;
        this.text = text;
        this.id = id;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public int getId() {
        return id;
    }
}
