/*
 * Holds one error entry whose code and message may both be null.
 */
package com.elsavia.catalog.models.rest

data class ErrorModel (
    val code: String?,
    val message: String?
)
