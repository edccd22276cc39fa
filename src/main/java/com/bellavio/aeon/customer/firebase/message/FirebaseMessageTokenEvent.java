/*
 * Carries a single token string in a public mutable field.
 */
package com.bellavio.aeon.customer.firebase.message;

public class FirebaseMessageTokenEvent {
    public String token;

    public FirebaseMessageTokenEvent(String token) {
        this.token = token;
    }
}
