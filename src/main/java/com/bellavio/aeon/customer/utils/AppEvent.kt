package com.bellavio.aeon.customer.utils

/**
 * Flags shared by the main screen and the screens that open over it, deciding whether the survey
 * dialog may show: it waits while the highlighted-event popup or the ID (CMND) reminder is active,
 * and stays hidden once the user has closed it.
 */
object AppEvent {
    var isActiveEventPopUP: Boolean = false
    var isActiveEventCMND: Boolean = false
    var isCloseSurvey: Boolean = false
}
