/*
 * Builds typed properties for an InstanceStateOwner. Each extension function constructs one
 * property object for a value type: Boolean, Float, Int, IntArray, LocalDate, String, a
 * Parcelable, or an ArrayList of Parcelables. It hands that object to the receiver's register and
 * returns the same object through also. For each type, ArgOrState functions take an argument key
 * and then a state key, while State functions pass null in place of the argument key. A non-null
 * default builds the base class, no default builds its Mandatory class, and a nullable default
 * builds its Nullable class.
 */
package com.elsavia.catalog.ui

import android.os.Parcelable
import org.threeten.bp.LocalDate

/**
 * Both keys are plain Strings taken in the order argument key, then state key. Swapping them still
 * compiles, so the order at each call site is the only thing that keeps them apart.
 */
fun InstanceStateOwner.booleanArgOrState(arg: String, state: String, defaultValue: Boolean): BooleanArgOrStateProperty =
    BooleanArgOrStateProperty(arg, state, defaultValue).also { register(it) }

/**
 * Omitting the default selects the Mandatory class. It receives only the two keys, and this
 * function supplies no fallback value for it.
 */
fun InstanceStateOwner.booleanArgOrState(arg: String, state: String): BooleanArgOrStateProperty.Mandatory =
    BooleanArgOrStateProperty.Mandatory(arg, state).also { register(it) }

/**
 * Passing null as the argument key means only the state key and the non-null default reach the
 * property.
 */
fun InstanceStateOwner.booleanState(state: String, defaultValue: Boolean): BooleanArgOrStateProperty =
    BooleanArgOrStateProperty(null, state, defaultValue).also { register(it) }

/**
 * This is the state-only counterpart of the Mandatory overload above. Its constructor gets null
 * and the state key, with no default.
 */
fun InstanceStateOwner.booleanState(state: String): BooleanArgOrStateProperty.Mandatory =
    BooleanArgOrStateProperty.Mandatory(null, state).also { register(it) }

/**
 * The default may be left out, and then null is passed. For example,
 * nullableBooleanArgOrState("a", "s") builds Nullable("a", "s", null).
 */
fun InstanceStateOwner.nullableBooleanArgOrState(arg: String, state: String, defaultValue: Boolean? = null)
        : BooleanArgOrStateProperty.Nullable = BooleanArgOrStateProperty.Nullable(arg, state, defaultValue)
    .also { register(it) }

/**
 * This is the state-only nullable variant: the argument key is null, and the default is null
 * unless one is given.
 */
fun InstanceStateOwner.nullableBooleanState(state: String, defaultValue: Boolean? = null)
        : BooleanArgOrStateProperty.Nullable = BooleanArgOrStateProperty.Nullable(null, state, defaultValue)
    .also { register(it) }

/**
 * Float repeats the same grid: a default builds the base class, no default builds Mandatory, and a
 * nullable default builds Nullable.
 */
fun InstanceStateOwner.floatArgOrState(arg: String, state: String, defaultValue: Float): FloatArgOrStateProperty =
    FloatArgOrStateProperty(arg, state, defaultValue).also { register(it) }

fun InstanceStateOwner.floatArgOrState(arg: String, state: String): FloatArgOrStateProperty.Mandatory =
    FloatArgOrStateProperty.Mandatory(arg, state).also { register(it) }

fun InstanceStateOwner.floatState(state: String, defaultValue: Float): FloatArgOrStateProperty =
    FloatArgOrStateProperty(null, state, defaultValue).also { register(it) }

fun InstanceStateOwner.floatState(state: String): FloatArgOrStateProperty.Mandatory =
    FloatArgOrStateProperty.Mandatory(null, state).also { register(it) }

/**
 * The nullable Float default is optional and falls back to null, the same as the Boolean version.
 */
fun InstanceStateOwner.nullableFloatArgOrState(arg: String, state: String, defaultValue: Float? = null)
        : FloatArgOrStateProperty.Nullable = FloatArgOrStateProperty.Nullable(arg, state, defaultValue)
    .also { register(it) }

fun InstanceStateOwner.nullableFloatState(state: String, defaultValue: Float? = null)
        : FloatArgOrStateProperty.Nullable = FloatArgOrStateProperty.Nullable(null, state, defaultValue)
    .also { register(it) }

