/*
 * Holds two cart loyalty flags, combined by the canEarnClub extension property.
 */
package com.elsavia.catalog.models.user

data class CheckCartFidelity(
        val hasLoyalty: Boolean,
        val canEarn: Boolean)
