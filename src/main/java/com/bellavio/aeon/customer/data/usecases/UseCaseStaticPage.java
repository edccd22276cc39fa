/*
 * Loads all static pages as one list and delivers it through a single callback.
 */
package com.bellavio.aeon.customer.data.usecases;

import com.bellavio.aeon.customer.data.DataCallBack;
import com.bellavio.aeon.customer.data.helpers.network.response.staticpage.StaticPageResponse;

import java.util.List;

public interface UseCaseStaticPage extends BaseUseCase {
    void getListStaticPages(DataCallBack<List<StaticPageResponse>> callBack);
}
