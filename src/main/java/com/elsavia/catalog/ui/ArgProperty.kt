/*
 * Read-only delegated property filled from fragment arguments when an ArgOwner calls onCreate;
 * value is lateinit, so reading before that throws.
 */
package com.elsavia.catalog.ui

import android.os.Bundle
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

internal abstract class ArgProperty<T : Any>(
        val name: String,
        val defaultValue : ()->T)
        : ReadOnlyProperty<Any, T>,
        ArgOwner.Listener {
    constructor(name: String, defaultValue : T) : this(name, {defaultValue})

    abstract fun read(args: Bundle): T?

    lateinit var value: T

    override fun onCreate(args: Bundle?) {
        // Null args and a null read both give defaultValue().
        value = args?.let(::read) ?: defaultValue()
    }

    override fun getValue(thisRef: Any, property: KProperty<*>): T {
        return value
    }
}
