package com.bellavio.aeon.customer.ui.home.bus.model;

/**
 * One box of a TimeBoxView: a departure time (or an alarm text with its minutes in timeNumber),
 * with the flags that colour it.
 */
public class TimeBox {
    private String time;
    private int timeNumber;
    private int passTime;
    private int active;
    private int exist;
    private boolean isSelected;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getTimeNumber() {
        return timeNumber;
    }

    public void setTimeNumber(int timeNumber) {
        this.timeNumber = timeNumber;
    }

    public int getPassTime() {
        return passTime;
    }

    public void setPassTime(int passTime) {
        this.passTime = passTime;
    }

    public int getActive() {
        return active;
    }

    public void setActive(int active) {
        this.active = active;
    }

    public void setExist(int exist) {
        this.exist = exist;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
