package io.heap.autocapture.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf

/**
 * This composable wraps your compose content and provides [ignore] to it through
 * [LocalHeapIgnore], so that Heap's autocapture can ignore it.
 *
 * @param ignore Configures whether to ignore touch events
 *
 */
@Composable
inline fun HeapIgnore(ignore: Boolean, crossinline content: @Composable () -> Unit) {
  // Only content composed inside sees this value. Outside it, LocalHeapIgnore keeps its default of
  // false, and an inner HeapIgnore overrides an outer one.
  CompositionLocalProvider(LocalHeapIgnore provides ignore) { content() }
}

/**
 * Custom LocalHeapIgnore to scope our local heap ignore to only compose.
 */
val LocalHeapIgnore: ProvidableCompositionLocal<Boolean> =
    compositionLocalOf { false }
