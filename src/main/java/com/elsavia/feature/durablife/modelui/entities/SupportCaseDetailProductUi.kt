/*
 * Holds a case's product fields; ref is read only inside composition.
 */
package com.elsavia.feature.durablife.modelui.entities

import androidx.compose.runtime.Composable

data class SupportCaseDetailProductUi(
    val ref: @Composable () -> String,
    val brand: String,
    val name: String,
    val imageUrl: String
)
