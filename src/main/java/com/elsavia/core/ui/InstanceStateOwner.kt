/*
 * Lets components register save and restore listeners with an owner. Helper keeps them in
 * registration order and fans out each call, so the owner must forward its own save and create
 * callbacks to it. Listeners registered after onCreate miss the restore, and a listener registered
 * twice is called twice.
 */
package com.elsavia.core.ui

import android.os.Bundle

interface InstanceStateOwner {

    fun register(listener: Listener)

    interface Listener {

        fun onSaveInstanceState(outbundle: Bundle)
        fun onRestoreInstanceState(args: Bundle?, savedInstanceState: Bundle?)

    }

    class Helper : InstanceStateOwner {

        val listeners: MutableList<Listener> = mutableListOf()

        override fun register(listener: Listener) {
            listeners += listener
        }

        fun onSaveInstanceState(outState: Bundle) {
            listeners.forEach {
                it.onSaveInstanceState(outState)
            }
        }

        fun onCreate(args: Bundle?, savedInstanceState: Bundle?) {
            listeners.forEach {
                it.onRestoreInstanceState(args, savedInstanceState)
            }
        }

    }
}
