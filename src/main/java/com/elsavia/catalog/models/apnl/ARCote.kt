/*
 * One ARCote entry: required height, width and depth, plus optional labels, default flag,
 * deeplink.
 */
package com.elsavia.catalog.models.apnl

data class ARCote(
    val title: String? = "",
    val subtitle: String? = "",
    val default: Boolean? = false,
    val height: Float,
    val width: Float,
    val depth: Float,
    val deeplink: String? = ""
)
