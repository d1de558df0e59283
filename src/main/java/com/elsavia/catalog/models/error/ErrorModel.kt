/*
 * One error entry, holding a code and its message text.
 */
package com.elsavia.catalog.models.error

data class ErrorModel(
    val code: String,

    val message: String,
)
