/*
 * Static and instance helpers that turn a list of ResourceResponse bundles into string lookups for
 * one language, or into one Language entry per bundle. Items from each bundle whose lang matches
 * case-insensitively are merged in list order, then keyed by their trimmed key, so a later item
 * with the same key replaces an earlier one.
 */
package com.bellavio.aeon.customer.data.helpers.network.response.resource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class ResourceUtils {

    public static final Locale LOCALE_VIETNAM = new Locale("vi", "VN");
    public static final Locale LOCALE_US = new Locale("en", "US");

    /**
     * Stores each value twice, under the lowercased key and the exact trimmed key, so lookups work
     * either way: item key ' Title ' maps both 'title' and 'Title' to the trimmed value. A bundle
     * whose lang is null throws here.
     */
    public static Map<String, String> getResourceByLanguage(String language, List<ResourceResponse> listResource) {
        List<ResourcesItem> resourcesItemsList = new ArrayList<>();
        Map<String, String> resources = new HashMap<>();
        for (ResourceResponse resource : listResource) {
            if (resource.getLang().equalsIgnoreCase(language)) {
                resourcesItemsList.addAll(resource.getResources());
            }
        }

        for (ResourcesItem item : resourcesItemsList) {
            resources.put(item.getKey().trim().toLowerCase(), item.getValue().trim());
            resources.put(item.getKey().trim(), item.getValue().trim());
        }

        return resources;
    }

    public static List<Language> getLanguageList(List<ResourceResponse> resourceResponses) {
        List<Language> languages = new ArrayList<>();
        for (ResourceResponse resourceResponse : resourceResponses) {
            languages.add(resourceResponse.getLanguage());
        }
        return languages;
    }

    /**
     * Uses the same language filter as getResourceByLanguage but stores only the lowercased key,
     * so callers must lowercase the key they look up.
     */
    public Map<String, CharSequence> getStrings(Locale locale, String language, List<ResourceResponse> listResource) {
        List<ResourcesItem> resourcesItemsList = new ArrayList<>();
        Map<String, CharSequence> resources = new HashMap<>();
        for (ResourceResponse resource : listResource) {
            if (resource.getLang().equalsIgnoreCase(language)) {
                resourcesItemsList.addAll(resource.getResources());
            }
        }

        for (ResourcesItem item : resourcesItemsList) {
            resources.put(item.getKey().trim().toLowerCase(), item.getValue().trim());
        }
        return resources;
    }
}
