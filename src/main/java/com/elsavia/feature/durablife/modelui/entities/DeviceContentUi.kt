/*
 * Display data for a device; ref and buyingDate are composable lambdas, so their text is produced
 * only during composition.
 */
package com.elsavia.feature.durablife.modelui.entities

import androidx.compose.runtime.Composable

data class DeviceContentUi(
    val imgUrl: String,
    val brand: String,
    val name: String,
    val ref: @Composable () -> @JvmSuppressWildcards String,
    val buyingDate: @Composable () -> @JvmSuppressWildcards String
)
