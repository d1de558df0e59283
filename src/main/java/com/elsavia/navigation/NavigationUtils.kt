/*
 * Reads navigation arguments, matches the current route, and moves Parcelable objects through
 * route strings. Objects leave as Gson JSON passed through Uri.encode, either from a Bundle or
 * directly, and return through Uri.decode and Gson, so both sides must agree on the class shape.
 */
package com.elsavia.navigation

import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavType
import androidx.navigation.navArgument
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Null when the entry is null or the key is missing; the cast to T is unchecked, so a wrong T
 * fails only where the value is used.
 */
@Suppress("UNCHECKED_CAST")
fun <T> NavBackStackEntry?.getArg(key: String): T?{
    return this?.savedStateHandle?.get<T>(key)
}

/**
 * Builds key to value, falling back to defaultValue when the argument is absent or null.
 */
fun<T> NavBackStackEntry?.arg(key: String, defaultValue: T? = null) = key to (this?.getArg<T>(key) ?: defaultValue)

fun NavController?.isRoute(destination: MainDestination): Boolean{
    return (this?.currentDestination?.route == destination.route)
}

/**
 * Drops any query part before comparing, so a current route of detail?id=3 matches detail; the
 * MainDestination overload compares the full route.
 */
fun NavController?.isRoute(route: String): Boolean{
    if(this == null){
        return false
    }
    return currentDestination?.route?.substringBefore("?") == route
}

fun NavController?.hasStartRoute(route: String): Boolean{
    if(this == null){
        return false
    }
    return graph.startDestinationRoute?.substringBefore("?") == route
}



fun boolNavArg(argumentName: String): NamedNavArgument {
    return navArgument(argumentName){
        type = NavType.BoolType
    }
}

fun stringNavArg(argumentName: String, isNullable: Boolean = false): NamedNavArgument {
    return navArgument(argumentName){
        type = NavType.StringType
        nullable = isNullable
    }
}

/**
 * Only String values are decoded; a missing or non-String value gives null rather than throwing.
 */
fun <T> NavBackStackEntry.decodeArg(
    argumentName: String,
    argumentClass: Class<T>
): Pair<String , T?> {
    return argumentName to (savedStateHandle.get<Any>(argumentName) as? String)?.let { serializedArg ->
        val decodedArg = Uri.decode(serializedArg)
        Gson().fromJson(
            decodedArg,
            argumentClass
        )
    }
}

inline fun <reified T> String?.decodeArgOrNull(): T? {
    return this?.let{
        val decodedArg = Uri.decode(this)
        Gson().fromJson(
            decodedArg,
            T::class.java
        )
    }
}

inline fun <reified T> String.decodeArg(): T {
    val decodedArg = Uri.decode(this)
    return Gson().fromJson(
        decodedArg,
        T::class.java
    )
}

/**
 * A null string gives an empty list rather than null.
 */
inline fun <reified T> String?.decodeArgList(): List<T> {
    return this?.let{
        val decodedArg = Uri.decode(this)
        Gson().fromJson(
            decodedArg,
            object : TypeToken<List<T>>() {}.type
        )
    } ?: listOf()
}

/**
 * API 33 and up use the typed getParcelable overload and older versions the untyped one; null when
 * the bundle or value is missing.
 */
inline fun <reified T : android.os.Parcelable> Bundle?.serializeArg(key: String): String? {
    val arg = (
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) this?.getParcelable(
                key,
                T::class.java
            )
            else this?.getParcelable<T>(key)
    )

    return arg?.let{ Uri.encode(Gson().toJson(it)) }
}

inline fun <reified T : android.os.Parcelable> Bundle?.serializeArgList(key: String): String? {
    val arg = (
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) this?.getParcelableArrayList(
                key,
                T::class.java
            )
            else this?.getParcelableArrayList<T>(key)
    )

    return arg?.let{ Uri.encode(Gson().toJson(it)) }
}

fun Parcelable?.encodeArg(): String? {
    return this?.let{ Uri.encode(Gson().toJson(it)) }
}
