/*
 * Creates typed property objects for InstanceStateOwner and hands each one to register before
 * returning it, so the caller gets a registered object from a single expression. Each value type
 * (Int, IntArray, Float, String, Boolean, a Parcelable, an ArrayList of a Parcelable, LocalDate)
 * comes in at least three shapes. The shape with a default returns the base class, the one without
 * a default returns its Mandatory nested class, and the nullable one returns its Nullable class,
 * whose default is null unless one is given. The ...State functions pass null as the first
 * constructor argument, and the ...ArgOrState functions pass the caller's arg key there along with
 * the state key.
 */
package com.elsavia.core.ui

import android.os.Parcelable
import org.threeten.bp.LocalDate

/**
 * The call to also with register runs before the value is returned, so registration happens as
 * soon as the owner creates the property, with no separate setup call. The null first argument is
 * the arg key, which this state-only variant never has.
 */
inline fun InstanceStateOwner.intState(state: String, default: Int): IntArgOrStateProperty =
    IntArgOrStateProperty(null, state, default).also { register(it) }

/**
 * Dropping the default is the only thing that separates this overload from the one above, and
 * Kotlin resolves the call by argument count. For example, intState("page") picks this Mandatory
 * variant, while intState("page", 0) picks the base class.
 */
inline fun InstanceStateOwner.intState(state: String): IntArgOrStateProperty.Mandatory =
    IntArgOrStateProperty.Mandatory(null, state).also { register(it) }

/**
 * Because default itself defaults to null, nullableIntState("x") and nullableIntState("x", null)
 * build the same Nullable property.
 */
inline fun InstanceStateOwner.nullableIntState(
    state: String,
    default: Int? = null,
): IntArgOrStateProperty.Nullable =
    IntArgOrStateProperty.Nullable(null, state, default).also { register(it) }

/**
 * Matches intState except that the caller's arg key is passed in place of null, so the property is
 * built with both an arg key and a state key.
 */
inline fun InstanceStateOwner.intArgOrState(arg: String, state: String, default: Int): IntArgOrStateProperty =
    IntArgOrStateProperty(arg, state, default).also { register(it) }

/**
 * The arg-keyed counterpart of the no-default intState, returning the Mandatory variant.
 */
inline fun InstanceStateOwner.intArgOrState(arg: String, state: String): IntArgOrStateProperty.Mandatory =
    IntArgOrStateProperty.Mandatory(arg, state).also { register(it) }

/**
 * The arg-keyed counterpart of nullableIntState, again with a null default unless one is given.
 */
inline fun InstanceStateOwner.nullableIntArgOrState(
    arg: String,
    state: String,
    default: Int? = null,
): IntArgOrStateProperty.Nullable =
    IntArgOrStateProperty.Nullable(arg, state, default).also { register(it) }

/**
 * The default array is handed to the constructor as the same reference, with no copy made here.
 */
inline fun InstanceStateOwner.intArrayState(state: String, default: IntArray): IntArrayArgOrStateProperty =
    IntArrayArgOrStateProperty(null, state, default).also { register(it) }

inline fun InstanceStateOwner.intArrayState(state: String): IntArrayArgOrStateProperty.Mandatory =
    IntArrayArgOrStateProperty.Mandatory(null, state).also { register(it) }

inline fun InstanceStateOwner.nullableIntArrayState(
    state: String,
    default: IntArray? = null,
): IntArrayArgOrStateProperty.Nullable =
    IntArrayArgOrStateProperty.Nullable(null, state, default).also { register(it) }

/**
 * The parameters are split over several lines only for length; the arg, state, default order
 * matches the single-line Int variants.
 */
inline fun InstanceStateOwner.intArrayArgOrState(
    arg: String,
    state: String,
    default: IntArray,
): IntArrayArgOrStateProperty =
    IntArrayArgOrStateProperty(arg, state, default).also { register(it) }

inline fun InstanceStateOwner.intArrayArgOrState(
    arg: String,
    state: String,
): IntArrayArgOrStateProperty.Mandatory =
    IntArrayArgOrStateProperty.Mandatory(arg, state).also { register(it) }

