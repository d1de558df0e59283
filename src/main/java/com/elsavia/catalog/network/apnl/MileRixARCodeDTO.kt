/*
 * Holds one entry of a product's "cote" list as read by Gson: a title, a subtitle, a default
 * value, three dimensions kept as strings, and a deeplink.
 */
package com.elsavia.catalog.network.apnl

import com.google.gson.annotations.SerializedName

internal data class MileRixARCodeDTO(
    @SerializedName("title") val title: String?="",
    @SerializedName("subtitle") val subtitle: String?="",
    @SerializedName("defaultvalue") val default: String?="",
    @SerializedName("height") val height: String?="",
    @SerializedName("width") val width: String?="",
    @SerializedName("depth") val depth: String?="",
    @SerializedName("deeplink") val deeplink: String?=""
)
