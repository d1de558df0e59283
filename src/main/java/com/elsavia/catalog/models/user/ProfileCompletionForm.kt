/*
 * Collects profile completion inputs where every field except displayClub defaults to null, so
 * callers pass only what they have; birthday is a ThreeTen backport LocalDate and gender uses the
 * Gender enum.
 */
package com.elsavia.catalog.models.user

import com.elsavia.catalog.enums.Gender
import org.threeten.bp.LocalDate

data class ProfileCompletionForm(
        val email: String? = null,
        val firstname: String? = null,
        val lastname: String? = null,
        val birthday: LocalDate? = null,
        val gender: Gender? = null,
        val address: String? = null,
        val complement: String? = null,
        val zipcode: String? = null,
        val city: String? = null,
        val country: String? = null,
        val phoneNumber: String? = null,
        val phoneCountry: String? = null,
        val offerAccepted: Boolean? = null,
        val displayClub: Boolean
)
