@file:JvmName("CheckCartFidelityKt")

package com.elsavia.data.models.user

/**
 * True when the user has no loyalty yet but can earn it
 */
val CheckCartFidelity.canEarnClub get(): Boolean = !this.hasLoyalty && this.canEarn