inline fun InstanceStateOwner.nullableIntArrayArgOrState(
    arg: String,
    state: String,
    default: IntArray? = null,
): IntArrayArgOrStateProperty.Nullable =
    IntArrayArgOrStateProperty.Nullable(arg, state, default).also { register(it) }

/**
 * Follows the same three-shape, two-key pattern as the Int and IntArray families, with Float
 * values.
 */
inline fun InstanceStateOwner.floatState(state: String, default: Float): FloatArgOrStateProperty =
    FloatArgOrStateProperty(null, state, default).also { register(it) }

inline fun InstanceStateOwner.floatState(state: String): FloatArgOrStateProperty.Mandatory =
    FloatArgOrStateProperty.Mandatory(null, state).also { register(it) }

inline fun InstanceStateOwner.nullableFloatState(
    state: String,
    default: Float? = null,
): FloatArgOrStateProperty.Nullable =
    FloatArgOrStateProperty.Nullable(null, state, default).also { register(it) }

inline fun InstanceStateOwner.floatArgOrState(arg: String, state: String, default: Float): FloatArgOrStateProperty =
    FloatArgOrStateProperty(arg, state, default).also { register(it) }

inline fun InstanceStateOwner.floatArgOrState(arg: String, state: String): FloatArgOrStateProperty.Mandatory =
    FloatArgOrStateProperty.Mandatory(arg, state).also { register(it) }

inline fun InstanceStateOwner.nullableFloatArgOrState(
    arg: String,
    state: String,
    default: Float? = null,
): FloatArgOrStateProperty.Nullable =
    FloatArgOrStateProperty.Nullable(arg, state, default).also { register(it) }

/**
 * Here the default is a non-null String; use nullableStringState when null must be allowed.
 */
inline fun InstanceStateOwner.stringState(state: String, default: String): StringArgOrStateProperty =
    StringArgOrStateProperty(null, state, default).also { register(it) }

inline fun InstanceStateOwner.stringState(state: String): StringArgOrStateProperty.Mandatory =
    StringArgOrStateProperty.Mandatory(null, state).also { register(it) }

inline fun InstanceStateOwner.nullableStringState(
    state: String,
    default: String? = null,
): StringArgOrStateProperty.Nullable =
    StringArgOrStateProperty.Nullable(null, state, default).also { register(it) }

inline fun InstanceStateOwner.stringArgOrState(arg: String, state: String, default: String): StringArgOrStateProperty =
    StringArgOrStateProperty(arg, state, default).also { register(it) }

inline fun InstanceStateOwner.stringArgOrState(arg: String, state: String): StringArgOrStateProperty.Mandatory =
    StringArgOrStateProperty.Mandatory(arg, state).also { register(it) }

inline fun InstanceStateOwner.nullableStringArgOrState(
    arg: String,
    state: String,
    default: String? = null,
): StringArgOrStateProperty.Nullable =
    StringArgOrStateProperty.Nullable(arg, state, default).also { register(it) }

/**
 * Boolean family; the Nullable variant below also allows a third, null state besides true and
 * false.
 */
inline fun InstanceStateOwner.booleanState(state: String, default: Boolean): BooleanArgOrStateProperty =
    BooleanArgOrStateProperty(null, state, default).also { register(it) }

inline fun InstanceStateOwner.booleanState(state: String): BooleanArgOrStateProperty.Mandatory =
    BooleanArgOrStateProperty.Mandatory(null, state).also { register(it) }

inline fun InstanceStateOwner.nullableBooleanState(
    state: String,
    default: Boolean? = null,
): BooleanArgOrStateProperty.Nullable =
    BooleanArgOrStateProperty.Nullable(null, state, default).also { register(it) }

inline fun InstanceStateOwner.booleanArgOrState(arg: String, state: String, default: Boolean): BooleanArgOrStateProperty =
    BooleanArgOrStateProperty(arg, state, default).also { register(it) }

