/*
 * Property delegate whose value comes first from saved state, then from an argument bundle, then
 * from a default, and is written back to saved state under the state key. Subclasses supply typed
 * read and write. The value must be restored before it is read or saved, or the lateinit access
 * throws.
 */
package com.elsavia.core.ui

import android.os.Bundle
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

abstract class ArgOrStateProperty<T: Any>(
    val arg: String?,
    val state: String,
    val defaultValue: () -> T
): ReadWriteProperty<Any, T>, InstanceStateOwner.Listener {

    lateinit var value: T

    constructor(arg: String? = null, state: String, defaultValue: T): this(arg = arg, state = state, defaultValue = {defaultValue})

    override fun onSaveInstanceState(outbundle: Bundle) {
        check(!outbundle.containsKey(state)) { "property $state already in state" }
        write(outbundle, value)
    }

    override fun onRestoreInstanceState(args: Bundle?, savedInstanceState: Bundle?) {
        // Keeps a value that is already set, so a later restore does not overwrite it.
        if (::value.isInitialized) {
            return
        }

        value = when {
            savedInstanceState?.containsKey(state) == true -> read(savedInstanceState, state) ?: defaultValue()
            arg != null && args?.containsKey(arg) == true -> read(args, arg) ?: defaultValue()
            else -> defaultValue()
        }
    }

    override fun getValue(thisRef: Any, property: KProperty<*>): T =
        value

    override fun setValue(thisRef: Any, property: KProperty<*>, value: T) {
        this.value = value
    }

    abstract fun write(bundle: Bundle, value: T)

    abstract fun read(bundle: Bundle, name: String): T?
}
