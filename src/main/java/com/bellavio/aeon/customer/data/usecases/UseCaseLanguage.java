/*
 * Declares one call that delivers the list of Language entries to a DataCallBack rather than
 * returning it.
 */
package com.bellavio.aeon.customer.data.usecases;

import com.bellavio.aeon.customer.data.DataCallBack;
import com.bellavio.aeon.customer.data.helpers.network.response.resource.Language;

import java.util.List;

public interface UseCaseLanguage extends BaseUseCase {
    void getLanguageList(DataCallBack<List<Language>> dataCallBack);
}