inline fun InstanceStateOwner.booleanArgOrState(arg: String, state: String): BooleanArgOrStateProperty.Mandatory =
    BooleanArgOrStateProperty.Mandatory(arg, state).also { register(it) }

inline fun InstanceStateOwner.nullableBooleanArgOrState(
    arg: String,
    state: String,
    default: Boolean? = null,
): BooleanArgOrStateProperty.Nullable =
    BooleanArgOrStateProperty.Nullable(arg, state, default).also { register(it) }

/**
 * The type parameter P is reified, so at each call site it is bound to the concrete Parcelable
 * type, which the property class then receives as its type argument. Here P is inferred from
 * default.
 */
inline fun <reified P : Parcelable> InstanceStateOwner.parcelableState(state: String, default: P): ParcelableArgOrStateProperty<P> =
    ParcelableArgOrStateProperty(null, state, default).also { register(it) }

/**
 * With no default to infer P from, the type argument is written out explicitly on Mandatory<P>,
 * and callers must supply P themselves, for example parcelableState<MyItem>("item").
 */
inline fun <reified P : Parcelable> InstanceStateOwner.parcelableState(state: String): ParcelableArgOrStateProperty.Mandatory<P> =
    ParcelableArgOrStateProperty.Mandatory<P>(null, state).also { register(it) }

inline fun <reified P : Parcelable> InstanceStateOwner.nullableParcelableState(
    state: String,
    default: P? = null,
): ParcelableArgOrStateProperty.Nullable<P> =
    ParcelableArgOrStateProperty.Nullable<P>(null, state, default).also { register(it) }

/**
 * Arg-keyed Parcelable variant; P is inferred from default, as in parcelableState.
 */
inline fun <reified P : Parcelable> InstanceStateOwner.parcelableArgOrState(arg: String, state: String, default: P): ParcelableArgOrStateProperty<P> =
    ParcelableArgOrStateProperty(arg, state, default).also { register(it) }

inline fun <reified P : Parcelable> InstanceStateOwner.parcelableArgOrState(arg: String, state: String): ParcelableArgOrStateProperty.Mandatory<P> =
    ParcelableArgOrStateProperty.Mandatory<P>(arg, state).also { register(it) }

inline fun <reified P : Parcelable> InstanceStateOwner.nullableParcelableArgOrState(
    arg: String,
    state: String,
    default: P? = null,
): ParcelableArgOrStateProperty.Nullable<P> =
    ParcelableArgOrStateProperty.Nullable<P>(arg, state, default).also { register(it) }

/**
 * The ArrayList element type P is what gets bound; the default list is passed through by
 * reference.
 */
inline fun <reified P : Parcelable> InstanceStateOwner.parcelableArrayListState(
    state: String,
    default: ArrayList<P>,
): ParcelableArrayListArgOrStateProperty<P> =
    ParcelableArrayListArgOrStateProperty(null, state, default).also { register(it) }

inline fun <reified P : Parcelable> InstanceStateOwner.parcelableArrayListState(state: String): ParcelableArrayListArgOrStateProperty.Mandatory<P> =
    ParcelableArrayListArgOrStateProperty.Mandatory<P>(null, state).also { register(it) }

/**
 * A null default here means the Nullable list property starts without any list, rather than with
 * an empty one.
 */
inline fun <reified P : Parcelable> InstanceStateOwner.nullableParcelableArrayListState(
    state: String,
    default: ArrayList<P>? = null,
): ParcelableArrayListArgOrStateProperty.Nullable<P> =
    ParcelableArrayListArgOrStateProperty.Nullable<P>(null, state, default).also { register(it) }

inline fun <reified P : Parcelable> InstanceStateOwner.parcelableArrayListArgOrState(
    arg: String,
    state: String,
    default: ArrayList<P>,
): ParcelableArrayListArgOrStateProperty<P> =
    ParcelableArrayListArgOrStateProperty(arg, state, default).also { register(it) }

