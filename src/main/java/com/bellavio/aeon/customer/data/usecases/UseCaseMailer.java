/*
 * Declares one call that fetches mailer data and hands the MailerResponse to the callback.
 */
package com.bellavio.aeon.customer.data.usecases;

import com.bellavio.aeon.customer.data.DataCallBack;
import com.bellavio.aeon.customer.data.helpers.network.response.mailer.MailerResponse;

public interface UseCaseMailer extends BaseUseCase {
    void getMailer(DataCallBack<MailerResponse> dataCallBack);
}
