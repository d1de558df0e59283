package com.elsavia.data.db

import com.google.firebase.database.DatabaseReference
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**Read only database value usable as property delegate*/
class RealtimeDBReadOnlyProperty<V>(
    val valueType: Class<V>,
    val ref: DatabaseReference,
    val defaultValueProvider: (()->V)? = null
) : ReadOnlyProperty<Any, V> {

    /**
     * A non-null default is wrapped as a constant provider; null means no provider.
     */
    constructor(valueType: Class<V>, ref: DatabaseReference, defaultValue: V? = null) : this(valueType, ref, defaultValueProvider = defaultValue?.let { { it } })

    /**
     * Stays null until the first snapshot, so early reads return the default.
     */
    private var value : V? = null

    init {
        // Registered at construction and kept for the delegate's lifetime.
        ref.listen {
            value = it?.getValueOrNull(valueType)
        }
    }

    /**Falls back to the default value provider, or null when there is none*/
    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Any, property: KProperty<*>) = (value ?: defaultValueProvider?.invoke()) as V
}
