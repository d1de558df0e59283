/*
 * Suspends for two seconds, then sets the shared scanning flag to true.
 */
package com.elsavia.ui.article.scanner

import kotlinx.coroutines.delay
import kotlin.jvm.internal.Ref

internal suspend fun markScanningAfterDelay(isScanning: Ref.BooleanRef) {
    delay(2000)
    isScanning.element = true
}