/**
 * Int follows the same grid, so intState("count", 0) builds IntArgOrStateProperty(null, "count",
 * 0) and registers it.
 */
fun InstanceStateOwner.intArgOrState(arg: String, state: String, defaultValue: Int): IntArgOrStateProperty =
    IntArgOrStateProperty(arg, state, defaultValue).also { register(it) }

fun InstanceStateOwner.intArgOrState(arg: String, state: String): IntArgOrStateProperty.Mandatory =
    IntArgOrStateProperty.Mandatory(arg, state).also { register(it) }

fun InstanceStateOwner.intState(state: String, defaultValue: Int): IntArgOrStateProperty =
    IntArgOrStateProperty(null, state, defaultValue).also { register(it) }

fun InstanceStateOwner.intState(state: String): IntArgOrStateProperty.Mandatory =
    IntArgOrStateProperty.Mandatory(null, state).also { register(it) }

/**
 * Calling with only the two keys passes a null default into the Nullable class.
 */
fun InstanceStateOwner.nullableIntArgOrState(arg: String, state: String, defaultValue: Int? = null)
        : IntArgOrStateProperty.Nullable = IntArgOrStateProperty.Nullable(arg, state, defaultValue)
    .also { register(it) }

fun InstanceStateOwner.nullableIntState(state: String, defaultValue: Int? = null)
        : IntArgOrStateProperty.Nullable = IntArgOrStateProperty.Nullable(null, state, defaultValue)
    .also { register(it) }

/**
 * IntArray uses the same grid. Its base and State overloads require a non-null array as the
 * default.
 */
fun InstanceStateOwner.intArrayArgOrState(arg: String, state: String, defaultValue: IntArray)
        : IntArrayArgOrStateProperty = IntArrayArgOrStateProperty(arg, state, defaultValue).also { register(it) }

fun InstanceStateOwner.intArrayArgOrState(arg: String, state: String)
        : IntArrayArgOrStateProperty.Mandatory = IntArrayArgOrStateProperty.Mandatory(arg, state)
    .also { register(it) }

fun InstanceStateOwner.intArrayState(state: String, defaultValue: IntArray)
        : IntArrayArgOrStateProperty = IntArrayArgOrStateProperty(null, state, defaultValue).also { register(it) }

fun InstanceStateOwner.intArrayState(state: String): IntArrayArgOrStateProperty.Mandatory =
    IntArrayArgOrStateProperty.Mandatory(null, state).also { register(it) }

/**
 * Here the default array may be null, and it is null when the parameter is omitted.
 */
fun InstanceStateOwner.nullableIntArrayArgOrState(arg: String, state: String, defaultValue: IntArray? = null)
        : IntArrayArgOrStateProperty.Nullable = IntArrayArgOrStateProperty.Nullable(arg, state, defaultValue)
    .also { register(it) }

fun InstanceStateOwner.nullableIntArrayState(state: String, defaultValue: IntArray? = null)
        : IntArrayArgOrStateProperty.Nullable = IntArrayArgOrStateProperty.Nullable(null, state, defaultValue)
    .also { register(it) }

/**
 * The LocalDate type comes from the threeten backport package imported above, not from java.time.
 * Callers must pass that class.
 */
fun InstanceStateOwner.localDateArgOrState(arg: String, state: String, defaultValue: LocalDate): LocalDateArgOrStateProperty =
    LocalDateArgOrStateProperty(arg, state, defaultValue).also { register(it) }

fun InstanceStateOwner.localDateArgOrState(arg: String, state: String): LocalDateArgOrStateProperty.Mandatory =
    LocalDateArgOrStateProperty.Mandatory(arg, state).also { register(it) }

fun InstanceStateOwner.localDateState(state: String, defaultValue: LocalDate): LocalDateArgOrStateProperty =
    LocalDateArgOrStateProperty(null, state, defaultValue).also { register(it) }

fun InstanceStateOwner.localDateState(state: String): LocalDateArgOrStateProperty.Mandatory =
    LocalDateArgOrStateProperty.Mandatory(null, state).also { register(it) }

