/*
 * Wraps a list of languages in a public field, null after the no-argument constructor.
 */
package com.bellavio.aeon.customer.data.model;

import com.bellavio.aeon.customer.data.helpers.network.response.resource.Language;

import java.util.List;

public class ListLanguageCache {
	
	public List<Language> languages;
	
	public ListLanguageCache() {
		
	}
	
	public ListLanguageCache(List<Language> languages) {
		this.languages = languages;
	}
}
