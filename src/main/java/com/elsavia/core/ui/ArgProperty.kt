/*
 * Read-only delegate that is filled when onCreate delivers the arguments. A null bundle or a null
 * read result falls back to the default. Reading before onCreate throws.
 */
package com.elsavia.core.ui

import android.os.Bundle
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

internal abstract class ArgProperty<T: Any>(
    val name: String,
    val defaultValue: () -> T
): ReadOnlyProperty<Any, T>, ArgOwner.Listener {

    lateinit var value: T

    constructor(name: String, defaultValue: T): this(name, {defaultValue})

    override fun getValue(thisRef: Any, property: KProperty<*>): T =
        value

    override fun onCreate(args: Bundle?) {
        value = args?.let { read(it) } ?: defaultValue()
    }

    abstract fun read(args: Bundle): T?
}
