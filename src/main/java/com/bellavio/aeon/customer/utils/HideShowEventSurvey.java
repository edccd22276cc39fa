package com.bellavio.aeon.customer.utils;

/**
 * Sticky event telling the main screen to show (true) or hide (false) the survey dialog.
 */
public class HideShowEventSurvey {
    private final boolean show;

    public HideShowEventSurvey(boolean show) {
        this.show = show;
    }

    public boolean getShow() {
        return show;
    }
}
