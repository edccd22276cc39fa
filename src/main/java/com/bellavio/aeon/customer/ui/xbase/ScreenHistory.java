package com.bellavio.aeon.customer.ui.xbase;

import java.util.ArrayList;
import java.util.List;

/**
 * The stack of screens shown in the single activity, oldest first, with each screen's status bar
 * style. BaseActivity pushes and pops entries as it navigates; screens record their style, and a
 * screen that stops restores the style of the screen below it.
 */
public class ScreenHistory {

    /**
     * What a screen tells the history about itself.
     */
    public interface Info {
        String getScreenName();

        boolean isStatusBarLight();
    }

    /**
     * One entry: the screen's name (its fragment tag) and whether its status bar content is white.
     */
    public static class History {
        public final String screenName;
        public boolean statusBarLight;

        public History(String screenName, boolean statusBarLight) {
            this.screenName = screenName;
            this.statusBarLight = statusBarLight;
        }
    }

    private static final List<History> histories = new ArrayList<>();

    private ScreenHistory() {
    }

    /**
     * Pushes a new screen on top.
     */
    public static synchronized void addHistory(String screenName) {
        histories.add(new History(screenName, false));
    }

    /**
     * A new screen flow: the history holds only this screen.
     */
    public static synchronized void newHistory(String screenName) {
        histories.clear();
        addHistory(screenName);
    }

    /**
     * Drops the top screen, after a back move.
     */
    public static synchronized void removeLast() {
        if (!histories.isEmpty()) {
            histories.remove(histories.size() - 1);
        }
    }

    /**
     * Drops every screen above the newest entry named screenName. Nothing changes when no entry
     * has that name.
     */
    public static synchronized void backTo(String screenName) {
        for (int i = histories.size() - 1; i >= 0; i--) {
            if (histories.get(i).screenName.equals(screenName)) {
                while (histories.size() > i + 1) {
                    histories.remove(histories.size() - 1);
                }
                return;
            }
        }
    }

    /**
     * Stores the screen's status bar style in its newest entry.
     */
    public static synchronized void updateHistory(Info info) {
        String name = info.getScreenName();
        for (int i = histories.size() - 1; i >= 0; i--) {
            if (histories.get(i).screenName.equals(name)) {
                histories.get(i).statusBarLight = info.isStatusBarLight();
                return;
            }
        }
    }

    /**
     * The entry just below the top one, or null when fewer than two screens are stacked.
     */
    public static synchronized History getPreviousScreen() {
        if (histories.size() < 2) {
            return null;
        }
        return histories.get(histories.size() - 2);
    }

    public static synchronized int size() {
        return histories.size();
    }
}
