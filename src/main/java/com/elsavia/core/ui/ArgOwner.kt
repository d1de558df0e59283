/*
 * Lets listeners register to receive the creation arguments. Helper stores them in order and
 * forwards each onCreate call to all of them.
 */
package com.elsavia.core.ui

import android.os.Bundle

interface ArgOwner {
    fun register(listener: Listener)

    interface Listener {
        fun onCreate(args: Bundle?)
    }

    class Helper: ArgOwner {
        private val listeners = mutableListOf<Listener>()

        override fun register(listener: Listener) {
            listeners += listener
        }

        fun onCreate(args: Bundle?) {
            listeners.forEach { it.onCreate(args)}
        }
    }

}
