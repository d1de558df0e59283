/*
 * Backs a delegated property whose nullable value comes from saved state, then from an argument
 * bundle, then from a default, and saves it again later. The owner must call
 * onRestoreInstanceState before the first read, because getValue reads a lateinit holder. setValue
 * replaces the holder. onSaveInstanceState stores a non-null value through the subclass's write,
 * or stores a boolean under nullflag for null. Subclasses supply only read and write for one
 * bundle type.
 */
package com.elsavia.catalog.ui

import android.os.Bundle
import com.elsavia.data.utils.Holder
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

abstract class NullableArgOrStateProperty<T>(
    val arg: String?,
    val state: String,
    val defaultValue: () -> T?
) : ReadWriteProperty<Any, T?>,
    InstanceStateOwner.Listener {

    /**
     * A lateinit property cannot have a nullable type, so Holder is what lets a null value count
     * as initialized.
     */
    lateinit var holder: Holder<T?>

    // Key saved in the state bundle when the value is null
    val nullflag = state + "_null"

    constructor(arg: String?, state: String, defaultValue: T? = null) :
            this(arg, state, { defaultValue })

    override fun getValue(thisRef: Any, property: KProperty<*>): T? {
        return holder.value
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: T?) {
        holder = Holder(value)
    }

    override fun onRestoreInstanceState(args: Bundle?, savedInstanceState: Bundle?) {
        // Returns early once a value exists, so a value set through setValue or by an earlier
        // restore is not overwritten.
        if (::holder.isInitialized) {
            return
        }

        // Saved state first, then the argument, then the default value
        val value = when {
            // Null is saved only as the flag, with no entry under state, so the flag must be
            // checked before the state key.
            savedInstanceState != null && savedInstanceState.containsKey(nullflag) -> {
                null
            }

            savedInstanceState != null && savedInstanceState.containsKey(state) -> {
                read(savedInstanceState, state)
            }

            arg != null && args != null && args.containsKey(arg) -> {
                read(args, arg)
            }

            else -> {
                defaultValue()
            }
        }

        holder = Holder(value)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Two delegates that share a state key would overwrite each other, so this throws instead.
        if (outState.containsKey(state)) {
            throw IllegalStateException("property $state already in state")
        }

        val value = holder.value

        if (value == null) {
            outState.putBoolean(nullflag, true)
        } else {
            // Clears a flag left in a reused bundle, so that a later restore does not read null
            // instead of the written value.
            outState.remove(nullflag)
            write(outState, value)
        }
    }

    abstract fun read(bundle: Bundle, name: String): T?

    abstract fun write(bundle: Bundle, value: T)
}
