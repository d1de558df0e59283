/*
 * Models a Gson-read list of localities and maps each one to a PlacesSuggestion for the place
 * search. It reads the postal code from the postal_code key.
 */
package com.elsavia.data.models.rest.woozmap

import com.elsavia.data.models.json.PlacesSuggestion
import com.google.gson.annotations.SerializedName

/**
 * Answer of the WoosMap localities autocomplete.
 */
class WoosMapQueryResult(val localities: List<Locality> = emptyList()) {

    class Locality(
        val name: String = "",
        val description: String? = null,
        @SerializedName("postal_code") val postalCode: String? = null,
        val location: Location? = null
    )

    class Location(val lat: Double = 0.0, val lng: Double = 0.0)
}

/**
 * The postal code comes before the name and is dropped when null: "75001" and "Paris" give "75001
 * Paris", and no code gives "Paris". A missing location yields 0.0, 0.0.
 */
fun WoosMapQueryResult.Locality.toPlacesSuggestion() = PlacesSuggestion(
    name = listOfNotNull(postalCode, name).joinToString(" "),
    latitude = location?.lat ?: 0.0,
    longitude = location?.lng ?: 0.0,
    zipCode = postalCode
)
