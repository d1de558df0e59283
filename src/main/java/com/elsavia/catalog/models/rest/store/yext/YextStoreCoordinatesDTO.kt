/*
 * Holds a store's position as two non-null Double values, latitude and longitude.
 */
package com.elsavia.catalog.models.rest.store.yext

data class YextStoreCoordinatesDTO(
    val latitude: Double,
    val longitude: Double
)
