package com.bellavio.aeon.customer.ui.model;

/**
 * A mall as the mailer's mall spinner shows it.
 */
public class ModelMall {
    public String name;
}
