package com.elsavia.catalog.utils

import kotlin.reflect.KMutableProperty0

/**
 * Sets the property to [value] while [block] runs, then restores its previous value,
 * even if [block] throws.
 *
 * @param value: Boolean
 * @param block: Function0<Unit>
 * @return the property's value before the call
 */
inline fun KMutableProperty0<Boolean>.use(value: Boolean = true, block: () -> Unit): Boolean =
    get().let { result ->
        set(value)
        try {
            block()
        } finally {
            set(result)
        }
        // Returns the value read before set(value), not whatever block left in the property.
        result
    }
