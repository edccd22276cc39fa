/*
 * Shared operations that the other use case interfaces here extend: saving the cart badge count,
 * fetching the profile, restarting and reading the current language.
 */
package com.bellavio.aeon.customer.data.usecases;

import com.bellavio.aeon.customer.data.DataCallBack;
import com.bellavio.aeon.customer.data.helpers.local.prefs.PrefsCallBack;
import com.bellavio.aeon.customer.data.helpers.network.response.profile.ProfileResponse;

public interface BaseUseCase {
    void saveCartBadge(int cartBadge, PrefsCallBack<Integer> callback);

    void getProfile(Boolean isAddToDb, DataCallBack<ProfileResponse> callback);

    void restart();

    String getLanguage();
}
