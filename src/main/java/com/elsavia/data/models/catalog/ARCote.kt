/*
 * Holds one AR size option: labels, a default flag, three float dimensions and a deeplink.
 */
package com.elsavia.data.models.catalog

data class ARCote(
    val title: String? = "",
    val subtitle: String? = "",
    val default: Boolean? = false,
    val height: Float,
    val width: Float,
    val depth: Float,
    val deeplink: String? = ""
)
