/*
 * Wraps a payload of type T, read from the "response" key, together with its metadata.
 */
package com.elsavia.data.models.rest.store.yext

import com.google.gson.annotations.SerializedName

data class YextResponse<T>(
    val meta: YextMetaData,
    @SerializedName("response") val result: T
)
