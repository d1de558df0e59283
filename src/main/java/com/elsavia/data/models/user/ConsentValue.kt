/*
 * Pairs a consent code with whether it was granted.
 */
package com.elsavia.data.models.user

data class ConsentValue(
    val code: String,
    val granted: Boolean
)
