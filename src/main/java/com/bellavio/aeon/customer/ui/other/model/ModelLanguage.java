/*
 * Plain holder for one language entry: a title, a language code and a flag drawable resource id,
 * which defaults to 0.
 */
package com.bellavio.aeon.customer.ui.other.model;

public class ModelLanguage {
    public String title;
    public String langCode;
    public int flagResource;

    public ModelLanguage() {
        flagResource = 0;
    }

    public ModelLanguage(String title, String langCode, int flagResource) {
        this.title = title;
        this.langCode = langCode;
        this.flagResource = flagResource;
    }
}
