package com.elsavia.catalog.ui

import android.os.Bundle
import androidx.fragment.app.Fragment

/**
 * Add or remove an int argument of the Fragment [T]
 */
fun <T : Fragment> T.putArgInt(key: String, value: Int?) {
    if (value == null) {
        arguments?.remove(key)
    } else {
        // Reuses the existing Bundle when there is one, so the other arguments survive.
        arguments = (arguments ?: Bundle()).apply { putInt(key, value) }
    }
}

/**
 * Set up a Fragment's arguments via the provided configuration function.
 *
 * The configuration only runs when the Fragment has no arguments yet.
 */
fun <T : Fragment> T.withArguments(config: Bundle.() -> Unit): T {
    arguments = (arguments ?: Bundle().apply(config))
    return this
}
