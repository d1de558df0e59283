/*
 * Groups several ErrorModel entries in one list, and the list itself may be null.
 */
package com.elsavia.data.models.rest

data class HttpError(
    val errors: ArrayList<ErrorModel>?
)
