package com.bellavio.aeon.customer.utils.views;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * Names and places screens.
 */
public final class FragmentUtils {

    private FragmentUtils() {
    }

    /**
     * The name a screen class is tagged and stacked under: its full class name.
     */
    public static String getName(Class<?> className) {
        return className == null ? "" : className.getName();
    }

    /**
     * Puts the fragment into the container in place of what it holds, tagged with its name, without
     * a back-stack entry.
     */
    public static void replaceChild(FragmentManager fragmentManager, int containerId, Fragment fragment) {
        if (fragmentManager == null || fragment == null) return;
        fragmentManager.beginTransaction()
                .replace(containerId, fragment, getName(fragment.getClass()))
                .commitAllowingStateLoss();
    }
}
