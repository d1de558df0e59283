/*
 * Groups AR settings: a title, an image, orientation flags, ARCote size options and category
 * names.
 */
package com.elsavia.data.models.catalog

data class ARData (
    val title: String? = "",
    val image: String? = "",
    val vertical: Boolean? = true,
    val horizontal: Boolean? = true,
    val cotes: List<ARCote>?,
    val categories: List<String>?
)
