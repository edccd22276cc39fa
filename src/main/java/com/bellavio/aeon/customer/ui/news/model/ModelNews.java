/*
 * Plain holder for one news item's four public text fields.
 */
package com.bellavio.aeon.customer.ui.news.model;

public class ModelNews {
	
	public String date;
	
	public String title;
	
	public String author;
	
	public String description;
	
	
}
