package com.bellavio.aeon.customer.apoint.presentation.common

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat

/**
 * App resources for code that has no context at hand. ContainerActivity sets it up at start.
 */
object AppResource {

    private lateinit var context: Context

    fun init(context: Context) {
        this.context = context.applicationContext ?: context
    }

    fun getColor(id: Int): Int = ContextCompat.getColor(context, id)

    fun getString(id: Int): String = context.getString(id)

    fun getViewInflater(layout: Int, root: ViewGroup?): View =
        LayoutInflater.from(context).inflate(layout, root)
}
