/*
 * Holds three nullable warranty dates: initial, extended and final validity.
 */
package com.elsavia.feature.durablife.domain.models

import org.threeten.bp.LocalDate

data class DeviceWarranty(
    val initialValidity: LocalDate?,
    val extendedValidity: LocalDate?,
    val finalValidity: LocalDate?
)
