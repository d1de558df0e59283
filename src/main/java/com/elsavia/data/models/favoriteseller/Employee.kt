/*
 * Employee name and site fields, each nullable when absent from the data.
 */
package com.elsavia.data.models.favoriteseller

data class Employee(
    val firstName: String?,
    val lastName: String?,
    val siteId: String?,
    val siteLabel: String?,
)
