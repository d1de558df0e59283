/*
 * Holds a read-only nullable value that is read from the arguments bundle once, in onCreate.
 * Reading before onCreate throws because holder is lateinit.
 */
package com.elsavia.catalog.ui

import android.os.Bundle
import com.elsavia.data.utils.Holder
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

internal abstract class NullableArgProperty<T>(val name: String) :
    ReadOnlyProperty<Any, T?>,
    ArgOwner.Listener {

    lateinit var holder: Holder<T?>

    override fun getValue(thisRef: Any, property: KProperty<*>): T? {
        return holder.value
    }

    override fun onCreate(args: Bundle?) {
        holder = Holder(read(args))
    }

    abstract fun read(args: Bundle?): T?
}
