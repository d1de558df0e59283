/*
 * Error payload in which Gson maps the JSON "errors" array onto the error list.
 */
package com.elsavia.catalog.models.error

import com.google.gson.annotations.SerializedName

data class ErrorResponse(
    @SerializedName("errors")
    val error: List<ErrorModel>,
)