/**
 * This is the nullable LocalDate variant. Its default defaults to null, like the other nullable
 * factories.
 */
fun InstanceStateOwner.nullableLocalDateArgOrState(arg: String, state: String, defaultValue: LocalDate? = null)
        : LocalDateArgOrStateProperty.Nullable = LocalDateArgOrStateProperty.Nullable(arg, state, defaultValue)
    .also { register(it) }

fun InstanceStateOwner.nullableLocalDateState(state: String, defaultValue: LocalDate? = null)
        : LocalDateArgOrStateProperty.Nullable = LocalDateArgOrStateProperty.Nullable(null, state, defaultValue)
    .also { register(it) }

/**
 * This overload takes a function instead of a LocalDate value. With trailing lambda syntax,
 * localDateArgOrState("a", "s") { LocalDate.now() } resolves here, because a lambda is not a
 * LocalDate.
 */
fun InstanceStateOwner.localDateArgOrState(arg: String, state: String, defaultValue: () -> LocalDate)
        : LocalDateArgOrStateProperty = LocalDateArgOrStateProperty(arg, state, defaultValue)
    .also { register(it) }

/**
 * This is the state-only form of the function default. It passes null as the argument key and
 * forwards the lambda unchanged to the constructor.
 */
fun InstanceStateOwner.localDateState(state: String, defaultValue: () -> LocalDate)
        : LocalDateArgOrStateProperty = LocalDateArgOrStateProperty(null, state, defaultValue)
    .also { register(it) }

/**
 * The lambda overloads have no default parameter. So nullableLocalDateArgOrState(arg, state)
 * without a lambda resolves to the value overload above, which passes null. The lambda here is
 * typed to return a non-null LocalDate.
 */
fun InstanceStateOwner.nullableLocalDateArgOrState(arg: String, state: String, defaultValue: () -> LocalDate)
        : LocalDateArgOrStateProperty.Nullable = LocalDateArgOrStateProperty.Nullable(arg, state, defaultValue)
    .also { register(it) }

/**
 * This is the state-only nullable form taking a function default, forwarded unchanged to the
 * Nullable constructor.
 */
fun InstanceStateOwner.nullableLocalDateState(state: String, defaultValue: () -> LocalDate)
        : LocalDateArgOrStateProperty.Nullable = LocalDateArgOrStateProperty.Nullable(null, state, defaultValue)
    .also { register(it) }

/**
 * String uses the same grid. For example, stringState("query", "") builds
 * StringArgOrStateProperty(null, "query", "").
 */
fun InstanceStateOwner.stringArgOrState(arg: String, state: String, defaultValue: String): StringArgOrStateProperty =
    StringArgOrStateProperty(arg, state, defaultValue).also { register(it) }

fun InstanceStateOwner.stringArgOrState(arg: String, state: String): StringArgOrStateProperty.Mandatory =
    StringArgOrStateProperty.Mandatory(arg, state).also { register(it) }

fun InstanceStateOwner.stringState(state: String, defaultValue: String): StringArgOrStateProperty =
    StringArgOrStateProperty(null, state, defaultValue).also { register(it) }

fun InstanceStateOwner.stringState(state: String): StringArgOrStateProperty.Mandatory =
    StringArgOrStateProperty.Mandatory(null, state).also { register(it) }

/**
 * The nullable String default is optional, so leaving it out passes null rather than any string
 * value.
 */
fun InstanceStateOwner.nullableStringArgOrState(arg: String, state: String, defaultValue: String? = null)
        : StringArgOrStateProperty.Nullable = StringArgOrStateProperty.Nullable(arg, state, defaultValue)
    .also { register(it) }

fun InstanceStateOwner.nullableStringState(state: String, defaultValue: String? = null)
        : StringArgOrStateProperty.Nullable = StringArgOrStateProperty.Nullable(null, state, defaultValue)
    .also { register(it) }

/**
 * These factories are generic in P, so the returned property is typed by the concrete default
 * passed, not by Parcelable in general.
 */
fun <P : Parcelable> InstanceStateOwner.parcelableArgOrState(arg: String, state: String, defaultValue: P)
        : ParcelableArgOrStateProperty<P> = ParcelableArgOrStateProperty(arg, state, defaultValue)
    .also { register(it) }

