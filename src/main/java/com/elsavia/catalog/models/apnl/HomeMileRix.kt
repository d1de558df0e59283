/*
 * Groups three optional MileRixObject lists, products, one Campaign and a push switch model; Gson
 * fills switchPushApp from the switch_push_app key.
 */
package com.elsavia.catalog.models.apnl

import com.google.gson.annotations.SerializedName

data class HomeMileRix(
    val top: List<MileRixObject>?,
    val actus: List<MileRixObject>?,
    val services: List<MileRixObject>?,
    val products: List<Product>?,
    val campaigns: Campaign?,
    @SerializedName("switch_push_app")
    val switchPushApp: SwitchPushAppModel?
)
