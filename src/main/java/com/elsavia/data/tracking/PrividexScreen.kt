/*
 * Describes a tracked screen by its name and up to three optional category levels.
 */
package com.elsavia.data.tracking

data class PrividexScreen(
    val name: String,
    val category1: String? = null,
    val category2: String? = null,
    val category3: String? = null,
)