/**
 * No parameter carries P here, so Kotlin takes it from an explicit type argument or the expected
 * type at the call site. The explicit type argument on Mandatory ties the constructor to that same
 * P.
 */
fun <P : Parcelable> InstanceStateOwner.parcelableArgOrState(arg: String, state: String)
        : ParcelableArgOrStateProperty.Mandatory<P> = ParcelableArgOrStateProperty.Mandatory<P>(arg, state)
    .also { register(it) }

fun <P : Parcelable> InstanceStateOwner.parcelableState(state: String, defaultValue: P)
        : ParcelableArgOrStateProperty<P> = ParcelableArgOrStateProperty(null, state, defaultValue)
    .also { register(it) }

/**
 * This is the state-only Mandatory form. As above, P must come from a type argument or the
 * expected type.
 */
fun <P : Parcelable> InstanceStateOwner.parcelableState(state: String)
        : ParcelableArgOrStateProperty.Mandatory<P> = ParcelableArgOrStateProperty.Mandatory<P>(null, state)
    .also { register(it) }

/**
 * When the default is omitted, P is not fixed by any argument either, so it is inferred the same
 * way as for Mandatory.
 */
fun <P : Parcelable> InstanceStateOwner.nullableParcelableArgOrState(arg: String, state: String, defaultValue: P? = null)
        : ParcelableArgOrStateProperty.Nullable<P> = ParcelableArgOrStateProperty.Nullable(arg, state, defaultValue)
    .also { register(it) }

fun <P : Parcelable> InstanceStateOwner.nullableParcelableState(state: String, defaultValue: P? = null)
        : ParcelableArgOrStateProperty.Nullable<P> = ParcelableArgOrStateProperty.Nullable(null, state, defaultValue)
    .also { register(it) }

/**
 * The default must be an ArrayList, not just a List. A caller holding another List type has to
 * convert it before passing it.
 */
fun <P : Parcelable> InstanceStateOwner.parcelableArrayListArgOrState(arg: String, state: String, defaultValue: ArrayList<P>)
        : ParcelableArrayListArgOrStateProperty<P> = ParcelableArrayListArgOrStateProperty(arg, state, defaultValue)
    .also { register(it) }

/**
 * This is the Mandatory list variant: only the two keys reach the constructor, with P given
 * explicitly.
 */
fun <P : Parcelable> InstanceStateOwner.parcelableArrayListArgOrState(arg: String, state: String)
        : ParcelableArrayListArgOrStateProperty.Mandatory<P> = ParcelableArrayListArgOrStateProperty.Mandatory<P>(arg, state)
    .also { register(it) }

fun <P : Parcelable> InstanceStateOwner.parcelableArrayListState(state: String, defaultValue: ArrayList<P>)
        : ParcelableArrayListArgOrStateProperty<P> = ParcelableArrayListArgOrStateProperty(null, state, defaultValue)
    .also { register(it) }

fun <P : Parcelable> InstanceStateOwner.parcelableArrayListState(state: String)
        : ParcelableArrayListArgOrStateProperty.Mandatory<P> = ParcelableArrayListArgOrStateProperty.Mandatory<P>(null, state)
    .also { register(it) }

/**
 * The nullable list default falls back to null, and the element type P is fixed by the call site
 * as for the other generic factories.
 */
fun <P : Parcelable> InstanceStateOwner.nullableParcelableArrayListArgOrState(arg: String, state: String, defaultValue: ArrayList<P>? = null)
        : ParcelableArrayListArgOrStateProperty.Nullable<P> = ParcelableArrayListArgOrStateProperty.Nullable(arg, state, defaultValue)
    .also { register(it) }

/**
 * This is the state-only nullable list form, the last factory in the grid. Like every other
 * factory, it registers the object before returning it.
 */
fun <P : Parcelable> InstanceStateOwner.nullableParcelableArrayListState(state: String, defaultValue: ArrayList<P>? = null)
        : ParcelableArrayListArgOrStateProperty.Nullable<P> = ParcelableArrayListArgOrStateProperty.Nullable(null, state, defaultValue)
    .also { register(it) }
