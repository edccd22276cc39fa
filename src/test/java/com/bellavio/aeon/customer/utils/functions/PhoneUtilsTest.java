package com.bellavio.aeon.customer.utils.functions;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * The account screens send what the member typed in its SMS form and show the stored number in
 * its local form; one must turn back into the other.
 */
public class PhoneUtilsTest {

    @Test
    public void typedNumberIsSentInternationalAndShownLocal() {
        String sms = PhoneUtils.getSmsNumber(" 0901 234 567 ");
        assertEquals("+84901234567", sms);
        assertEquals("0901234567", PhoneUtils.getPhoneNumber(sms));
        // a number typed with the country code without "+" reaches the server the same way
        assertEquals(sms, PhoneUtils.getSmsNumber("84901234567"));
        // the shown form sent again gives the same request
        assertEquals(sms, PhoneUtils.getSmsNumber(PhoneUtils.getPhoneNumber(sms)));
    }
}
