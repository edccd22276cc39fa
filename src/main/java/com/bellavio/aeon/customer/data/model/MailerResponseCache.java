/*
 * Pairs a mailer response with the time it was saved; the no-argument constructor leaves the
 * response null and savedTime zero.
 */
package com.bellavio.aeon.customer.data.model;

import com.bellavio.aeon.customer.data.helpers.network.response.mailer.MailerResponse;

public class MailerResponseCache {

    public MailerResponse mailerResponse;
    public long savedTime;

    public MailerResponseCache() {

    }


    public MailerResponseCache(MailerResponse mailerResponse, long savedDate) {
        this.mailerResponse = mailerResponse;
        this.savedTime = savedDate;


    }
}
