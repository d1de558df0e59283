/*
 * Holds one error's code and message; either value may be null.
 */
package com.elsavia.data.models.rest

data class ErrorModel(val code: String?, val message: String?)
