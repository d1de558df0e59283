/*
 * Lets delegated properties register for the args Bundle; Helper keeps them in registration order
 * and forwards onCreate to each.
 */
package com.elsavia.catalog.ui

import android.os.Bundle

interface ArgOwner {

    fun register(listener: Listener)

    interface Listener {
        fun onCreate(args : Bundle?)
    }

    class Helper : ArgOwner {
        val listeners = mutableListOf<Listener>()
        fun onCreate(args : Bundle?) = listeners.forEach {it.onCreate(args)}
        override fun register(listener: Listener) { listeners.add(listener) }
    }
}
