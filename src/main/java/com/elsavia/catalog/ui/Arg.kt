/*
 * Each factory builds a typed read-only delegate for one named argument, hands it to the owner's
 * register and returns that same instance, so a property can use it directly with `by`. Types with
 * a default offer a default, a Mandatory and often a Nullable overload; the rest offer only
 * Mandatory, or Mandatory and Nullable.
 */
package com.elsavia.catalog.ui

import android.os.Parcelable
import kotlin.properties.ReadOnlyProperty

/**
 * Each delegate registers itself with its owner, which sets the delegate's value from the
 * arguments bundle when it dispatches onCreate.
 */
fun <R: ArgOwner> R.stringArg(name: String, defaultValue: String): ReadOnlyProperty<Any, String> =
    StringArgProperty(name, defaultValue).also(this::register)

/**
 * Overloads without a default use the Mandatory variants. The nullable* functions are the only
 * ones whose type admits null.
 */
fun <R: ArgOwner> R.stringArg(name: String): ReadOnlyProperty<Any, String> =
    StringArgProperty.Mandatory(name).also(this::register)

/**
 * Here a missing value surfaces as null, unlike the two stringArg overloads, whose property type
 * is non-null String.
 */
fun <R: ArgOwner> R.nullableStringArg(name: String): ReadOnlyProperty<Any, String?> =
    StringArgProperty.Nullable(name).also(this::register)

/**
 * Registration happens when this call runs, during the delegated property's initialization, not on
 * first read.
 */
fun <R: ArgOwner> R.intArrayArg(name: String): ReadOnlyProperty<Any, IntArray> =
    IntArrayArgProperty.Mandatory(name).also(this::register)

fun <R: ArgOwner> R.booleanArg(name: String, defaultValue: Boolean): ReadOnlyProperty<Any, Boolean> =
    BooleanArgProperty(name, defaultValue).also(this::register)

fun <R: ArgOwner> R.booleanArg(name: String): ReadOnlyProperty<Any, Boolean> =
    BooleanArgProperty.Mandatory(name).also(this::register)

fun <R: ArgOwner> R.nullableBooleanArg(name: String): ReadOnlyProperty<Any, Boolean?> =
    BooleanArgProperty.Nullable(name).also(this::register)

/**
 * These extend ArgOwner directly because the one type parameter is the Parcelable type, e.g. `val
 * item: Item by parcelableArg("item")` lets P resolve to Item.
 */
fun <P: Parcelable> ArgOwner.parcelableArg(name: String, defaultValue: P): ReadOnlyProperty<Any, P> =
    ParcelableArgProperty(name, defaultValue).also(this::register)

fun <P: Parcelable> ArgOwner.parcelableArg(name: String): ReadOnlyProperty<Any, P> =
    ParcelableArgProperty.Mandatory<P>(name).also(this::register)

fun <P: Parcelable> ArgOwner.nullableParcelableArg(name: String): ReadOnlyProperty<Any, P?> =
    ParcelableArgProperty.Nullable<P>(name).also(this::register)

fun <P: Parcelable> ArgOwner.parcelableArrayListArg(name: String): ReadOnlyProperty<Any, ArrayList<P>> =
    ParcelableArrayListArgProperty.Mandatory<P>(name).also(this::register)

/**
 * Int, float, int-array and string-list arguments come only in Mandatory form.
 */
fun <R: ArgOwner> R.intArg(name: String): ReadOnlyProperty<Any, Int> =
    IntArgProperty.Mandatory(name).also(this::register)

fun <R: ArgOwner> R.floatArg(name: String): ReadOnlyProperty<Any, Float> =
    FloatArgProperty.Mandatory(name).also(this::register)

fun <R: ArgOwner> R.stringArrayListArg(name: String): ReadOnlyProperty<Any, ArrayList<String>> =
    StringArrayListArgProperty.Mandatory(name).also(this::register)

/**
 * Unlike parcelableArrayListArg, the list itself may be null here.
 */
fun <P: Parcelable> ArgOwner.nullableParcelableArrayListArg(name: String): ReadOnlyProperty<Any, ArrayList<P>?> =
    ParcelableArrayListArgProperty.Nullable<P>(name).also(this::register)
