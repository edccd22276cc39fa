/*
 * Holds a ticket's timing values for Gson. Each field is nullable, so a missing JSON key leaves it
 * null.
 */
package com.tv.core.domain.model.izihelp

import com.google.gson.annotations.SerializedName

/**
 * Because isOverdue is typed Any, Gson keeps whatever JSON type arrives for it.
 */
data class Deadline (

    @SerializedName("first_reply_time"   ) var firstReplyTime   : Long?  = null,
    @SerializedName("next_reply_time"    ) var nextReplyTime    : Long?  = null,
    @SerializedName("agent_working_time" ) var agentWorkingTime : Long?  = null,
    @SerializedName("is_overdue"         ) var isOverdue        : Any?  = null

)
