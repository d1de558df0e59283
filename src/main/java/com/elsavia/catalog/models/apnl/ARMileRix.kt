/*
 * Titled image entry holding ARCote entries and category names; both orientation flags default
 * true.
 */
package com.elsavia.catalog.models.apnl

data class ARMileRix(
    val title: String? = "",
    val image: String? = "",
    val vertical: Boolean? = true,
    val horizontal: Boolean? = true,
    val cotes: List<ARCote>?,
    val categories: List<String>?
)
