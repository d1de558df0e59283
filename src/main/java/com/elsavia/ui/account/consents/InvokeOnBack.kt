/*
 * Calls the given back callback once, directly, on the caller's coroutine.
 */
package com.elsavia.ui.account.consents

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.invokeOnBack(onBack: () -> Unit) {
    onBack()
}
