package com.bellavio.aeon.customer.ui.other.izhelp

import com.tv.core.domain.model.izihelp.AddressTicketResponse

/**
 * Holds the current address ticket response shared between screens.
 */
object TicketCache {
    /**
     * One value for the whole process, shared by every screen. It starts as a default response
     * rather than null.
     */
    var addressTicket: AddressTicketResponse = AddressTicketResponse()
}
