/*
 * Derives club eligibility: for example, hasLoyalty false and canEarn true gives true.
 */
@file:JvmName("CheckCartFidelityKt")

package com.elsavia.catalog.models.user

val CheckCartFidelity.canEarnClub: Boolean
    get() = !hasLoyalty && canEarn
