package com.bellavio.aeon.customer.ui.other.model;

/**
 * One customer service entry read by Gson from the bundled customer_service_demo.json. Nothing
 * reads its fields yet.
 */
public class ModelCustomerService {
}
