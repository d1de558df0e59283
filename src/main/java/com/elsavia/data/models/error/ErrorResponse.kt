/*
 * Gson model for an error body whose "errors" array maps to error.
 */
package com.elsavia.data.models.error

import com.elsavia.data.models.rest.ErrorModel
import com.google.gson.annotations.SerializedName

data class ErrorResponse(
    @SerializedName("errors")
    val error: List<ErrorModel>
)
