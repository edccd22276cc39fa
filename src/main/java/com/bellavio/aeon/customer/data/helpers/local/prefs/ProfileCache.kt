/*
 * Holds one process-wide ProfileResponse in memory, reached through getInstance, whose
 * double-checked locking on a volatile field makes concurrent first calls create a single
 * instance.
 */
package com.bellavio.aeon.customer.data.helpers.local.prefs

import com.bellavio.aeon.customer.data.helpers.network.response.profile.ProfileResponse

class ProfileCache {
    var profile: ProfileResponse? = null

    fun clearCache() {
    }

    companion object {
        @Volatile
        private var instance: ProfileCache? = null

        fun getInstance(): ProfileCache =
            instance ?: synchronized(this) {
                instance ?: ProfileCache().also { instance = it }
            }
    }

}
