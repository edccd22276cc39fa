package com.bellavio.aeon.customer.data.helpers.network.response.incentive;

import java.util.ArrayList;
import java.util.List;

/**
 * Prepares the home shortcuts for display.
 */
public class IncentiveUitls {

    /**
     * Placeholder in a shortcut url that stands for the member's code.
     */
    public static final String USER_CODE_PLACEHOLDER = "{code}";

    /**
     * Copies of the shortcuts whose url has the placeholder replaced by the member's code; the
     * given list is left as it is.
     */
    public static List<IncentiveResponse> getListIncentiveWithCorrectURL(List<IncentiveResponse> list, String userCode) {
        List<IncentiveResponse> result = new ArrayList<>();
        if (list == null) return result;
        for (IncentiveResponse item : list) {
            IncentiveResponse copy = new IncentiveResponse();
            copy.type = item.type;
            copy.name = item.name;
            copy.icon = item.icon;
            copy.url = item.url == null ? null : item.url.replace(USER_CODE_PLACEHOLDER, userCode == null ? "" : userCode);
            result.add(copy);
        }
        return result;
    }
}
