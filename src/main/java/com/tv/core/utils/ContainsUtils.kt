package com.tv.core.utils

import com.bellavio.aeon.customer.AppConfigs

/**
 * Settings of the points and tickets back end reached through Api.
 */
object ContainsUtils {

    /**
     * Base url of the back end; Api's paths start at its root ("/api/...").
     */
    @JvmField
    val HOST: String = AppConfigs.host("https://membersapp.example/")

    /**
     * Connect, read and write time-out of the client, in seconds.
     */
    const val TIME_OUT = 30
}
