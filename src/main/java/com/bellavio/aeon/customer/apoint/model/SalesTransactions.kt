package com.bellavio.aeon.customer.apoint.model

/**
 * Event posted when a notification opens the sales history, so an open history screen reloads.
 */
class SalesTransactions
