/*
 * Top-level wrapper in which the JSON raproduct array becomes products.
 */
package com.elsavia.catalog.network.apnl

import com.google.gson.annotations.SerializedName

internal data class MileRixARDTO(
    @SerializedName("raproduct") val products: List<MileRixARProductDTO>
)
