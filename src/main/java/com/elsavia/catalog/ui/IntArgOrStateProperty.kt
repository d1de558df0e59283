/*
 * Int versions of the argument-or-state properties, each reading an Int from a Bundle under the
 * given name and writing it under the state key.
 */
package com.elsavia.catalog.ui

import android.os.Bundle

class IntArgOrStateProperty(arg: String?, state: String, defaultValue: Int) : ArgOrStateProperty<Int>(arg, state, defaultValue) {
	override fun read(bundle: Bundle, name: String): Int {
		// A missing key yields defaultValue() instead of Bundle's 0.
		return bundle.getInt(name, defaultValue())
	}

	override fun write(bundle: Bundle, value: Int) {
		// Always written under state, whatever name read was given.
		bundle.putInt(state, value)
	}

	class Nullable(arg: String?, state: String, defaultValue: Int?) :
		NullableArgOrStateProperty<Int>(arg, state, defaultValue) {
		override fun read(bundle: Bundle, name: String): Int {
			// getInt without a default returns 0 for a missing key, not null.
			return bundle.getInt(name)
		}

		override fun write(bundle: Bundle, value: Int) {
			bundle.putInt(state, value)
		}
	}

	class Mandatory(arg: String?, state: String) : MandatoryArgOrStateProperty<Int>(arg, state) {
		override fun read(bundle: Bundle, name: String): Int {
			// A missing key likewise reads as 0 here.
			return bundle.getInt(name)
		}

		override fun write(bundle: Bundle, value: Int) {
			bundle.putInt(state, value)
		}
	}
}
