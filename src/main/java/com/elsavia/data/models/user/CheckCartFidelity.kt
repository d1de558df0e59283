/*
 * Holds two loyalty flags, which canEarnClub combines into one check.
 */
package com.elsavia.data.models.user

data class CheckCartFidelity(
    val hasLoyalty: Boolean,
    val canEarn: Boolean
)
