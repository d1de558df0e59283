/*
 * Generic envelope: Gson reads the metadata, then reads the payload of type T from the JSON key
 * "response".
 */
package com.elsavia.catalog.models.rest.store.yext

import com.google.gson.annotations.SerializedName

data class YextResponse<T>(
    val meta: YextMetaData,
    @SerializedName("response") val result: T
)