inline fun <reified P : Parcelable> InstanceStateOwner.parcelableArrayListArgOrState(
    arg: String,
    state: String,
): ParcelableArrayListArgOrStateProperty.Mandatory<P> =
    ParcelableArrayListArgOrStateProperty.Mandatory<P>(arg, state).also { register(it) }

inline fun <reified P : Parcelable> InstanceStateOwner.nullableParcelableArrayListArgOrState(
    arg: String,
    state: String,
    default: ArrayList<P>? = null,
): ParcelableArrayListArgOrStateProperty.Nullable<P> =
    ParcelableArrayListArgOrStateProperty.Nullable<P>(arg, state, default).also { register(it) }

/**
 * The default is marked noinline because the lambda is passed into a constructor and stored there,
 * and an inline function cannot store a lambda parameter unless it is noinline.
 */
inline fun InstanceStateOwner.localDateState(
    state: String,
    noinline default: () -> LocalDate,
): LocalDateArgOrStateProperty =
    LocalDateArgOrStateProperty(null, state, default).also { register(it) }

/**
 * Overload that takes a ready LocalDate instead of a lambda, so the constructor receives the value
 * and not a function.
 */
inline fun InstanceStateOwner.localDateState(
    state: String,
    default: LocalDate,
): LocalDateArgOrStateProperty =
    LocalDateArgOrStateProperty(null, state, default).also { register(it) }

/**
 * A call with no default resolves to this overload, which returns the Mandatory variant.
 */
inline fun InstanceStateOwner.localDateState(state: String): LocalDateArgOrStateProperty.Mandatory =
    LocalDateArgOrStateProperty.Mandatory(null, state).also { register(it) }

/**
 * Takes a lambda default even though the property is Nullable, so the lambda itself must return a
 * non-null LocalDate.
 */
inline fun InstanceStateOwner.nullableLocalDateState(
    state: String,
    noinline default: () -> LocalDate,
): LocalDateArgOrStateProperty.Nullable =
    LocalDateArgOrStateProperty.Nullable(null, state, default).also { register(it) }

/**
 * Only this overload has default = null, so nullableLocalDateState("d") resolves here and not to
 * the lambda form.
 */
inline fun InstanceStateOwner.nullableLocalDateState(
    state: String,
    default: LocalDate? = null,
): LocalDateArgOrStateProperty.Nullable =
    LocalDateArgOrStateProperty.Nullable(null, state, default).also { register(it) }

/**
 * Arg-keyed lambda form; noinline is needed for the same storage reason as in localDateState.
 */
inline fun InstanceStateOwner.localDateArgOrState(
    arg: String,
    state: String,
    noinline default: () -> LocalDate,
): LocalDateArgOrStateProperty =
    LocalDateArgOrStateProperty(arg, state, default).also { register(it) }

inline fun InstanceStateOwner.localDateArgOrState(
    arg: String,
    state: String,
    default: LocalDate,
): LocalDateArgOrStateProperty =
    LocalDateArgOrStateProperty(arg, state, default).also { register(it) }

/**
 * The arg-keyed Mandatory LocalDate variant, chosen when neither a value nor a lambda default is
 * passed.
 */
inline fun InstanceStateOwner.localDateArgOrState(arg: String, state: String): LocalDateArgOrStateProperty.Mandatory =
    LocalDateArgOrStateProperty.Mandatory(arg, state).also { register(it) }

/**
 * Arg-keyed Nullable variant whose default comes from a non-null lambda.
 */
inline fun InstanceStateOwner.nullableLocalDateArgOrState(
    arg: String,
    state: String,
    noinline default: () -> LocalDate,
): LocalDateArgOrStateProperty.Nullable =
    LocalDateArgOrStateProperty.Nullable(arg, state, default).also { register(it) }

/**
 * Arg-keyed Nullable variant taking a plain, possibly null LocalDate; it also catches calls that
 * leave the default out.
 */
inline fun InstanceStateOwner.nullableLocalDateArgOrState(
    arg: String,
    state: String,
    default: LocalDate? = null,
): LocalDateArgOrStateProperty.Nullable =
    LocalDateArgOrStateProperty.Nullable(arg, state, default).also { register(it) }
