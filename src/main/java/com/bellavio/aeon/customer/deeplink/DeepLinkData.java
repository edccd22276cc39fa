/*
 * Serializable holder for a token and an email, so instances can be put into an Intent or Bundle.
 */
package com.bellavio.aeon.customer.deeplink;

import java.io.Serializable;

public class DeepLinkData implements Serializable {
    public String token;
    public String email;

    public DeepLinkData(String token, String email) {
        this.token = token;
        this.email = email;
    }
}
