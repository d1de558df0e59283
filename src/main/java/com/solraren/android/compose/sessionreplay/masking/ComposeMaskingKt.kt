@file:JvmName("ComposeMaskingKt")

package com.solraren.android.compose.sessionreplay.masking

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics

/**
 * Sets the [ComposeMasking.SrMasked] semantics key of this [Modifier] to [masked],
 * identifying the node as an entity to mask.
 */
public fun Modifier.sessionReplayMask(masked: Boolean): Modifier =
    semantics { this[ComposeMasking.SrMasked] = masked }

// Masking flag provided to the content of [InternalCsqMask]
@PublishedApi
internal val LocalInternalCsqMasking: ProvidableCompositionLocal<Boolean> = compositionLocalOf { true }

/**
 * Content outside any InternalCsqMask reads the default true. Crossinline lets content run inside
 * the provider's lambda.
 */
@Composable
// Provides the masking flag to every composable inside [content]
@Suppress("FunctionName")
inline fun InternalCsqMask(
    masked: Boolean,
    crossinline content: @Composable () -> Unit,
) {
    // Only composables inside content see masked. A nested call overrides it for its own subtree.
    CompositionLocalProvider(LocalInternalCsqMasking provides masked) {
        content()
    }
}
