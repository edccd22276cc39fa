/*
 * Serializable value that holds a country's ISO code, its dialing code and a selection flag. The
 * flag is kept apart from both codes and starts false, so a picker can mark one entry without
 * changing its codes.
 */
package com.bellavio.aeon.customer.ui.address.model;

import java.io.Serializable;

public class Country implements Serializable {
    private String isoCode;
    private String dialingCode;
    private boolean isChosen;

    public Country() {
    }

    public Country(String isoCode, String dialingCode) {
        this.isoCode = isoCode;
        this.dialingCode = dialingCode;
    }

    public boolean isChosen() {
        return isChosen;
    }

    public void setChosen(boolean chosen) {
        isChosen = chosen;
    }

    public String getIsoCode() {
        return isoCode;
    }

    public void setIsoCode(String isoCode) {
        this.isoCode = isoCode;
    }

    /**
     * Returns the same isoCode field as getIsoCode; there is no separate register code.
     */
    public String getRegisterIsoCode() {
        return isoCode;
    }

    public String getDialingCode() {
        return dialingCode;
    }

    public void setDialingCode(String dialingCode) {
        this.dialingCode = dialingCode;
    }
}
