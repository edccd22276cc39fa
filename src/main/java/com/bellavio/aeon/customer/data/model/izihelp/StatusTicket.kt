package com.bellavio.aeon.customer.data.model.izihelp

/**
 * States of a support ticket, by the status value the ticket service gives.
 */
enum class StatusTicket(val status: Int) {
    StatusNew(1),
    StatusOpen(2),
    StatusPause(3),
    StatusDone(4),
    StatusClose(5)
}
