/*
 * Adds Intent and ActivityResultLauncher extensions. A nullable Parcelable list is stored as an
 * ArrayList extra, and launchers whose input is Unit, a Pair or a Triple can be launched with
 * plain arguments.
 */
package com.elsavia.core.utils

import android.content.Intent
import android.os.Parcelable
import androidx.activity.result.ActivityResultLauncher
import com.elsavia.data.utils.toArrayList

fun <T : Parcelable> Intent.putExtra(name: String, list: List<T>?) {
    putParcelableArrayListExtra(name, list?.toArrayList())
}

fun ActivityResultLauncher<Unit>.launch() = launch(Unit)

fun <A, B> ActivityResultLauncher<Pair<A, B>>.launch(a: A, b: B) = launch(a to b)

@Suppress("MaxLineLength")
fun <A, B, C> ActivityResultLauncher<Triple<A, B, C>>.launch(a: A, b: B, c: C) = launch(Triple(a, b, c))
