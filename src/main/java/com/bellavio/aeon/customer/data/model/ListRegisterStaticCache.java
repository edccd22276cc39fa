/*
 * Wraps a list of static page responses in a public field, null after the no-argument constructor.
 */
package com.bellavio.aeon.customer.data.model;

import com.bellavio.aeon.customer.data.helpers.network.response.staticpage.StaticPageResponse;

import java.util.List;

public class ListRegisterStaticCache {

    public List<StaticPageResponse> staticPages;

    public ListRegisterStaticCache(List<StaticPageResponse> staticPages) {
        this.staticPages = staticPages;
    }

    public ListRegisterStaticCache() {

    }
}
