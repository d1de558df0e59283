/*
 * Lets components register to save and restore state through Bundles. Helper keeps listeners in
 * registration order and, when its owner calls onCreate or onSaveInstanceState, passes the bundles
 * to each one.
 */
package com.elsavia.catalog.ui

import android.os.Bundle

interface InstanceStateOwner {

	interface Listener {
		fun onSaveInstanceState(outbundle: Bundle)
		fun onRestoreInstanceState(args: Bundle?, savedInstanceState: Bundle?)
	}

	fun register(listener: Listener)

	class Helper : InstanceStateOwner {

		private val listeners = mutableListOf<Listener>()
		override fun register(listener: Listener) {
			// Duplicates are not checked, so a listener registered twice is called twice.
			listeners.add(listener)
		}

		fun getListeners(): List<Listener> = listeners

		fun onCreate(args: Bundle?, savedInstanceState: Bundle?) {
			listeners.forEach { it.onRestoreInstanceState(args, savedInstanceState) }
		}

		fun onSaveInstanceState(outState: Bundle) {
			listeners.forEach { it.onSaveInstanceState(outState) }
		}
	}
}
