/*
 * Gson model of one language's resource bundle: a list of key/value items tagged with a language
 * code, plus a display name and icon. ResourceUtils filters lists of these by lang and turns them
 * into string lookups or Language entries.
 */
package com.bellavio.aeon.customer.data.helpers.network.response.resource;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResourceResponse {

    @SerializedName("resources")
    private List<ResourcesItem> resources;

    @SerializedName("lang")
    private String lang;

    @SerializedName("name")
    public String name;

    @SerializedName("icon")
    public String icon;

    public List<ResourcesItem> getResources() {
        return resources;
    }

    public void setResources(List<ResourcesItem> resources) {
        this.resources = resources;
    }

    public String getLang() {
        return lang;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    @Override
    public String toString() {
        return "ResourceResponse{" +
                        "resources = '" + resources + '\'' +
                        ",lang = '" + lang + '\'' +
                        "}";
    }

    /**
     * Builds a new Language from name, lang and icon on every call, so fields absent from the JSON
     * come through as null.
     */
    public Language getLanguage() {
        return new Language(name, lang, icon);
    }
}
