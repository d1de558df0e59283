/*
 * Groups ErrorModel entries in a list that may itself be null.
 */
package com.elsavia.catalog.models.rest

data class HttpError (
    val errors: ArrayList<ErrorModel>?
)
