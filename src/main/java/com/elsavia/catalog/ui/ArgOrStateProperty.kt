/*
 * Delegated property whose value is restored from saved instance state, then from an argument,
 * then from a default, and written back when state is saved. Subclasses supply the Bundle read and
 * write. An InstanceStateOwner calls onRestoreInstanceState before the value is first read.
 */
package com.elsavia.catalog.ui

import android.os.Bundle
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

abstract class ArgOrStateProperty<T : Any>(
        val arg: String?,
        val state: String,
        val defaultValue : ()->T)
        : ReadWriteProperty<Any, T>, InstanceStateOwner.Listener
{
    constructor(arg: String?, state: String, defaultValue : T) : this(arg, state, {defaultValue})

    abstract fun read(bundle: Bundle, name: String): T?
    abstract fun write(bundle: Bundle, value: T)

    lateinit var value: T

    // Returns early once value is set, so a value from setValue or an earlier restore is kept. A
    // key that exists but reads as null also falls back to defaultValue.
    override fun onRestoreInstanceState(args: Bundle?, savedInstanceState: Bundle?) {
        if (::value.isInitialized) {
            return
        }
        if (savedInstanceState != null && savedInstanceState.containsKey(state)) {
            value = read(savedInstanceState, state) ?: defaultValue()
            return
        }
        // note: in doubt is the arg processed before or after a saved instance state ...
        if (arg != null && args != null && args.containsKey(arg)) {
            value = read(args, arg) ?: defaultValue()
            return
        }
        value = defaultValue()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Two properties sharing one state key make saving fail here.
        if (outState.containsKey(state)) {
            throw IllegalStateException("property $state already in state")
        }
        write(outState, value)
    }

    override fun getValue(thisRef: Any, property: KProperty<*>): T {
        return value
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: T) {
        this.value = value
    }
}
