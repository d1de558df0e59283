/*
 * Describes one product read by Gson, with its image, orientation strings, nested cote entries and
 * category names.
 */
package com.elsavia.catalog.network.apnl

import com.google.gson.annotations.SerializedName

internal data class MileRixARProductDTO(
    @SerializedName("title") val title: String?="",
    @SerializedName("image") val image: String?="",
    @SerializedName("vertical") val vertical: String?="",
    @SerializedName("horizontal") val horizontal: String?="",
    @SerializedName("cote") val cotes: List<MileRixARCodeDTO>?,
    @SerializedName("category") val categories: List<String>?
)
